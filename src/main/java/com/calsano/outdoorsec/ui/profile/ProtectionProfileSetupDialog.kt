/*
 * Builds and shows a non-cancelable full-screen dialog where the user picks one option in each of
 * four rows (skin, intensity, weather, time) and saves them as a protection profile. show calls
 * buildGroup once per GridLayout row to inflate the option cards. A card click goes through
 * OptionGroup.pick, which restyles the row and calls back into refreshProgress, and
 * refreshProgress updates the progress text, the per-row hints and the save button. The save
 * handler reads the groups by position, so the add order, the hints list and the profile fields
 * must stay aligned. The dialog is stored in the root card's tag so the save click, wired before
 * the dialog exists, can dismiss it.
 */
package com.calsano.outdoorsec.ui.profile

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.util.DialogFullScreen

/**
 * 设置防护档案（全屏 Dialog，不可取消）。
 */
object ProtectionProfileSetupDialog {

    /**
     * Single-choice state for one row; views maps each card to its option key, and LinkedHashMap
     * keeps the cards in insertion order.
     */
    class OptionGroup(
        val views: LinkedHashMap<View, String>,
        private val onPicked: () -> Unit = {}
    ) {
        // Stays null until the first pick; the private setter means only pick changes it, so the
        // selection, the card styles and the callback stay in step.
        var selectedKey: String? = null
            private set

        // Every card in the row is restyled, e.g. picking "natural" gives that card the selected
        // background and resets "fair" and "dark"; picking the same key again still restyles and
        // fires onPicked.
        fun pick(key: String) {
            selectedKey = key
            views.forEach { (v, k) -> applyStyle(v, k == key) }
            // Runs after selectedKey is set, so refreshProgress already sees the new choice.
            onPicked()
        }

        companion object {
            /**
             * Only the background drawable marks selection; no other view state changes.
             */
            fun applyStyle(root: View, selected: Boolean) {
                root.setBackgroundResource(
                    if (selected) R.drawable.bg_option_selected else R.drawable.bg_option_default
                )
            }
        }
    }

    /**
     * onSaved is called only after the profile is saved and the dialog is dismissed.
     */
    fun show(activity: Activity, onSaved: () -> Unit = {}) {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_protection_profile_setup, null, false)

        // Nullable: if the layout lacks this card, the dialog is never stored in its tag and
        // saving will not dismiss it.
        val rootCard: View? = view.findViewById(R.id.card_setup_root)
        val btnSave = view.findViewById<Button>(R.id.btn_profile_save)
        val tvProgress = view.findViewById<TextView>(R.id.tv_progress)
        // Order must match the order groups are added, because refreshProgress looks up
        // hints[index] for each group; more groups than hints would throw.
        val hints = listOf(
            view.findViewById<TextView>(R.id.tv_skin_hint),
            view.findViewById<TextView>(R.id.tv_intensity_hint),
            view.findViewById<TextView>(R.id.tv_weather_hint),
            view.findViewById<TextView>(R.id.tv_time_hint)
        )

        // The pick lambdas capture this list, so later calls to refreshProgress see all four
        // groups even though it starts empty.
        val groups = mutableListOf<OptionGroup>()

        fun refreshProgress() {
            val selected = groups.count { it.selectedKey != null }
            val total = groups.size
            tvProgress.text = activity.getString(R.string.protection_profile_save_progress_format, selected, total)
            // The total > 0 check keeps an empty list from counting as complete, since 0 == 0.
            val allOk = selected == total && total > 0
            btnSave.isEnabled = allOk
            if (allOk) {
                btnSave.setBackgroundResource(R.drawable.bg_btn_orange)
                btnSave.setTextColor(ContextCompat.getColor(activity, R.color.text_on_brand))
            } else {
                btnSave.setBackgroundResource(R.drawable.bg_btn_save_disabled)
                btnSave.setTextColor(ContextCompat.getColor(activity, R.color.disabled_text))
            }
            // Rows with a choice show the saved status in secondary colour; rows without one show
            // the prompt in the pressed brand orange.
            groups.forEachIndexed { index, group ->
                val hint = hints[index]
                if (group.selectedKey != null) {
                    hint.text = activity.getString(R.string.protection_profile_status_saved)
                    hint.setTextColor(ContextCompat.getColor(activity, R.color.text_secondary))
                } else {
                    hint.text = activity.getString(R.string.protection_profile_please_choose)
                    hint.setTextColor(ContextCompat.getColor(activity, R.color.brand_orange_pressed))
                }
            }
        }

