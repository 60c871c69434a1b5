/*
 * Shows the trip summary once the flow reaches its end: it reads the scene, UV value, outdoor
 * minutes and checklist count from the activity-scoped TripFlowViewModel, fills two text views
 * from format strings, then calls saveToWeekly. The back button finishes the hosting activity
 * rather than popping a fragment.
 */
package com.calsano.outdoorsec.ui.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.calsano.outdoorsec.R

class TripFinishFragment : Fragment() {

    /**
     * activityViewModels returns the instance owned by the hosting activity, so values set on the
     * earlier steps are visible here.
     */
    private val viewModel: TripFlowViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_trip_finish, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvScene = view.findViewById<TextView>(R.id.tv_finish_scene)
        val tvStats = view.findViewById<TextView>(R.id.tv_finish_stats)
        val btnBack = view.findViewById<Button>(R.id.btn_finish_back)

        // When no scene has been set yet, the summary falls back to the commute scene.
        val scene = viewModel.scene.value ?: TripFlowViewModel.SCENE_COMMUTE
        tvScene.text = getString(
            R.string.trip_finish_scene_format,
            getString(sceneNameRes(scene)),
            viewModel.uvValue
        )
        tvStats.text = getString(
            R.string.trip_finish_stats_format,
            viewModel.getOutdoorMinutes(),
            viewModel.getChecklistCount()
        )

        // Runs every time this fragment's view is created, right after the summary text is filled
        // in.
        viewModel.saveToWeekly()

        btnBack.setOnClickListener { activity?.finish() }
    }

    /**
     * Any scene code not listed maps to the commute label, the same default used when the scene is
     * null.
     */
    private fun sceneNameRes(scene: Int): Int = when (scene) {
        TripFlowViewModel.SCENE_COMMUTE -> R.string.trip_scene_commute
        TripFlowViewModel.SCENE_CAMPING -> R.string.trip_scene_camping
        TripFlowViewModel.SCENE_HIKE -> R.string.trip_scene_hike
        TripFlowViewModel.SCENE_DRIVE -> R.string.trip_scene_drive
        TripFlowViewModel.SCENE_BEACH -> R.string.trip_scene_beach
        else -> R.string.trip_scene_commute
    }
}
