package com.obterel.testing

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.obterel.architecture.db.ChildrenDB
import com.obterel.architecture.db.DeviceDB
import com.obterel.architecture.db.StudentDB
import com.obterel.architecture.db.TamiDB
import com.obterel.architecture.db.TokenDB
import com.obterel.architecture.db.UserDB
import java.util.Timer
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.timerTask
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates the manifest's MyApplication for every test in one class loader, so what it
 * keeps in statics outlives the test. Before each test's application is set up, this clears them:
 * Koin's global context, ARouter's (bound to the old application), WorkManager's (whose initialiser
 * refuses to run twice), androidx.startup's (which runs an initialiser once) and the databases' (so each
 * test opens its own, empty ones). Robolectric finds it through META-INF/services.
 *
 * It also ends the DialogX timers the last test left running (a PopTip's auto-dismissal, a TipDialog's
 * delayed one): each finishes the task it may be running, then is cancelled, so none posts a dismissal
 * of the last test's window into this test's set-up. What they posted before goes with the reset of
 * the loopers that follows.
 */
class FreshApp : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        // Without clearing hasInit, ARouter would not run init again for the new application.
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Each database's instance field, reopened by the next test.
        for (db in listOf(TamiDB::class, ChildrenDB::class, DeviceDB::class, StudentDB::class, TokenDB::class, UserDB::class)) {
            db.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // Null when no tip has been shown.
        val tips = PopTip::class.java.getDeclaredField("popTipList").apply { isAccessible = true }.get(null) as List<*>?
        val tipTimer = PopTip::class.java.getDeclaredField("autoDismissTimer").apply { isAccessible = true }
        val waitTimer = WaitDialog::class.java.getDeclaredField("delayDismissTimer").apply { isAccessible = true }
        for (timer in tips.orEmpty().map { tipTimer.get(it) } + waitTimer.get(null)) {
            // A timer that was never created is null and is skipped.
            if (timer !is Timer) continue
            val idle = CountDownLatch(1)
            // A zero-delay task runs after the one in progress. schedule throws on a timer that is
            // already cancelled, and the wait is then skipped.
            runCatching { timer.schedule(timerTask { idle.countDown() }, 0) }.onSuccess { idle.await() }
            timer.cancel()
        }
    }
}
