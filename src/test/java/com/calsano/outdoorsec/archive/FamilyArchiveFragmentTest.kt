package com.calsano.outdoorsec.archive

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.MemberDetailActivity
import com.calsano.outdoorsec.ui.family.ViewModeState
import com.calsano.outdoorsec.ui.main.MainActivity
import com.calsano.outdoorsec.ui.onboarding.OnboardingActivity
import com.calsano.outdoorsec.ui.profile.UserPrefs
import com.calsano.outdoorsec.ui.webview.WebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FamilyArchiveFragmentTest {

    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var c: ActivityController<MainActivity>
    private val act get() = c.get()
    private lateinit var root: View

    private fun openArchive() {
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        tab(R.id.tab_profile)
        root = act.supportFragmentManager.findFragmentByTag("tag_archive")!!.requireView()
    }

    private fun tab(id: Int) {
        act.findViewById<View>(id).performClick()
        looper.idle()
    }

    private fun rows(v: View, id: Int) = v.findViewById<LinearLayout>(id).let { l -> List(l.childCount) { l.getChildAt(it) } }
    private fun label(v: View) = (v as? TextView)?.text?.toString() ?: "font"
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun sheet(tag: String) = act.supportFragmentManager.findFragmentByTag(tag)?.requireView()
    private fun started() = shadowOf(act).nextStartedActivity.component!!.className

    @Test
    fun archiveTabShowsFamilyAndRunsItsRowsAndSheets() {
        val mom = FamilyPrefs.add("妈妈", "adult", 1990, "fair")
        val kid = FamilyPrefs.add("宝宝", "child", 2019, "fair")
        FamilyPrefs.setCurrentMemberId(kid.id)
        repeat(2) { FamilyDayStore.incrementWeekQualified(mom.id) }
        for (d in 1..9) FamilyDayStore.saveFamilyDaily("2025-01-0$d", JSONObject().put("text", "t$d"))
        openArchive()
        assertEquals(listOf("我的家庭 · 2 位成员", "本周守护达标 2 次", "距离目标还差 7 次"),
            listOf(R.id.tv_family_hero_title, R.id.tv_family_hero_sub, R.id.tv_family_goal_gap).map { text(root, it) })
        assertEquals((9 downTo 3).map { "2025-01-0$it · t$it" }, rows(root, R.id.layout_daily_log).map(::label))

        // The rate line makes the first member current and opens the timer tab.
        val rate = rows(root, R.id.layout_stats)[0]
        assertEquals("成员达标率\n妈妈 0% · 宝宝 0%", label(rate))
        rate.performClick()
        looper.idle()
        assertEquals(mom.id, FamilyPrefs.getCurrentMemberId())
        assertEquals(R.id.tab_timer, act.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        tab(R.id.tab_profile)

        // A member row opens that member's detail; a long press, the delete sheet.
        rows(root, R.id.layout_members)[1].performClick()
        assertEquals(MemberDetailActivity::class.java.name, started())
        assertEquals(kid.id, FamilyPrefs.getCurrentMemberId())
        rows(root, R.id.layout_members)[1].performLongClick()
        looper.idle()
        // The open sheet outlives a rotation: it still names the member and refreshes the page.
        c.recreate()
        looper.idle()
        root = act.supportFragmentManager.findFragmentByTag("tag_archive")!!.requireView()
        assertEquals("确定删除「宝宝」吗？相关记录将一并清除。", text(sheet("member_delete")!!, R.id.tv_delete_prompt))
        sheet("member_delete")!!.findViewById<View>(R.id.btn_delete_confirm).performClick()
        looper.idle()
        // The current member was deleted: the first one left becomes current, and the page follows.
        assertEquals(listOf(mom.id, mom.id), listOf(FamilyPrefs.list().single().id, FamilyPrefs.getCurrentMemberId()))
        assertEquals(listOf("妈妈 · 编辑"), rows(root, R.id.layout_members).map(::label))
        assertEquals("我的家庭 · 1 位成员", text(root, R.id.tv_family_hero_title))

        // Sunburn dispose: step 0 needs a member; finishing marks the selected ones, and a second
        // treatment keeps the first one's record.
        FamilyPrefs.add("爸爸", "adult", 1988, "fair")
        for (picked in listOf(listOf(0), listOf(0, 1))) {
            root.findViewById<View>(R.id.btn_sunburn_dispose).performClick()
            looper.idle()
            val sb = sheet("sunburn_dispose")!!
            val next = sb.findViewById<TextView>(R.id.btn_sunburn_next)
            assertFalse(next.isEnabled)
            picked.forEach { rows(sb, R.id.layout_sunburn_members)[it].performClick() }
            assertTrue(next.isEnabled)
            repeat(3) { next.performClick() }
            assertEquals(listOf("步骤 4 · 观察", "完成处置"), listOf(text(sb, R.id.tv_sunburn_step_title), next.text.toString()))
            next.performClick()
            looper.idle()
            assertNull(sheet("sunburn_dispose"))
        }
        assertEquals(listOf(true, true), FamilyPrefs.list().map { FamilyDayStore.isActionDone(it.id, "sunburn_care_done") })

        // Settings rows: privacy page, onboarding, about toast.
        val settings = rows(root, R.id.layout_settings)
        assertEquals(listOf("主题", "font", "隐私协议", "使用引导", "关于"), settings.map(::label))
        settings[2].performClick()
        assertEquals(WebViewActivity::class.java.name, started())
        settings[3].performClick()
        assertEquals(OnboardingActivity::class.java.name, started())
        settings[4].performClick()
        assertEquals("户外防晒 1.0.0", ShadowToast.getTextOfLatestToast())

        // A font chip stores its scale and recreates the activity with it.
        val first = act
        (settings[1] as LinearLayout).getChildAt(3).performClick()
        looper.idle()
        assertEquals(UserPrefs.FONT_LARGE, UserPrefs.fontScaleKey)
        assertNotSame(first, act)
        assertEquals(1.15f, act.resources.configuration.fontScale)
    }

    @Test
    fun childModeHidesSettingsAndBlocksDeleteAndSunburn() {
        FamilyPrefs.add("宝宝", "child", 2019, "fair")
        ViewModeState.setChildMode(true)
        openArchive()
        assertEquals(listOf("我家的防晒档案", "这周我们已经守护 0 次啦"),
            listOf(R.id.tv_family_hero_title, R.id.tv_family_hero_sub).map { text(root, it) })
        assertEquals(View.GONE, root.findViewById<View>(R.id.btn_add_member_archive).visibility)
        assertEquals(listOf("使用引导"), rows(root, R.id.layout_settings).map(::label))

        rows(root, R.id.layout_members)[0].performLongClick()
        root.findViewById<View>(R.id.btn_sunburn_dispose).performClick()
        looper.idle()
        assertEquals(act.getString(R.string.child_ask_parent), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(null, null), listOf(sheet("member_delete"), sheet("sunburn_dispose")))
    }
}
