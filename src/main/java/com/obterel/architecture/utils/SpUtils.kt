/*
 * Key-value storage helpers over the default MMKV instance, offering MMKV's typed encode/decode
 * calls alongside SharedPreferences-style getters and putters. The init block initializes MMKV
 * with AppHelper.mContext and the app files directory, so AppHelper.init must have run before
 * SpUtils is first touched. get and put choose the storage call from the runtime type of the
 * default value or the stored object.
 */
package com.obterel.architecture.utils

import android.content.SharedPreferences
import android.os.Parcelable
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import java.util.Collections

object SpUtils {

    /**
     * Lazy so defaultMMKV runs only after the init block has called MMKV.initialize.
     */
    private val kv: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    init {
        MMKV.initialize(AppHelper.mContext, Utils.getApp().filesDir?.absolutePath.orEmpty())
    }

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        return kv.decodeParcelable(key, tClass, null)
    }

    fun clearAll() {
        kv.clearAll()
    }

    fun decodeStringSet(key: String): Set<String>? {
        return kv.decodeStringSet(key, Collections.emptySet())
    }

    fun <T : Parcelable> encode(key: String, obj: T?) {
        // A null object is ignored rather than removing the key.
        obj ?: return
        kv.encode(key, obj)
    }

    fun encode(key: String, value: Set<String>?) {
        value ?: return
        kv.encode(key, value)
    }

    /**
     * The default's type picks the decode call; e.g. get("n", 0) reads an Int and returns 0 when
     * the key is absent. Unsupported types throw IllegalArgumentException.
     */
    fun get(key: String, value: Any): Any {
        return when (value) {
            is Boolean -> kv.decodeBool(key, value)
            is Int -> kv.decodeInt(key, value)
            is Float -> kv.decodeFloat(key, value)
            is Long -> kv.decodeLong(key, value)
            is String -> kv.decodeString(key, value) ?: NullPointerException("")
            is Set<*> -> kv.decodeStringSet(key, value as Set<String>?) ?: NullPointerException("")
            is ByteArray -> kv.decodeBytes(key, value) ?: NullPointerException("")
            else -> throw IllegalArgumentException("unSupport ${value::class.qualifiedName}")
        }
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return kv.getBoolean(key, defValue)
    }

    fun getBytes(key: String, defValue: ByteArray? = null): ByteArray? {
        return kv.getBytes(key, defValue)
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
        // Double has no putter here, so it goes through encode; null or any other type throws
        // IllegalStateException.
        when (obj) {
            is Boolean -> kv.putBoolean(key, obj)
            is ByteArray -> kv.putBytes(key, obj)
            is Float -> kv.putFloat(key, obj)
            is Int -> kv.putInt(key, obj)
            is Long -> kv.putLong(key, obj)
            is String -> kv.putString(key, obj)
            is Double -> kv.encode(key, obj)
            else -> throw IllegalStateException("${obj?.javaClass?.simpleName} Not Supported")
        }
    }

    fun remove(key: String): SharedPreferences.Editor {
        return kv.remove(key)
    }

    fun removeValue(key: String) {
        kv.removeValueForKey(key)
    }
}
