/*
 * Drives ToolDetailActivity under Robolectric, one test per tool key, through real clicks and
 * reads of the resulting view text and selection state. Each test builds the activity with
 * launch(), and the click helper idles the main looper after every click so that posted UI work is
 * done before the next assert. The goal and aftercare tests launch a second activity to check that
 * choices outlive the first. The goal test first saves a 90-minute trip through
 * OutdoorTimerRepository, so the screen has minutes to show.
 */
package com.calsano.outdoorsec.tools

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calsano.outdoorsec.App
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.outdoor.OutdoorTimerRepository
import com.calsano.outdoorsec.ui.tools.ToolDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolDetailActivityTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * setup() takes the activity through create, start and resume, so its views are filled before
     * the test reads them; a null key still adds the extra, holding null.
     */
    private fun launch(key: String?) = Robolectric.buildActivity(ToolDetailActivity::class.java,
        Intent(app, ToolDetailActivity::class.java).putExtra(ToolDetailActivity.EXTRA_TOOL_KEY, key)).setup().get()

    private fun ToolDetailActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Without this idle, work the click posts to the main thread would still be queued when
        // the next assert reads the views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ToolDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Title and subtitle together, so one assert tells which tool the key opened.
     */
    private fun ToolDetailActivity.header() = listOf(text(R.id.tv_tool_title), text(R.id.tv_tool_header_subtitle))

    @Test
    fun noExtraOpensSpfWhoseCalculateFollowsScenarioAndHours() {
        // With no key, the SPF tool is what opens, as the header assert shows.
        val a = launch(null)
        assertEquals(listOf("SPF 助手", "算算该用多少倍防晒"), a.header())
        assertEquals("面部约 1ml，暴露部位约 15ml，出门前 15 分钟涂抹", a.text(R.id.tv_spf_tip))
        // One click moves the scenario to sweat/swimming, which the sub text later cites when it
        // asks for a waterproof type.
        a.click(R.id.btn_spf_scenario)
        assertEquals("易出汗/游泳", a.text(R.id.btn_spf_scenario))
        a.click(R.id.btn_spf_hour_3)
        assertTrue(a.findViewById<View>(R.id.btn_spf_hour_3).isSelected)
        a.click(R.id.btn_spf_calc)
        assertEquals("推荐 SPF 50+", a.text(R.id.tv_spf_main))
        assertEquals("当前 UV 5，建议 SPF 50+，偏白肌肤加强防护，易出汗场景选防水型", a.text(R.id.tv_spf_sub))
        // The tip that held dosage advice before the calculation now holds the 3 hours chosen
        // above and a 120-minute reapply interval.
        assertEquals("预计户外 3 小时，每 120 分钟补涂一次", a.text(R.id.tv_spf_tip))
        a.click(R.id.btn_tool_back)
        assertTrue(a.isFinishing)
    }

    @Test
    fun uvCompareKeepsPeriodsApartAndShowsHigherFirst() {
        val a = launch("uv")
        assertEquals(listOf("紫外线对比", "对比不同时段的紫外线"), a.header())
        val panel = a.findViewById<View>(R.id.layout_uv_result)
        // The result panel stays hidden until Compare is pressed.
        assertEquals(View.GONE, panel.visibility)

        // B already holds 上午, so A cannot take it too.
        a.click(R.id.btn_uv_a_1)
        assertTrue(a.findViewById<View>(R.id.btn_uv_a_0).isSelected)
        a.click(R.id.btn_uv_a_2)
        // A now holds 午后 (UV 9) and B holds 上午 (UV 7); the higher period goes to the left card,
        // and the priority and summary name the lower one.
        a.click(R.id.btn_uv_compare)
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(listOf("午后 12-15", "UV 9", "极高", "上午 9-12", "UV 7", "高", "建议优先：上午 9-12", "上午 9-12 UV 更低，更适合户外安排"),
            listOf(R.id.tv_uv_left_label, R.id.tv_uv_left_uv, R.id.tv_uv_left_level, R.id.tv_uv_right_label,
                R.id.tv_uv_right_uv, R.id.tv_uv_right_level, R.id.tv_uv_priority, R.id.tv_uv_summary).map { a.text(it) })

        // A lower A goes to the right; one point apart counts as close.
        a.click(R.id.btn_uv_a_4)
        a.click(R.id.btn_uv_b_0)
        a.click(R.id.btn_uv_compare)
        assertEquals(listOf("清晨 6-9", "夜间"), listOf(a.text(R.id.tv_uv_left_label), a.text(R.id.tv_uv_right_label)))
        assertEquals("两个时段 UV 接近，均需标准防晒措施", a.text(R.id.tv_uv_summary))
        // Even when the two count as close, the priority still names one period, here 夜间, the one
        // shown on the right.
        assertEquals("建议优先：夜间", a.text(R.id.tv_uv_priority))
    }

    @Test
    fun weeklyGoalShowsThisWeeksMinutesCappedAndKeepsTheChosenGoal() {
        // The repository is bootstrapped before a 90-minute trip (90 * 60 seconds) is saved as the
        // current run, which gives the week its minutes.
        OutdoorTimerRepository.bootstrap()
        OutdoorTimerRepository.setTripCurrentSeconds(90 * 60)
        OutdoorTimerRepository.saveTripflowCurrentRun()
        val a = launch("goal")
        assertEquals(listOf("每周目标", "设定每周防护目标"), a.header())
        // With no goal chosen yet, the first goal button, the 60-minute goal, is selected.
        assertTrue(a.findViewById<View>(R.id.btn_goal_0).isSelected)
        assertEquals("90 / 60 分钟", a.text(R.id.tv_goal_progress))
        // 90 of 60 minutes would be 150%, but the bar shows 100, so progress is capped.
        assertEquals(100, a.findViewById<ProgressBar>(R.id.pb_goal).progress)
        a.click(R.id.btn_goal_2)
        assertEquals("90 / 240 分钟", a.text(R.id.tv_goal_progress))
        // 90 / 240 is 37.5%, shown as 37, so the fraction is dropped rather than rounded.
        assertEquals(37, a.findViewById<ProgressBar>(R.id.pb_goal).progress)

        // A fresh activity shows the 240-minute goal chosen above, so the choice is stored outside
        // the activity.
        val again = launch("goal")
        assertTrue(again.findViewById<View>(R.id.btn_goal_2).isSelected)
        assertEquals("90 / 240 分钟", again.text(R.id.tv_goal_progress))
    }

    @Test
    fun aftercareTicksPersistAcrossLaunchesUntilReset() {
        val a = launch("aftercare")
        assertEquals(listOf("晒后护理", "晒后修护步骤"), a.header())
        assertEquals("0/8", a.text(R.id.tv_aftercare_progress))
        a.click(R.id.btn_aftercare_0)
        a.click(R.id.btn_aftercare_7)
        // Item 3 is ticked and then unticked again, so only items 0 and 7 count: 2/8.
        a.click(R.id.btn_aftercare_3)
        a.click(R.id.btn_aftercare_3)
        assertEquals("2/8", a.text(R.id.tv_aftercare_progress))

        val again = launch("aftercare")
        assertEquals("2/8", again.text(R.id.tv_aftercare_progress))
        // createdFromResId tells which drawable the checkbox shows, so item 7's tick can be seen
        // on the new launch.
        assertEquals(R.drawable.ic_checkbox_filled,
            shadowOf(again.findViewById<ImageView>(R.id.btn_aftercare_7).drawable).createdFromResId)
        // Reset clears every tick, both the count and item 7's icon.
        again.click(R.id.btn_aftercare_reset)
        assertEquals("0/8", again.text(R.id.tv_aftercare_progress))
        assertEquals(R.drawable.ic_checkbox_outline,
            shadowOf(again.findViewById<ImageView>(R.id.btn_aftercare_7).drawable).createdFromResId)
    }
}
