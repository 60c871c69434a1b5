/*
 * Describes one protection session and converts it to and from a JSONObject with snake_case keys,
 * so records can be stored as text.
 */
package com.calsano.outdoorsec.ui.profile

import org.json.JSONObject

data class ProtectionRecord(
    val id: String,
    val timestamp: Long,
    val source: String,
    val sceneLabel: String,
    val minutes: Int,
    val uvLevel: Int,
    val checklistDone: Int,
    val checklistTotal: Int
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("id", id)
            put("timestamp", timestamp)
            put("source", source)
            put("scene_label", sceneLabel)
            put("minutes", minutes)
            put("uv_level", uvLevel)
            put("checklist_done", checklistDone)
            put("checklist_total", checklistTotal)
        }
    }

    companion object {
        /**
         * Uses the opt getters, so a missing key yields an empty string or 0 instead of throwing;
         * a record written by toJson reads back with the same keys.
         */
        fun fromJson(obj: JSONObject): ProtectionRecord {
            return ProtectionRecord(
                id = obj.optString("id"),
                timestamp = obj.optLong("timestamp"),
                source = obj.optString("source"),
                sceneLabel = obj.optString("scene_label"),
                minutes = obj.optInt("minutes"),
                uvLevel = obj.optInt("uv_level"),
                checklistDone = obj.optInt("checklist_done"),
                checklistTotal = obj.optInt("checklist_total")
            )
        }
    }
}