        // The key strings, not the labels, are what end up in the saved profile.
        groups.add(buildGroup(activity, view.findViewById(R.id.row_skin), listOf(
            OptionDef("fair", R.string.protection_profile_skin_fair, R.string.protection_profile_skin_fair_desc, R.drawable.ic_profile_skin_fair, R.drawable.bg_icon_skin_fair),
            OptionDef("natural", R.string.protection_profile_skin_natural, R.string.protection_profile_skin_natural_desc, R.drawable.ic_profile_skin_natural, R.drawable.bg_icon_skin_natural),
            OptionDef("dark", R.string.protection_profile_skin_dark, R.string.protection_profile_skin_dark_desc, R.drawable.ic_profile_skin_dark, R.drawable.bg_icon_skin_dark)
        )) { refreshProgress() })

        groups.add(buildGroup(activity, view.findViewById(R.id.row_intensity), listOf(
            OptionDef("light", R.string.protection_profile_intensity_light, R.string.protection_profile_intensity_light_desc, R.drawable.ic_intensity_light, R.drawable.bg_icon_intensity_light),
            OptionDef("medium", R.string.protection_profile_intensity_medium, R.string.protection_profile_intensity_medium_desc, R.drawable.ic_intensity_medium, R.drawable.bg_icon_intensity_medium),
            OptionDef("high", R.string.protection_profile_intensity_high, R.string.protection_profile_intensity_high_desc, R.drawable.ic_intensity_high, R.drawable.bg_icon_intensity_high)
        )) { refreshProgress() })

        // Weather options pass 0 as descRes, so buildGroup hides their description line.
        groups.add(buildGroup(activity, view.findViewById(R.id.row_weather), listOf(
            OptionDef("sunny", R.string.protection_profile_weather_sunny, 0, R.drawable.ic_sun, R.drawable.bg_icon_weather_sunny),
            OptionDef("cloudy", R.string.protection_profile_weather_cloudy, 0, R.drawable.ic_profile_cloud_sun, R.drawable.bg_icon_weather_cloudy),
            OptionDef("overcast", R.string.protection_profile_weather_overcast, 0, R.drawable.ic_profile_cloud, R.drawable.bg_icon_weather_overcast),
            OptionDef("rainy", R.string.protection_profile_weather_rainy, 0, R.drawable.ic_profile_rain_cloud, R.drawable.bg_icon_weather_rainy)
        )) { refreshProgress() })

        // Five options is an odd count, so buildGroup lets the last card ("night") span both
        // columns.
        groups.add(buildGroup(activity, view.findViewById(R.id.row_time), listOf(
            OptionDef("dawn", R.string.protection_profile_time_dawn, R.string.protection_profile_time_dawn_desc, R.drawable.ic_profile_sunrise, R.drawable.bg_icon_time_dawn),
            OptionDef("morning", R.string.protection_profile_time_morning, R.string.protection_profile_time_morning_desc, R.drawable.ic_profile_smile_sun, R.drawable.bg_icon_time_morning),
            OptionDef("afternoon", R.string.protection_profile_time_afternoon, R.string.protection_profile_time_afternoon_desc, R.drawable.ic_sun, R.drawable.bg_icon_time_afternoon),
            OptionDef("evening", R.string.protection_profile_time_evening, R.string.protection_profile_time_evening_desc, R.drawable.ic_profile_sunset, R.drawable.bg_icon_time_evening),
            OptionDef("night", R.string.protection_profile_time_night, R.string.protection_profile_time_night_desc, R.drawable.ic_moon, R.drawable.bg_icon_time_night)
        )) { refreshProgress() })

        // Sets the starting state before any pick: none of 4 selected, save disabled and every
        // hint prompting.
        refreshProgress()

