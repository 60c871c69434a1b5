/*
 * Copies legacy family keys into the new sl_ keys once, guarded by the MIGRATED_V1 flag, and fills
 * in a default view mode.
 */
package com.calsano.outdoorsec.config

import com.calsano.outdoorsec.util.MMKVStore

/** 将旧版 MMKV 键迁移到 [SanleMmkvKeys]（仅执行一次） */
object SanleMmkvMigration {
    fun runOnce() {
        if (MMKVStore.getBoolean(SanleMmkvKeys.MIGRATED_V1, false)) return
        val legacyMembers = MMKVStore.getString(SanleMmkvKeys.Legacy.MEMBERS, "")
        // A value is copied only when the new key is empty and the legacy key is not, so new data
        // is never overwritten; the legacy keys stay in place.
        if (MMKVStore.getString(SanleMmkvKeys.Family.MEMBERS, "").isEmpty() && legacyMembers.isNotEmpty()) {
            MMKVStore.putString(SanleMmkvKeys.Family.MEMBERS, legacyMembers)
        }
        val legacyCurrent = MMKVStore.getString(SanleMmkvKeys.Legacy.CURRENT_ID, "")
        if (MMKVStore.getString(SanleMmkvKeys.Family.CURRENT_ID, "").isEmpty() && legacyCurrent.isNotEmpty()) {
            MMKVStore.putString(SanleMmkvKeys.Family.CURRENT_ID, legacyCurrent)
        }
        val legacyStart = MMKVStore.getLong(SanleMmkvKeys.Legacy.FAMILY_START, 0L)
        // Zero counts as unset for the start timestamp.
        if (MMKVStore.getLong(SanleMmkvKeys.Family.START_TS, 0L) == 0L && legacyStart > 0L) {
            MMKVStore.putLong(SanleMmkvKeys.Family.START_TS, legacyStart)
        }
        if (MMKVStore.getString(SanleMmkvKeys.Family.VIEW_MODE, "").isEmpty()) {
            // Set even when there is no legacy data.
            MMKVStore.putString(SanleMmkvKeys.Family.VIEW_MODE, "parent")
        }
        // Set last, so an interrupted run repeats on the next launch; repeating is harmless
        // because each copy checks its target first.
        MMKVStore.putBoolean(SanleMmkvKeys.MIGRATED_V1, true)
    }
}
