/*
 * Shows five scene chips and writes the tapped one into the activity-scoped TripFlowViewModel,
 * marking it by background, icon tint and text color. The chips are found by id in onViewCreated
 * and kept in list order, so list position plus one is the scene id. onResume redraws from the
 * ViewModel, so returning from later steps shows the stored choice. Both paths ask
 * TripFlowActivity, when it is the host, to refresh its next button.
 */
package com.calsano.outdoorsec.ui.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.calsano.outdoorsec.R

class TripStep1SceneFragment : Fragment() {

    /**
     * Activity-scoped, so every step fragment of the same activity shares one instance, including
     * its running timer.
     */
    private val viewModel: TripFlowViewModel by activityViewModels()

    private data class SceneItem(
        val root: LinearLayout,
        val icon: ImageView,
        val text: TextView
    )

    private val items: MutableList<SceneItem> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_trip_step1_scene, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This order must match the SCENE_* constants 1..5: scene_hike sits at index 2, which maps
        // to 3, SCENE_HIKE.
        val ids = listOf(
            R.id.scene_commute,
            R.id.scene_camping,
            R.id.scene_hike,
            R.id.scene_drive,
            R.id.scene_beach
        )

        // Cleared first: the view can be rebuilt while this fragment and its list stay alive.
        items.clear()
        ids.forEach { id ->
            val root = view.findViewById<LinearLayout>(id)
            val icon = root.firstImageView()
            val text = root.firstTextView()
            items.add(SceneItem(root = root, icon = icon, text = text))
        }

        // 场景 1..5 映射到 ViewModel.scene
        items.forEachIndexed { index, item ->
            item.root.setOnClickListener {
                val sceneId = index + 1
                onSceneSelected(sceneId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 确保从后续步骤返回时也能显示当前选中状态
        val current = viewModel.scene.value ?: TripFlowViewModel.SCENE_COMMUTE
        renderSelection(current)
        (activity as? TripFlowActivity)?.refreshNextButton()
    }

    private fun onSceneSelected(sceneId: Int) {
        val current = viewModel.scene.value ?: -1
        // Tapping the chip that is already selected does nothing, so there is no redraw or button
        // refresh.
        if (current == sceneId) return

        viewModel.selectScene(sceneId)

        // 选择后刷新选中样式和底部按钮状态
        renderSelection(sceneId)
        (activity as? TripFlowActivity)?.refreshNextButton()
    }

    /**
     * Only the matching chip gets the orange background and brand color; all others are reset,
     * which clears the previous choice.
     */
    private fun renderSelection(sceneId: Int) {
        items.forEachIndexed { index, item ->
            val checked = (index + 1) == sceneId
            item.root.setBackgroundResource(
                if (checked) R.drawable.bg_chip_orange else R.drawable.bg_chip_default
            )
            val color = ContextCompat.getColor(
                requireContext(),
                if (checked) R.color.text_on_brand else R.color.chip_default_text
            )
            item.icon.setColorFilter(color)
            item.text.setTextColor(color)
        }
    }

    /**
     * Scans direct children only and returns the first match; a chip without one throws while the
     * view is being set up.
     */
    private fun LinearLayout.firstImageView(): ImageView {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ImageView) return child
        }
        throw IllegalStateException("No ImageView in $this")
    }

    private fun LinearLayout.firstTextView(): TextView {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TextView) return child
        }
        throw IllegalStateException("No TextView in $this")
    }
}