        btnSave.setOnClickListener {
            // Indexes follow the add order above: 0 skin, 1 intensity, 2 weather, 3 time.
            val skin = groups[0].selectedKey
            val intensity = groups[1].selectedKey
            val weather = groups[2].selectedKey
            val time = groups[3].selectedKey
            // The button is disabled until every group has a pick, so the toast branch only runs
            // if a click gets through anyway.
            if (skin != null && intensity != null && weather != null && time != null) {
                ProtectionProfilePrefs.saveProfile(
                    ProtectionProfile(
                        skin,
                        intensity,
                        weather,
                        time
                    )
                )
                (rootCard?.tag as? AlertDialog)?.dismiss()
                // Called after dismiss, so the caller sees the profile already stored.
                onSaved()
            } else {
                Toast.makeText(activity, R.string.protection_profile_toast_incomplete, Toast.LENGTH_SHORT).show()
            }
        }

        // setCancelable(false) blocks back and outside taps, leaving a successful save as the only
        // close path shown here.
        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(view)
            .setCancelable(false)
            .create()
        // Set after create but before any click can happen; the save listener reads the tag at
        // click time, not when it was wired.
        rootCard?.tag = dialog
        dialog.show()
        // Called after show, once the dialog's window exists.
        DialogFullScreen.apply(dialog, view)
    }

    /**
     * A descRes of 0 means the option has no description.
     */
    private data class OptionDef(
        val key: String,
        @StringRes val labelRes: Int,
        @StringRes val descRes: Int,
        @DrawableRes val iconRes: Int,
        @DrawableRes val iconBgRes: Int
    )

    /**
     * Inflates one card per def into parent, wires each card to pick its key, and returns the
     * group; onPicked is passed through to the group.
     */
    private fun buildGroup(
        activity: Activity,
        parent: GridLayout,
        defs: List<OptionDef>,
        onPicked: () -> Unit = {}
    ): OptionGroup {
        val map = LinkedHashMap<View, String>()
        val inflater = LayoutInflater.from(activity)
        // Two cards per row.
        val cols = 2
        val margin = dp(activity, 6)
        // e.g. 3 defs gives 3 % 2 = 1, so true; 4 gives 0, so false; 5 gives true.
        val hasOddCount = defs.size % cols == 1

        defs.forEachIndexed { idx, def ->
            val item = inflater.inflate(R.layout.item_protection_option, parent, false)
            // Width 0 with a column weight of 1f makes the two cards in a row share the width
            // equally.
            val lp = GridLayout.LayoutParams().apply {
                width = 0
                height = GridLayout.LayoutParams.WRAP_CONTENT
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
                rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
                leftMargin = margin
                rightMargin = margin
                topMargin = margin
                bottomMargin = margin
            }
            // 选项个数为奇数时，最后一项占满整行
            if (hasOddCount && idx == defs.size - 1) {
                // Starting at column 0 and spanning both columns makes the lone last card fill its
                // row.
                lp.columnSpec = GridLayout.spec(0, cols, 1f)
            }
            item.layoutParams = lp
            item.findViewById<TextView>(R.id.tv_label).setText(def.labelRes)
            item.findViewById<ImageView>(R.id.iv_icon).setImageResource(def.iconRes)
            item.findViewById<View>(R.id.icon_bg).setBackgroundResource(def.iconBgRes)
            if (def.descRes != 0) {
                item.findViewById<TextView>(R.id.tv_desc).apply {
                    visibility = View.VISIBLE
                    setText(def.descRes)
                }
            } else {
                item.findViewById<TextView>(R.id.tv_desc).visibility = View.GONE
            }
            // Each inflated view is a distinct key, so the map holds one entry per def.
            map[item] = def.key
            parent.addView(item)
        }

        val group = OptionGroup(map, onPicked)
        // Relies on the map iterating in insertion order, matching defs, so index i pairs each
        // card with its own def's key.
        map.keys.forEachIndexed { i, v ->
            val key = defs[i].key
            v.setOnClickListener { group.pick(key) }
        }
        return group
    }

    /**
     * Truncates toward zero, e.g. 6 at density 2.75 gives 16.5, which becomes 16 px.
     */
    private fun dp(activity: Activity, value: Int): Int =
        (value * activity.resources.displayMetrics.density).toInt()
}
