/*
 * Runs a one-time feature walkthrough: a horizontal pager shows each entry of
 * OnboardingPages.PAGES through OnboardingPagerAdapter, and a row of dots and a next button follow
 * the selected page. The page callback stores the position in index and calls refreshUi. The next
 * button reads index to decide whether to advance or to finish. Skip, back and a next press on the
 * final page all go through finishCompleted, which records completion in OnboardingPrefs, sets
 * RESULT_OK and closes.
 */
package com.calsano.outdoorsec.ui.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.util.OnboardingPrefs

/**
 * 功能引导：[OnboardingPagerAdapter] 横向翻页、[OnboardingPage] 配图与正文、底部页签与「下一步」。
 * 关闭端：跳过、返回、完成最后一页时写 [OnboardingPrefs] 并返回 [Activity.RESULT_OK]。
 */
class OnboardingActivity : AppCompatActivity() {

    /**
     * Selected page position; it is set only from onPageSelected and read by the next button and
     * refreshUi.
     */
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        val pager = findViewById<ViewPager2>(R.id.pager)
        val dots = findViewById<LinearLayout>(R.id.layout_dots)
        val next = findViewById<Button>(R.id.btn_next)
        val pages = OnboardingPages.PAGES

        pager.adapter = OnboardingPagerAdapter(pages)
        buildDots(dots, pages.size)

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                index = position
                refreshUi(dots, next, pages)
            }
        })

        findViewById<TextView>(R.id.tv_skip).setOnClickListener {
            finishCompleted()
        }

        next.setOnClickListener {
            // Setting currentItem triggers onPageSelected, which updates index and the UI; on the
            // last page (index 2 with three pages) the press finishes instead.
            if (index < pages.lastIndex) {
                pager.currentItem = index + 1
            } else {
                finishCompleted()
            }
        }

        // Sets the dots and the button label for index 0 right away.
        refreshUi(dots, next, pages)
    }

    /**
     * Rebuilds one square dot per page, all inactive; the gap goes only before each dot after the
     * first, so three dots get two gaps.
     */
    private fun buildDots(container: LinearLayout, count: Int) {
        container.removeAllViews()
        val sz = resources.getDimensionPixelSize(R.dimen.onboard_dot_size)
        val gap = resources.getDimensionPixelSize(R.dimen.onboard_dot_gap)
        for (i in 0 until count) {
            val v = View(this)
            val lp = ViewGroup.MarginLayoutParams(sz, sz)
            if (i > 0) {
                lp.marginStart = gap
            }
            v.layoutParams = lp
            v.setBackgroundResource(R.drawable.bg_onboard_dot_inactive)
            container.addView(v)
        }
    }

    /**
     * Marks the dot at active and resets all the others, so at most one dot shows as active.
     */
    private fun updateDots(container: LinearLayout, active: Int) {
        val n = container.childCount
        for (i in 0 until n) {
            val v = container.getChildAt(i)
            v.setBackgroundResource(
                if (i == active) R.drawable.bg_onboard_dot_active else R.drawable.bg_onboard_dot_inactive,
            )
        }
    }

    private fun refreshUi(
        dots: LinearLayout,
        next: Button,
        pages: List<OnboardingPage>,
    ) {
        updateDots(dots, index)
        next.setText(
            if (index == pages.lastIndex) R.string.onboarding_start else R.string.onboarding_next,
        )
    }

    private fun finishCompleted() {
        OnboardingPrefs.markFeatureOnboardingCompleted()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // 与跳过一致：写入完成标记后关闭
        finishCompleted()
    }

    companion object {
        fun intent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }
}
