/*
 * Hosts four tab fragments under a bottom navigation bar and keeps each one alive, hiding and
 * showing them rather than replacing them. Selecting a nav item runs switchTab, which hides every
 * other tagged fragment, adds or shows the target, and refreshes the view-mode bar once the
 * transaction commits. The bar shows the current member chip and a mode switch. Changing mode
 * recreates the activity so attachBaseContext can apply a new font scale. Picking a member
 * refreshes the bar and notifies visible fragments that implement OnCurrentMemberChanged.
 */
package com.calsano.outdoorsec.ui.main

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.archive.FamilyArchiveFragment
import com.calsano.outdoorsec.ui.cohesion.CohesionFragment
import com.calsano.outdoorsec.ui.family.FamilyDaySettlement
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.OnCurrentMemberChanged
import com.calsano.outdoorsec.ui.family.ViewModeState
import com.calsano.outdoorsec.ui.guardian.GuardianFragment
import com.calsano.outdoorsec.ui.moment.MomentFragment
import com.calsano.outdoorsec.ui.profile.UserPrefs
import com.calsano.outdoorsec.ui.widget.ViewModeSwitch

class MainActivity : AppCompatActivity() {

    /**
     * Tab most recently switched to. selectTab compares against it to skip re-selection, and it is
     * saved across recreation.
     */
    private var currentTabId = R.id.tab_family
    private lateinit var bottomNav: BottomNavigationView
    private lateinit var viewModeBar: View
    private lateinit var viewModeSwitch: ViewModeSwitch
    private lateinit var tvMemberChip: TextView

    /** Set before switching to tab_profile so the archive scrolls to its daily log */
    var pendingScrollArchiveLog = false

    /**
     * The font scale from UserPrefs, passed through ViewModeState.childFontScale, is baked into a
     * copied configuration, so every resource lookup in this activity uses it. This runs before
     * onCreate, so a new scale only applies after recreate().
     */
    override fun attachBaseContext(newBase: Context) {
        val config = Configuration(newBase.resources.configuration)
        val scale = UserPrefs.fontScaleValue(UserPrefs.fontScaleKey)
        config.fontScale = ViewModeState.childFontScale(scale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        bottomNav = findViewById(R.id.bottom_nav)
        viewModeBar = findViewById(R.id.view_mode_bar)
        viewModeSwitch = findViewById(R.id.view_mode_switch)
        tvMemberChip = findViewById(R.id.tv_current_member_chip)

        // Recreating rebuilds the context with the font scale for the new mode; the tab is
        // restored from saved state.
        viewModeSwitch.onModeChanged = {
            recreate()
        }

        bottomNav.setOnItemSelectedListener { item ->
            switchTab(item.itemId)
            // Returning true lets the navigation view mark the item as selected.
            true
        }

        // On first launch, setting selectedItemId fires the listener, which creates the family
        // fragment. On restore, the fragment manager brings back the fragments, so only the tab id
        // is read.
        if (savedInstanceState == null) {
            bottomNav.selectedItemId = R.id.tab_family
        } else {
            currentTabId = savedInstanceState.getInt(KEY_TAB_ID, R.id.tab_family)
        }

        // Run after UI is settled, not immediately in onCreate
        bottomNav.post { updateViewModeBar() }

        // Settle yesterday's data if that has not happened yet
        FamilyDaySettlement.settleYesterdayIfNeeded()

        // Hidden fragments are skipped; they are not notified when the member changes.
        tvMemberChip.setOnClickListener {
            MemberPickerBottomSheet.show(supportFragmentManager) {
                updateViewModeBar()
                // Notify Fragments to refresh their data
                supportFragmentManager.fragments.forEach { f ->
                    if (!f.isHidden) {
                        (f as? OnCurrentMemberChanged)?.onCurrentMemberChanged()
                    }
                }
            }
        }
    }

    fun refreshAfterMemberPick() { updateViewModeBar() }

    fun selectTab(tabId: Int) {
        // Skips re-running a transaction for the tab already shown; otherwise setting
        // selectedItemId goes through the listener to switchTab.
        if (currentTabId == tabId) return
        bottomNav.selectedItemId = tabId
    }

    fun openArchiveAtDailyLog() {
        // The flag is set before switching so the archive fragment can see it when shown. It is
        // set even if the profile tab is already current and selectTab returns early.
        pendingScrollArchiveLog = true
        selectTab(R.id.tab_profile)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB_ID, currentTabId)
    }

    private fun switchTab(tabId: Int) {
        // An id with no tag does nothing here, though the listener still reports the item as
        // selected.
        val tag = tagFor(tabId) ?: return
        val target = supportFragmentManager.findFragmentByTag(tag)
        val tx = supportFragmentManager.beginTransaction()

        ALL_TAGS.forEach { t ->
            val f = supportFragmentManager.findFragmentByTag(t)
            if (f != null && f != target) tx.hide(f)
        }

        // The first visit creates the fragment; later visits show the kept instance with its state
        // intact.
        if (target == null) {
            tx.add(R.id.fragment_container, createFragment(tabId), tag)
        } else {
            tx.show(target)
        }
        // runOnCommit runs only after the transaction is applied, so the bar reflects the new tab.
        tx.runOnCommit { updateViewModeBar() }
        tx.commit()
        // Updated right away even though commit() applies asynchronously.
        currentTabId = tabId
    }

    internal fun updateViewModeBar() {
        viewModeBar.visibility = View.VISIBLE
        viewModeSwitch.syncFromState()

        val member = FamilyPrefs.getCurrentMember()
        // Falls back to a prompt string when no member is current.
        tvMemberChip.text = member?.name ?: getString(R.string.guardian_pick_member)

        val bgColor = if (ViewModeState.isChildMode()) R.color.child_accent else R.color.surface_subtle
        viewModeBar.setBackgroundColor(ContextCompat.getColor(this, bgColor))
    }

    /**
     * The else branch throws IllegalStateException; switchTab cannot reach it, because tagFor
     * returns null for the same unknown ids.
     */
    private fun createFragment(tabId: Int): Fragment = when (tabId) {
        R.id.tab_family -> GuardianFragment()
        R.id.tab_quest -> CohesionFragment()
        R.id.tab_timer -> MomentFragment()
        R.id.tab_profile -> FamilyArchiveFragment()
        else -> error("Unknown tab")
    }

    private fun tagFor(tabId: Int): String? = when (tabId) {
        R.id.tab_family -> TAG_FAMILY
        R.id.tab_quest -> TAG_QUEST
        R.id.tab_timer -> TAG_TIMER
        R.id.tab_profile -> TAG_PROFILE
        else -> null
    }

    companion object {
        private const val KEY_TAB_ID = "key_tab_id"
        private const val TAG_FAMILY = "tag_guardian"
        private const val TAG_QUEST = "tag_cohesion"
        private const val TAG_TIMER = "tag_moment"
        private const val TAG_PROFILE = "tag_archive"
        /**
         * Drives the hide loop in switchTab; a new tab tag must be added here too.
         */
        private val ALL_TAGS = listOf(TAG_FAMILY, TAG_QUEST, TAG_TIMER, TAG_PROFILE)
    }
}
