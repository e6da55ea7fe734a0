/*
 * Prepares the app process at startup. On attach, it installs multidex and, on Android P and
 * later, checks this process's WebView lock file. On create, it returns early unless the process
 * is judged to be the main one; otherwise it sets up routing, load-state callbacks, dependency
 * injection, Bluetooth, dialogs, logging, crash handling, lifecycle tracking, background work and
 * the messaging SDK in a fixed order. The class is also an app-wide ViewModelStoreOwner, so view
 * models obtained from getAppViewModelProvider live as long as the process. A count of started
 * activities marks foreground and background transitions, which reschedule or cancel work.
 */
package com.obterel.tami

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.work.WorkManager
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.chesire.lifecyklelog.LifecykleLog
import com.kingja.loadsir.core.LoadSir
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.MIUIStyle
import com.obterel.architecture.ble.MataBleWrapperCallback
import com.obterel.architecture.di.moduleCommon
import com.obterel.architecture.loadsir.EmptyCallback
import com.obterel.architecture.loadsir.ErrorCallback
import com.obterel.architecture.loadsir.LoadingCallback
import com.obterel.architecture.service.BackgroundIntentService
import com.obterel.architecture.utils.AppHelper
import com.obterel.device.di.moduleDevice
import com.obterel.login.di.moduleLogin
import com.obterel.tami.di.moduleMain
import com.obterel.tami.utils.initWorkManager
import com.mob.MobSDK
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import java.util.UUID
import kotlin.system.exitProcess
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level

class MyApplication : MultiDexApplication(), ViewModelStoreOwner {

    /**
     * Assigned only in onCreate after the main-process check, so reading it through
     * getViewModelStore in any other process throws UninitializedPropertyAccessException.
     */
    private lateinit var appViewModelStore: ViewModelStore

    /**
     * Created on first use by getAppFactory and reused afterwards.
     */
    private var factory: ViewModelProvider.Factory? = null

    /**
     * Number of activities that have started but not yet stopped; onActivityStarted raises it and
     * onActivityStopped lowers it.
     */
    private var countActivity = 0

    /**
     * Starts false, so the very first activity start is not treated as a return to the foreground;
     * becomes true only when the started count falls to zero.
     */
    private var isBackground = false

    /**
     * Cache for isDebug; null means the package flags have not been looked up yet.
     */
    private var debugFlag: Boolean? = null

    override fun onCreate() {
        super.onCreate()
        // 只在主进程初始化
        if (!isAppMainProcess()) {
            // Secondary processes skip every initialisation below, including the view model store.
            return
        }

        this.appViewModelStore = ViewModelStore()
        // ARouter初始化
        initARouter()
        // LoadSir初始化
        initLoadSir()
        //Koin初始化
        initKoin()
        AppHelper.init(applicationContext)
        //初始化蓝牙
        initBle()
        //初始化global Dialog
        DialogX.init(this)
        LifecykleLog.initialize(this)
        //日志初始化
        initLog()
        //异常初始化
        initCrash()
        //DialogX全部为miui style
        DialogX.globalStyle = MIUIStyle()
        DialogX.DEBUGMODE = false
        DialogX.onlyOnePopTip = true
        //监听生命周期
        initActivityLifecycleCallbacks()
        //初始化 Work
        initWorkManager(this)
        //msg sdk init
        MobSDK.init(this)
    }

    /**
     * Property initialisers run during construction, before onCreate, so this list is already
     * filled when initKoin passes it to Koin.
     */
    private val modules = arrayListOf(
        moduleMain,
        moduleLogin,
        moduleDevice,
        moduleCommon
    )

    override fun getViewModelStore(): ViewModelStore {
        return appViewModelStore
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed here, before onCreate, so classes from secondary dex files can be loaded by
        // the initialisation code that follows.
        MultiDex.install(base)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Calls the private overload below, which finds this process's name by matching
                // its pid in the running process list.
                val processName = getProcessName(this)
                var suffix = ""
                // The main process uses the plain "app_webview" directory, so its suffix stays
                // empty; other processes get "_" plus their process name, for example
                // "_com.obterel.tami:push", falling back to the package name when the name
                // lookup returns null or empty.
                if (TextUtils.equals(packageName, processName)) {
                } else {
                    if (TextUtils.isEmpty(processName)) {
                        suffix = packageName
                    } else {
                        suffix = processName.toString()
                    }
                    suffix = "_$suffix"
                }
                // The try around this call swallows any failure, so a problem with the lock file
                // never stops the app from starting.
                tryLockOrRecreateFile(this, suffix)
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Returns a new provider on each call, but it uses the same store and the cached factory, so
     * asking twice for the same view model class gives the same instance.
     */
    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(
            this,
            getAppFactory()
        )
    }

