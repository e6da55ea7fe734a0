package com.obterel.host;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in (Robolectric): a device installs the manifest's content providers before the
 * application's onCreate, and androidx.startup's InitializationProvider initialises WorkManager there;
 * Robolectric installs none. Here that provider is installed the first time WorkManager is asked for
 * before it has been initialised.
 */
@Implements(WorkManagerImpl.class)
public class ShadowWorkManagerImpl {

    @Implementation
    protected static WorkManagerImpl getInstance(Context context) throws PackageManager.NameNotFoundException {
        // WorkManagerImpl throws here when uninitialised; this runs the startup provider first.
        if (WorkManagerImpl.getInstance() == null) {
            Context app = context.getApplicationContext();
            new InitializationProvider().attachInfo(app, app.getPackageManager()
                    .getProviderInfo(new ComponentName(app, InitializationProvider.class), 0));
        }
        return WorkManagerImpl.getInstance();
    }
}
