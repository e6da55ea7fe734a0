package com.obterel.tami.utils

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.job.StudyTimeWork
import java.util.concurrent.TimeUnit

/**
 * 开启学习时长定时任务: the lock screen opens once the stored study time (minutes) has passed.
 * The work is tagged "mylock", the tag that callers cancel.
 */
fun initWorkManager(context: Context) {
    val minutes = SpUtils.getFloat("sp_key_study_time", 15f)
    // Example: the default of 15 minutes gives 900000 ms. toLong drops any fraction of a
    // millisecond.
    val request = OneTimeWorkRequestBuilder<StudyTimeWork>()
        .setInitialDelay((minutes * 60_000).toLong(), TimeUnit.MILLISECONDS)
        .addTag("mylock")
        .build()
    // This is a plain enqueue, so each call adds another request under the same tag.
    WorkManager.getInstance(context).enqueue(request)
}
