package com.obterel.tami.job

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import router.RouteInjector

class StudyTimeWork(
    appContext: Context,
    workerParams: WorkerParameters
): Worker(appContext, workerParams) {
    override fun doWork(): Result {
        // 跳转到锁屏页面
        RouteInjector.getInstance().build("/app/lock_activity").navigation()
        // Success is returned unconditionally, so WorkManager never retries this job even if
        // navigation fails.
        return Result.success()
    }

}
