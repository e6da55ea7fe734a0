/*
 * WorkManager job that opens the lock screen route via ARouter and reports success.
 */
package com.obterel.tami.job

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.alibaba.android.arouter.launcher.ARouter

class StudyTimeWork(
    appContext: Context,
    workerParams: WorkerParameters
): Worker(appContext, workerParams) {
    override fun doWork(): Result {
        // 跳转到锁屏页面
        ARouter.getInstance().build("/app/lock_activity").navigation()
        // Success tells WorkManager not to retry this run.
        return Result.success()
    }

}
