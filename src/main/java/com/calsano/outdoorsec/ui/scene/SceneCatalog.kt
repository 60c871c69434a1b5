/*
 * Holds a fixed catalog of six trip scenes, each with a lookup key, a title, an icon and a
 * checklist. Every checklist begins with the same SPF and hat items, followed by one or two items
 * specific to that scene. The list is built lazily on first read. byKey falls back to the first
 * scene for any key it does not recognize.
 */
package com.calsano.outdoorsec.ui.scene

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calsano.outdoorsec.R

/**
 * Static catalog of the 6 trip scenes.
 * Each scene owns a checklist of [ChecklistItem]s (title string-res + icon).
 * The list is built once, lazily, on first access to [list].
 */
object SceneCatalog {

    /**
     * Holds Android resource ids only, so the text and image are resolved against the current
     * configuration at display time.
     */
    data class ChecklistItem(
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int
    )

    /**
     * Key is the id that byKey matches on; if two scenes shared a key, the earlier one would
     * always win.
     */
    data class Scene(
        val key: String,
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int,
        val checklist: List<ChecklistItem>
    )

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build the list
     * only once.
     */
    val list: List<Scene> by lazy { buildList() }
    /**
     * Matches the key of the first built scene, so this default and byKey's fallback both resolve
     * to the commute scene.
     */
    const val DEFAULT_KEY = "commute"

    /**
     * An unknown key such as "ski" returns the commute scene. first() cannot throw here because
     * buildList always returns six entries.
     */
    fun byKey(key: String): Scene = list.firstOrNull { it.key == key } ?: list.first()

    private fun buildList(): List<Scene> {
        // Shared prefix for every checklist; each plus call returns a new list, so indices 0 and 1
        // are always SPF and hat. Commute ends up with 3 items and every other scene with 4.
        val baseUv = listOf(
            ChecklistItem(R.string.plan_item_spf, R.drawable.ic_ampoule),
            ChecklistItem(R.string.plan_item_hat, R.drawable.ic_hat)
        )

        return listOf(
            Scene(
                key = "commute",
                titleRes = R.string.scene_commute,
                iconRes = R.drawable.ic_shoe,
                checklist = baseUv + ChecklistItem(R.string.plan_item_commute_3, R.drawable.ic_truck)
            ),
            Scene(
                key = "camping",
                titleRes = R.string.scene_camping,
                iconRes = R.drawable.ic_scene_camping,
                checklist = baseUv + listOf(
                    ChecklistItem(R.string.plan_item_camping_3, R.drawable.ic_scene_camping),
                    ChecklistItem(R.string.plan_item_camping_4, R.drawable.ic_check_orange)
                )
            ),
            Scene(
                key = "hiking",
                titleRes = R.string.scene_hiking,
                iconRes = R.drawable.ic_mountain,
                checklist = baseUv + listOf(
                    ChecklistItem(R.string.plan_item_hiking_3, R.drawable.ic_shoe),
                    ChecklistItem(R.string.plan_item_hiking_4, R.drawable.ic_pin)
                )
            ),
            Scene(
                key = "roadtrip",
                titleRes = R.string.scene_roadtrip,
                iconRes = R.drawable.ic_truck,
                checklist = baseUv + listOf(
                    ChecklistItem(R.string.plan_item_roadtrip_3, R.drawable.ic_truck),
                    ChecklistItem(R.string.plan_item_roadtrip_4, R.drawable.ic_pin)
                )
            ),
            Scene(
                key = "beach",
                titleRes = R.string.scene_beach,
                iconRes = R.drawable.ic_scene_beach,
                checklist = baseUv + listOf(
                    ChecklistItem(R.string.plan_item_beach_3, R.drawable.ic_check_waterproof),
                    ChecklistItem(R.string.plan_item_beach_4, R.drawable.ic_check_beach_umbrella)
                )
            ),
            Scene(
                key = "sport",
                titleRes = R.string.scene_sport,
                iconRes = R.drawable.ic_sport,
                checklist = baseUv + listOf(
                    ChecklistItem(R.string.plan_item_sport_3, R.drawable.ic_clothes_hanger),
                    ChecklistItem(R.string.plan_item_sport_4, R.drawable.ic_doc)
                )
            )
        )
    }
}
