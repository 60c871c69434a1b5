/*
 * Inflates the layout for one tool key and attaches it to the given container. When the activity
 * is a ToolDetailActivity, that activity first wires the new view's controls through the matching
 * setup method.
 */
package com.calsano.outdoorsec.ui.tools

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.calsano.outdoorsec.R

object ToolContentInflater {
    fun inflateContent(activity: AppCompatActivity, container: FrameLayout, toolKey: String): View {
        // as? yields null for any other activity type, so the layout is still inflated and added
        // but no setup method runs.
        val host = activity as? ToolDetailActivity
        // An unrecognized key throws before anything is added to the container.
        val view = when (toolKey) {
            // attachToRoot false returns the tool view itself, so setup configures it before the
            // single addView below attaches it.
            ToolDetailActivity.KEY_UV -> activity.layoutInflater
                .inflate(R.layout.view_tool_uv, container, false)
                .also { host?.setupUvTool(it) }
            ToolDetailActivity.KEY_SPF -> activity.layoutInflater
                .inflate(R.layout.view_tool_spf, container, false)
                .also { host?.setupSpfTool(it) }
            ToolDetailActivity.KEY_GOAL -> activity.layoutInflater
                .inflate(R.layout.view_tool_goal, container, false)
                .also { host?.setupGoalTool(it) }
            ToolDetailActivity.KEY_AFTERCARE -> activity.layoutInflater
                .inflate(R.layout.view_tool_aftercare, container, false)
                .also { host?.setupAftercareTool(it) }
            else -> throw IllegalArgumentException("Unknown tool key: $toolKey")
        }
        container.addView(view)
        return view
    }
}
