/*
 * Keeps protection records newest first as one JSON array string in MMKVStore. Each add reads the
 * whole list, prepends the record, trims the list and rewrites it.
 */
package com.calsano.outdoorsec.ui.profile

import com.calsano.outdoorsec.util.MMKVStore

import org.json.JSONArray

object ProtectionRecordRepository {
    private const val KEY = "protection_records"
    private const val MAX_KEEP = 50

    fun add(record: ProtectionRecord) {
        val list = readAll().toMutableList()
        list.add(0, record)
        // Caps the list at 50 records. With 50 stored, adding one gives 51, and the oldest record,
        // now at index 50, is dropped.
        if (list.size > MAX_KEEP) {
            list.subList(MAX_KEEP, list.size).clear()
        }
        writeAll(list)
    }

    fun readAll(): List<ProtectionRecord> {
        val raw = MMKVStore.getString(KEY, "")
        if (raw.isEmpty()) {
            return emptyList()
        }
        return try {
            val array = JSONArray(raw)
            val list = ArrayList<ProtectionRecord>(array.length())
            for (i in 0 until array.length()) {
                list.add(ProtectionRecord.fromJson(array.getJSONObject(i)))
            }
            list
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun clearAll() {
        MMKVStore.putString(KEY, "")
    }

    private fun writeAll(list: List<ProtectionRecord>) {
        val array = JSONArray()
        for (item in list) {
            array.put(item.toJson())
        }
        MMKVStore.putString(KEY, array.toString())
    }
}