    private fun initARouter() {
        // 尽可能早，推荐在Application中初始化
        ARouter.init(this)
    }

    private fun initBle() {
        // Every option is set on the builder before create, which starts the Bluetooth library and
        // reports the result through the callback below.
        Ble.options()
            /**是否输出蓝牙日志 */
            .setLogBleEnable(true)
            /**蓝牙日志TAG */
            .setLogTAG("AndroidBLE")
            /**是否抛出蓝牙异常 */
            .setThrowBleException(true)
            /**是否自动连接 */
            .setAutoConnect(false)
            /**重连次数*/
            .setConnectFailedRetryCount(3)
            /**连接超时时间*/
            .setConnectTimeout(10000L)
            /**扫描时长*/
            .setScanPeriod(15000L)
            /**最大连接数量*/
            .setMaxConnectNum(5)
            /**服务id*/
            .setUuidService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"))
            /**写入数据得id*/
            .setUuidWriteCha(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"))
            /**读取数据得id*/
            .setUuidReadCha(UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"))
            /**读取通知id*/
            .setUuidNotifyCha(UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"))
            .setBleWrapperCallback(MataBleWrapperCallback())
            .create<BleDevice>(this, object : Ble.InitCallback {
                override fun success() {
                    BleLog.e("MyApplication","初始化成功")
                }
                // The code is only logged; startup carries on even when Bluetooth setup fails.
                override fun failed(code: Int) {
                    BleLog.e("MyApplication","初始化失败：$code")
                }
            })
    }

    private fun initLoadSir() {
        // LoadingCallback is registered as a state and also set as the default one.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()
    }

    private fun initLog() {
        // Both the log switch and the console switch follow isDebug, so builds without the
        // debuggable flag print nothing through LogUtils; with file logging off, the directory,
        // prefix and save-day settings have no output to act on.
        val config = LogUtils.getConfig()
        config.setLogSwitch(isDebug())          // Set whether to print log
        config.setConsoleSwitch(isDebug())      // Set whether to print log to the console
        config.setGlobalTag(null)               // Set log's global tag
        config.setLogHeadSwitch(true)           // Set whether to print log head
        config.setLog2FileSwitch(false)         // Set whether to write the log to the file
        config.setDir("")                       // Set log file storage directory
        config.setFilePrefix("")                // Set file prefix, "util" when empty
        config.setFileExtension(".log")         // Set file suffix
        config.setBorderSwitch(true)            // Set whether to print log border
        config.setSingleTagSwitch(false)        // Set whether to print all lines under one tag
        config.setConsoleFilter(Log.DEBUG)      // Set console logcat log level
        config.setFileFilter(Log.DEBUG)         // Set file log level
        config.setStackDeep(1)                  // Set the stack depth of log
        config.setStackOffset(0)                // Set the stack offset of log
        config.setSaveDays(3)                   // Set the save days of log files
        LogUtils.i(config.toString())
    }

    /**
     * 判断应用是否为debug包
     *
     * @return  `true`: yes<br></br>`false`: no
     */
    private fun isDebug(): Boolean {
        // debugFlag starts as null, so the first call looks the flag up and later calls reuse it.
        if (debugFlag == null) {
            // Stays false when the package name is blank or the package lookup throws.
            var isDebug = false
            val packageName = Utils.getApp().packageName
            if (!StringUtils.isSpace(packageName)) {
                try {
                    val pm = Utils.getApp().packageManager
                    val applicationInfo = pm.getApplicationInfo(packageName, 0)
                    // The infix and binds tighter than !=, so this reads as (flags and
                    // FLAG_DEBUGGABLE) != 0; for example, flags with bit 0x2 set give true.
                    isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

            }
            debugFlag = isDebug
        }
        // Cannot be null here, because the branch above assigns it on the first call.
        return debugFlag!!
    }

    private fun initCrash() {
        // Handles uncaught crashes: it adds a fixed extra header, writes the crash info to the
        // error log, then ends the app's processes.
        CrashUtils.init { crashInfo ->
            crashInfo.addExtraHead("extraKey", "extraValue")
            LogUtils.e(crashInfo.toString())
            killAppProcess() //退出程序
        }
    }

    /**
     * Creates the file only when flag is true, which tryLockOrRecreateFile passes only when
     * deleting the old file succeeded; errors are printed, not thrown.
     */
    private fun createFile(file: File, flag: Boolean) {
        try {
            if (flag) {
                if (!file.exists()) {
                    file.createNewFile()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAppFactory(): ViewModelProvider.Factory {
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return factory!!
    }

    /**
     * Returns null for a null context or when no running process has this pid.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    private fun initKoin() {
        // Starts the global Koin context with its logger set to NONE and the application as the
        // Android context.
        GlobalContext.startKoin {
            // Koin Android logger Level
            androidLogger(level = Level.NONE)
            //inject Android context
            androidContext(this@MyApplication)
            // use modules
            modules(modules)
        }
    }

    /**
     * Looks up the name of the given pid in the running process list and returns an empty string
     * when no entry matches.
     */
    private fun getAppNameByPID(context: Context, pid: Int): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (pi in am.runningAppProcesses) {
            if (pi.pid == pid) {
                return pi.processName
            }
        }
        return ""
    }

    /**
     * Compares the process name, ignoring case, with the fixed package name:
     * "com.obterel.tami:push" gives false. A blank name or a failed lookup counts as the main
     * process.
     */
    private fun isAppMainProcess(): Boolean {
        try {
            val process = getProcessName(applicationContext)
            if (!TextUtils.isEmpty(process)) {
                return "com.obterel.tami".equals(process, ignoreCase = true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    private fun initActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            // Example: after the app goes to the background (count 0, isBackground true), the next
            // start makes the count 1, clears the flag and schedules work again. On first launch,
            // onCreate has already scheduled it.
            override fun onActivityStarted(activity: Activity) {
                countActivity++
                if (countActivity == 1 && isBackground) {
                    //应用进入前台
                    isBackground = false
                    LogUtils.log(Log.DEBUG, "ActivityLifecycle", "onActivityStarted: 应用进入前台")

                    initWorkManager(applicationContext)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // When one activity opens another, the new one starts before the old one stops, so
                // the count goes 1, 2, 1 and never reaches zero.
                countActivity-- //判断app是否进入后台
                LogUtils.d("ActivityLifecycle", "onActivityStopped: $countActivity")
                LogUtils.d("ActivityLifecycle", "onActivityStopped: $activity")
                if (countActivity <= 0 && !isBackground) {
                    LogUtils.log(Log.DEBUG, "ActivityLifecycle", "onActivityStopped: 应用进入后台")
                    //应用进入后台
                    isBackground = true
                    // Cancels only work tagged "mylock" and stops music playback through the
                    // background service; other work keeps running.
                    WorkManager.getInstance(this@MyApplication.applicationContext).cancelAllWorkByTag("mylock")
                    BackgroundIntentService.stopActionMusic(applicationContext)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @TargetApi(Build.VERSION_CODES.P)
    private fun tryLockOrRecreateFile(context: Context, suffix: String) {
        // For a process named "com.obterel.tami:push", this is the data directory plus
        // "/app_webview_com.obterel.tami:push"; the main process has an empty suffix and uses
        // plain "app_webview".
        val dataDir = context.dataDir.absolutePath + "/app_webview" + suffix
        val locFile = File(dataDir + "/webview_data.lock")
        // Does nothing when the lock file does not exist yet.
        if (locFile.exists()) {
            try {
                RandomAccessFile(locFile, "rw").use { accessFile ->
                    // If another process holds the lock, tryLock returns null and the close call
                    // throws; that exception, or an I/O error, sends control to the catch (the
                    // file closed first), where the lock file is deleted and created again empty.
                    val lock: FileLock = accessFile.channel.tryLock()
                    lock.close()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                if (locFile.exists()) {
                    val success = locFile.delete()
                    // Recreates the file empty only if the delete succeeded; if the delete fails,
                    // the old file is left in place.
                    createFile(locFile, success)
                }
            }
        }
    }

    /**
     * Any reflection failure, such as a missing class or method, leaves the result false.
     */
    fun isHarmonyOS(): Boolean {
        var isHarmony = false
        try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand")
            val classLoader = buildExClass.classLoader
            println("classLoader: $classLoader")
            // The brand is checked only when the class's loader has no parent, which means it was
            // loaded by a top-level loader rather than by a loader that has a parent.
            if (classLoader != null && classLoader.parent == null) {
                // Calls the static getOsBrand with the class as receiver and tests whether the
                // result equals "harmony".
                isHarmony = HARMONY_OS == osBrand.invoke(buildExClass)
            }
        } catch (ignore: Exception) {
        }
        return isHarmony
    }

    /**
     * Set during construction, so it is ready whenever isHarmonyOS is called.
     */
    private val HARMONY_OS = "harmony"

    /**
     * Kills each listed process of the app other than this one, then kills this process;
     * exitProcess(0) runs only if that kill has not already ended it.
     */
    private fun killAppProcess() {
        val mActivityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in mActivityManager.runningAppProcesses) {
            if (processInfo.pid != Process.myPid()) {
                Process.killProcess(processInfo.pid)
            }
        }
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
