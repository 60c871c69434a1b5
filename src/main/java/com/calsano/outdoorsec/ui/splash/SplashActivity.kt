/*
 * Walks the user through app entry: privacy agreement first, then feature onboarding if it is not
 * completed, then protection profile setup if no profile is saved, and finally a countdown that
 * opens MainActivity. Each stage calls the next from its callback, so the order is fixed. The flag
 * `hasAgreed` keeps the later stages and navigation from running without agreement.
 * `countdownStarted` stops the timer from being started twice. `hasNavigated` ensures that only
 * one of a skip tap or the timer finishing launches MainActivity.
 */
package com.calsano.outdoorsec.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.config.AppConfig
import com.calsano.outdoorsec.ui.main.MainActivity
import com.calsano.outdoorsec.ui.onboarding.OnboardingActivity
import com.calsano.outdoorsec.ui.privacy.PrivacyGuideDialog
import com.calsano.outdoorsec.ui.profile.ProtectionProfilePrefs
import com.calsano.outdoorsec.ui.profile.ProtectionProfileSetupDialog
import com.calsano.outdoorsec.util.OnboardingPrefs
import com.calsano.outdoorsec.util.PrivacyPrefs

class SplashActivity : AppCompatActivity() {

    private var countdownStarted = false
    private var hasAgreed = false
    private var hasNavigated = false
    private lateinit var tvSkip: TextView
    /**
     * The result code is ignored, so returning from onboarding in any way continues the flow. The
     * launcher is registered in a field initializer because launchers must be registered before
     * the activity is started.
     */
    private val onboardingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            proceedAfterOnboarding()
        }

    /**
     * Ticks once per second. Multiplying by 1000L makes the total duration a Long.
     */
    private val countDownTimer = object : CountDownTimer(AppConfig.SPLASH_COUNTDOWN_SECONDS * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds up so the label never shows 0 while time remains. For example, 3000 and 2990 ms
            // left show 3, and 1990 ms shows 2.
            val seconds = ((millisUntilFinished + 999) / 1000).toInt()
            tvSkip.text = getString(R.string.splash_skip_with_seconds, seconds)
        }

        override fun onFinish() {
            tvSkip.text = getString(R.string.splash_skip)
            tryNavigateToMain()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        tvSkip = findViewById(R.id.tv_skip)
        // Stays hidden until startCountDown shows it. INVISIBLE keeps its layout space, so the
        // screen does not shift when it appears.
        tvSkip.visibility = View.INVISIBLE
        tvSkip.setOnClickListener {
            // Cancelling stops onFinish from running later. hasNavigated would still block a
            // second launch.
            countDownTimer.cancel()
            tryNavigateToMain()
        }

        if (PrivacyPrefs.isAgreed()) {
            hasAgreed = true
            maybeLaunchOnboardingOrCountdown()
        } else {
            showPrivacyDialog()
        }
    }

    private fun showPrivacyDialog() {
        PrivacyGuideDialog.show(
            this,
            {
                PrivacyPrefs.markAgreed()
                hasAgreed = true
                maybeLaunchOnboardingOrCountdown()
            },
            {
                // Declining closes this activity and every activity below it in the task, so the
                // app exits.
                finishAffinity()
            }
        )
    }

    private fun maybeLaunchOnboardingOrCountdown() {
        if (!OnboardingPrefs.isFeatureOnboardingCompleted()) {
            onboardingLauncher.launch(OnboardingActivity.intent(this))
            return
        }
        proceedAfterOnboarding()
    }

    private fun proceedAfterOnboarding() {
        // Prevents the onboarding result callback from moving on unless agreement has been
        // recorded.
        if (!hasAgreed) return
        if (ProtectionProfilePrefs.isSaved) {
            startCountDown()
        } else {
            // The countdown starts only when the dialog calls back. If it never does, the splash
            // screen stays up.
            ProtectionProfileSetupDialog.show(this) {
                startCountDown()
            }
        }
    }

    private fun startCountDown() {
        if (countdownStarted) return
        countdownStarted = true
        tvSkip.visibility = View.VISIBLE
        countDownTimer.start()
    }

    private fun tryNavigateToMain() {
        // Both the skip tap and onFinish come here, so this check is what allows only one
        // navigation.
        if (hasNavigated) return
        if (!hasAgreed) return
        hasNavigated = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // Stops pending ticks from updating tvSkip or navigating once the activity is gone.
        countDownTimer.cancel()
        super.onDestroy()
    }
}
