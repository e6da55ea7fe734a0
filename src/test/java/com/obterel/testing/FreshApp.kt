package com.obterel.testing

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.alibaba.android.arouter.launcher.ARouter
import com.obterel.architecture.db.ChildrenDB
import com.obterel.architecture.db.DeviceDB
import com.obterel.architecture.db.StudentDB
import com.obterel.architecture.db.TamiDB
import com.obterel.architecture.db.TokenDB
import com.obterel.architecture.db.UserDB
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates the manifest's MyApplication for every test in one class loader, so what it
 * keeps in statics outlives the test. Before each test's application is set up, this clears them:
 * Koin's global context, ARouter's (bound to the old application), WorkManager's (whose initialiser
 * refuses to run twice), androidx.startup's (which runs an initialiser once) and the databases' (so each
test opens its own, empty ones). Robolectric finds it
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
        for (db in listOf(TamiDB::class, ChildrenDB::class, DeviceDB::class, StudentDB::class, TokenDB::class, UserDB::class)) {
            db.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }
}
