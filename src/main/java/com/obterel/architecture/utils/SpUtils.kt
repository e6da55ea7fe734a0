package com.obterel.architecture.utils

import android.content.SharedPreferences
import android.os.Parcelable
import com.blankj.utilcode.util.t
import com.tencent.mmkv.MMKV
import java.util.Collections

object SpUtils {

    /**
     * The lazy delegate defers defaultMMKV until first use, which comes after the init block has
     * initialised MMKV.
     */
    private val kv: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    init {
        // The storage root comes from the files directory, so this object must not be touched
        // before AppHelper.init has run.
        MMKV.initialize(AppHelper.mContext, t.a().filesDir?.absolutePath.orEmpty())
    }

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        return kv.decodeParcelable(key, tClass, null)
    }

    fun clearAll() {
        kv.clearAll()
    }

    fun decodeStringSet(key: String): Set<String>? {
        return kv.i(key, Collections.emptySet())
    }

    fun <T : Parcelable> encode(key: String, obj: T?) {
        // A null object is skipped, so any earlier value stored under the key is kept.
        obj ?: return
        kv.encode(key, obj)
    }

    fun encode(key: String, value: Set<String>?) {
        value ?: return
        kv.q(key, value)
    }

    fun get(key: String, value: Any): Any {
        return when (value) {
            is Boolean -> kv.a(key, value)
            is Int -> kv.e(key, value)
            is Float -> kv.d(key, value)
            is Long -> kv.f(key, value)
            is String -> kv.h(key, value) ?: NullPointerException("")
            is Set<*> -> kv.i(key, value as Set<String>?) ?: NullPointerException("")
            is ByteArray -> kv.b(key, value) ?: NullPointerException("")
            else -> throw IllegalArgumentException("unSupport ${value::class.qualifiedName}")
        }
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return kv.getBoolean(key, defValue)
    }

    fun getBytes(key: String, defValue: ByteArray? = null): ByteArray? {
        return kv.t(key, defValue)
    }

    fun getFloat(key: String, defValue: Float = 0f): Float {
        return kv.getFloat(key, defValue)
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        return kv.getInt(key, defValue)
    }

    fun getLong(key: String, defValue: Long = 0L): Long {
        return kv.getLong(key, defValue)
    }

    fun getString(key: String, defValue: String? = null): String? {
        return kv.getString(key, defValue)
    }

    fun put(key: String, obj: Any?) {
        when (obj) {
            is Boolean -> kv.putBoolean(key, obj)
            is ByteArray -> kv.x(key, obj)
            is Float -> kv.putFloat(key, obj)
            is Int -> kv.putInt(key, obj)
            is Long -> kv.putLong(key, obj)
            is String -> kv.putString(key, obj)
            is Double -> kv.k(key, obj)
            else -> throw IllegalStateException("${obj?.javaClass?.simpleName} Not Supported")
        }
    }

    fun remove(key: String): SharedPreferences.Editor {
        return kv.remove(key)
    }

    fun removeValue(key: String) {
        kv.y(key)
    }
}
