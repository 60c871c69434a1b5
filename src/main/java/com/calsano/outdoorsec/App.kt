/*
 * Startup hook: stores this Application in the static instance, initializes MMKV, then runs
 * migration, day settlement, network init, the theme default and the timer bootstrap, in that
 * order.
 */
package com.calsano.outdoorsec

import android.app.Application
import com.tencent.mmkv.MMKV
import com.calsano.outdoorsec.config.SanleMmkvMigration
import com.calsano.outdoorsec.net.http.NetworkManager
import com.calsano.outdoorsec.ui.family.FamilyDaySettlement
import com.calsano.outdoorsec.ui.outdoor.OutdoorTimerRepository
import com.calsano.outdoorsec.ui.profile.UserPrefs

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        // Runs directly after MMKV.initialize because it reads and writes stored keys.
        SanleMmkvMigration.runOnce()
        FamilyDaySettlement.settleYesterdayIfNeeded()
        NetworkManager.init(this)
        UserPrefs.applyThemeDefault()
        OutdoorTimerRepository.bootstrap()
    }

    companion object {
        lateinit var instance: App
    }
}
