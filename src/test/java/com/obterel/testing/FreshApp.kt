package com.obterel.testing

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates the manifest's MyApplication for every test in one class loader, so what it
 * keeps in statics outlives the test. Before each test's application is set up, this clears them:
 * Koin's global context, ARouter's (bound to the old application), WorkManager's (whose initialiser
 * refuses to run twice) and androidx.startup's (which runs an initialiser once). Robolectric finds it
 * through META-INF/services.
 */
class FreshApp : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
