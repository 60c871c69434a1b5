/*
 * Tracks, per member and per calendar day, which carry items have been ticked. The ticks are kept
 * as a JSON object of booleans keyed "c" plus the item index. The storage key includes the local
 * date, so a new day starts with nothing checked.
 */
package com.calsano.outdoorsec.ui.cohesion

import com.calsano.outdoorsec.config.SanleMmkvKeys
import com.calsano.outdoorsec.util.MMKVStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

object MemberCarryStore {
    val defaultItems = listOf("遮阳帽", "小水壶", "防晒衣", "驱蚊贴", "湿巾", "备用衣物", "小零食")

    private fun dayKey(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    private fun storeKey(memberId: String) = SanleMmkvKeys.memberActions(dayKey(), memberId)

    fun checked(memberId: String, index: Int): Boolean {
        val json = JSONObject(MMKVStore.getString(storeKey(memberId), "{}"))
        return json.optBoolean("c$index", false)
    }

    fun setChecked(memberId: String, index: Int, on: Boolean) {
        val json = JSONObject(MMKVStore.getString(storeKey(memberId), "{}"))
        json.put("c$index", on)
        MMKVStore.putString(storeKey(memberId), json.toString())
    }

    /**
     * Only indices 0 to 6 of defaultItems are counted, and each one reparses the stored JSON.
     */
    fun doneCount(memberId: String): Int =
        defaultItems.indices.count { checked(memberId, it) }
}
