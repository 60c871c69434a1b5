/*
 * Builds and shows a consent dialog from a custom layout, with two policy links that open in
 * WebViewActivity. A checkbox gates the agree button. The agree and disagree buttons each close
 * the dialog and then call the matching caller callback. Because the dialog cannot be cancelled,
 * the user leaves it through one of those two buttons.
 */
package com.calsano.outdoorsec.ui.privacy

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.webview.WebViewActivity

object PrivacyGuideDialog {

    fun show(
        activity: Activity,
        onAgreed: () -> Unit,
        onDisagreed: () -> Unit
    ) {
        // The layout is inflated without a parent because the dialog supplies the container once
        // it is set with setView.
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_privacy_guide, null)

        // Policy links
        view.findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener {
            WebViewActivity.start(
                activity,
                "https://api.vendor.example/agreement/APP_ID/privacy",
                activity.getString(R.string.privacy_policy_title)
            )
        }
        view.findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener {
            WebViewActivity.start(
                activity,
                "https://api.vendor.example/agreement/APP_ID/user",
                activity.getString(R.string.user_agreement_title)
            )
        }

        val cbAgree = view.findViewById<CheckBox>(R.id.cb_agree)
        val btnAgree = view.findViewById<Button>(R.id.btn_agree)

        // The agree button's enabled state follows the checkbox. Its starting state comes from the
        // layout.
        cbAgree.setOnCheckedChangeListener { _, isChecked ->
            btnAgree.isEnabled = isChecked
        }

        // With setCancelable(false), back presses and outside taps do not close the dialog.
        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(view)
            .setCancelable(false)
            .create()

        // These listeners are set after create() because they must reference dialog.
        btnAgree.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback can move on or
            // finish the activity with no dialog left showing.
            dialog.dismiss()
            onAgreed()
        }

        view.findViewById<View>(R.id.btn_disagree).setOnClickListener {
            dialog.dismiss()
            onDisagreed()
        }

        dialog.show()
    }
}
