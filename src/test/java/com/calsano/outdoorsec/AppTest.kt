package com.calsano.outdoorsec

import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.calsano.outdoorsec.config.SanleMmkvKeys
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.profile.UserPrefs
import com.calsano.outdoorsec.util.MMKVStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @After
    fun resetNightMode() {
        // The mode is process-wide: left on dark it would recreate later tests' activities.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun startInitialisesStoreMigratesOnceSettlesAndAppliesNightMode() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Robolectric created App from the manifest: the store works and the migration ran.
        assertTrue(MMKVStore.getBoolean(SanleMmkvKeys.MIGRATED_V1))
        assertEquals("parent", MMKVStore.getString(SanleMmkvKeys.Family.VIEW_MODE))
        assertEquals(FamilyDayStore.todayKey(), MMKVStore.getString(SanleMmkvKeys.LAST_SETTLED_DAY))

        // Legacy keys written after the migration are not copied on the next start.
        MMKVStore.putString(SanleMmkvKeys.Legacy.CURRENT_ID, "m_late")
        UserPrefs.setThemeMode(UserPrefs.THEME_DARK)
        app.onCreate()
        assertEquals("", MMKVStore.getString(SanleMmkvKeys.Family.CURRENT_ID))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // A store from an older version is copied once.
        MMKVStore.remove(SanleMmkvKeys.MIGRATED_V1)
        MMKVStore.putLong(SanleMmkvKeys.Legacy.FAMILY_START, 1234L)
        app.onCreate()
        assertEquals("m_late", MMKVStore.getString(SanleMmkvKeys.Family.CURRENT_ID))
        assertEquals(1234L, MMKVStore.getLong(SanleMmkvKeys.Family.START_TS))
    }
}
