/*
 * Wraps a single MMKV instance with typed put/get helpers. Each getter takes a default that is
 * returned when the key is absent. OnboardingPrefs and PrivacyPrefs keep their flags here, so they
 * share this one keyspace.
 */
package com.calsano.outdoorsec.util

import com.tencent.mmkv.MMKV

/**
 * 统一 MMKV 存储封装，按数据类型提供 put/get。
 */
object MMKVStore {

    private const val MMAP_ID = "app_store"

    /**
     * The instance is opened on first use, so MMKV must already be initialised before any method
     * here runs.
     */
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(MMAP_ID)
    }

    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun getString(key: String, default: String = ""): String {
        // decodeString may return null; falling back to default keeps the result non-null.
        return mmkv.decodeString(key, default) ?: default
    }

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun getInt(key: String, default: Int = 0): Int {
        return mmkv.decodeInt(key, default)
    }

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun getLong(key: String, default: Long = 0L): Long {
        return mmkv.decodeLong(key, default)
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return mmkv.decodeBool(key, default)
    }

    fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    fun getFloat(key: String, default: Float = 0f): Float {
        return mmkv.decodeFloat(key, default)
    }

    fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    fun getDouble(key: String, default: Double = 0.0): Double {
        return mmkv.decodeDouble(key, default)
    }

    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * This wipes every key in the store, including the onboarding and privacy flags.
     */
    fun clear() {
        mmkv.clearAll()
    }

    fun contains(key: String): Boolean = mmkv.containsKey(key)

    /**
     * Returns null when MMKV reports no key array.
     */
    fun allKeys(): Set<String>? = mmkv.allKeys()?.toSet()
}
