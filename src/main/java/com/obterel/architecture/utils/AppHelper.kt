/*
 * Holds a process-wide Context; init must run before mContext is read.
 */
package com.obterel.architecture.utils

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppHelper {
    lateinit var mContext: Context

    fun init(context: Context) {
        mContext = context
    }
}
