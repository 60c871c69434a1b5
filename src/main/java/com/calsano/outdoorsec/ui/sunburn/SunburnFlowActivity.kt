/*
 * Hosts the sunburn flow and keeps one fragment at a time in step_container. Steps 0 to 3 each get
 * a SunburnStepFragment, and any other value gets a SunburnResultFragment. Each fragment is tagged
 * "sunburn_step_<n>" so the next call to showStep can find and remove it.
 */
package com.calsano.outdoorsec.ui.sunburn

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calsano.outdoorsec.R

class SunburnFlowActivity : AppCompatActivity() {

    private val viewModel: SunburnFlowViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sunburn_flow)

        findViewById<View>(R.id.btn_close).setOnClickListener {
            finish()
        }

        // After recreation the fragment manager restores the current fragment itself. Calling
        // showStep here again would add a duplicate.
        if (savedInstanceState == null) {
            showStep(0)
        }
    }

    /** 切换到指定步骤（0~3 为步骤，其余为结果） */
    fun showStep(step: Int) {
        val tag = "sunburn_step_$step"
        val tx = supportFragmentManager.beginTransaction()
        // 移除之前的 Fragment
        for (i in 0..4) {
            val f = supportFragmentManager.findFragmentByTag("sunburn_step_$i")
            if (f != null) tx.remove(f)
        }
        val fragment: Fragment = if (step in 0..3) {
            SunburnStepFragment.newInstance(step)
        } else {
            SunburnResultFragment()
        }
        tx.add(R.id.step_container, fragment, tag)
        tx.commit()
    }
}
