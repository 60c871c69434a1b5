/*
 * Shows the onboarding pages in a non-cancelable Material dialog and keeps dots and buttons in
 * step with the pager. show() draws page 0's state, then a page-change callback redraws them on
 * every swipe or button-driven move. Skip and the final Next both go through finish(), which finds
 * the dialog via the root view's tag, and one dismiss listener then records the flag and calls
 * onFinish.
 */
package com.calsano.outdoorsec.ui.guide

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.databinding.DialogNewUserGuideBinding
import com.calsano.outdoorsec.util.DialogFullScreen
import com.calsano.outdoorsec.util.OnboardingPrefs

/**
 * 新手引导 Dialog 主控制器，静态 show() 入口。
 * 处理 ViewPager2 多页分页、底部指示点、底部按钮（跳过/上一步/下一步/开始使用）和点击行为。
 * 控件 ID 和类型与 dialog_new_user_guide.xml 精确对应。
 */
object NewUserGuideDialog {

    /**
     * @param activity      宿主 Activity（用于创建 Dialog）
     * @param markAsShown   true = 关闭时标记已看过引导
     * @param onFinish      完成或跳过引导后的回调
     */
    fun show(
        activity: Activity,
        markAsShown: Boolean = true,
        onFinish: () -> Unit = {},
    ) {
        val binding = DialogNewUserGuideBinding.inflate(LayoutInflater.from(activity))

        val adapter = NewUserGuideAdapter(GuidePages.PAGES)
        binding.vpGuide.adapter = adapter
        // Keeps one page on each side of the current page built and bound.
        binding.vpGuide.offscreenPageLimit = 1

        val dots = buildDots(activity, binding.layoutDots)
        // The page-change callback is registered only below, so page 0's dots and buttons are
        // drawn here.
        updateDots(dots, 0)
        renderButtonsForPosition(binding, 0)

        binding.vpGuide.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateDots(dots, position)
                renderButtonsForPosition(binding, position)
            }
        })

        // 跳过按钮
        binding.tvSkip.setOnClickListener { finish(binding.root, markAsShown, onFinish) }

        // 上一步按钮
        binding.btnPrev.setOnClickListener {
            val current = binding.vpGuide.currentItem
            if (current > 0) {
                binding.vpGuide.setCurrentItem(current - 1, true)
            }
        }

        // 下一步/开始使用按钮
        binding.btnNext.setOnClickListener {
            val current = binding.vpGuide.currentItem
            // With five pages, current 3 moves to 4, while current 4 ends the guide.
            if (current < adapter.itemCount - 1) {
                binding.vpGuide.setCurrentItem(current + 1, true)
            } else {
                finish(binding.root, markAsShown, onFinish)
            }
        }

        // Not cancelable, so back presses and outside taps do not close it; the skip and last-page
        // buttons are the shown ways out.
        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(binding.root)
            .setCancelable(false)
            .create()

        // 存储 dialog 引用到 root view tag，供 finish() 取用
        binding.root.tag = dialog

        // Marking and the callback sit here rather than in finish(), so they run once per
        // dismissal whichever path closed the dialog.
        dialog.setOnDismissListener {
            if (markAsShown) OnboardingPrefs.markGuideShown()
            onFinish()
        }
        dialog.show()
        DialogFullScreen.apply(dialog, binding.root)
    }

    /** 关闭 Dialog；标记写入与 onFinish 回调由 dismiss 监听触发 */
    private fun finish(root: View, markAsShown: Boolean, onFinish: () -> Unit) {
        // 通过 root.tag 获取 dialog 引用
        val dialog = root.tag as? AlertDialog
        // If the tag is not an AlertDialog the safe cast yields null and nothing is dismissed.
        dialog?.dismiss()
    }

    // ─── 指示点 ───

    /** 构建分页指示点（圆形 ImageView），返回的列表可传给 updateDots */
    private fun buildDots(activity: Activity, container: LinearLayout): List<ImageView> {
        container.removeAllViews()
        val dots = mutableListOf<ImageView>()
        // Sizes are dp converted to pixels; at density 2.0 a dot is 16 px with 8 px on each side,
        // and toInt truncates fractions.
        val size = (8 * activity.resources.displayMetrics.density).toInt()
        val margin = (4 * activity.resources.displayMetrics.density).toInt()
        val params = LinearLayout.LayoutParams(size, size).apply {
            marginStart = margin
            marginEnd = margin
        }
        // Dot count comes from TOTAL_PAGES, not the adapter's item count.
        for (i in 0 until GuidePages.TOTAL_PAGES) {
            val dot = ImageView(activity).apply {
                layoutParams = params
                setImageResource(R.drawable.bg_guide_dot_inactive)
            }
            container.addView(dot)
            dots += dot
        }
        return dots
    }

    /** 高亮当前页的指示点 */
    fun updateDots(dots: List<ImageView>, position: Int) {
        // A position outside the dot range leaves every dot inactive.
        dots.forEachIndexed { index, dot ->
            dot.setImageResource(
                if (index == position) R.drawable.bg_guide_dot_active
                else R.drawable.bg_guide_dot_inactive,
            )
        }
    }

    /** 根据当前页位置显示/隐藏上一步按钮，更新下一步按钮文字 */
    fun renderButtonsForPosition(binding: DialogNewUserGuideBinding, position: Int) {
        // At position 4 of 5 the next button reads guide_start; at position 0 the previous button
        // is removed from layout with GONE.
        val isLast = position == GuidePages.TOTAL_PAGES - 1
        binding.btnPrev.visibility = if (position == 0) View.GONE else View.VISIBLE
        binding.btnNext.text = if (isLast) {
            binding.root.context.getString(R.string.guide_start)
        } else {
            binding.root.context.getString(R.string.guide_next)
        }
    }
}
