/*
 * Hosts ProfileFragment in a bare AppCompatActivity and checks each section of the profile page.
 * The hero block follows UserSession. The theme, skin, font and protection-profile rows are backed
 * by UserPrefs and ProtectionProfilePrefs. The collapsible records group is fed by
 * OutdoorTimerRepository and ProtectionRecordRepository, and the page ends with the cache,
 * privacy, feedback and version rows. Tests write state straight into those stores and bring the
 * page back with pause().resume(), which is when the fragment re-reads it.
 */
package com.calsano.outdoorsec.main

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.calsano.outdoorsec.App
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.net.api.UserInfo
import com.calsano.outdoorsec.ui.login.LoginActivity
import com.calsano.outdoorsec.ui.main.ProfileFragment
import com.calsano.outdoorsec.ui.outdoor.OutdoorTimerRepository
import com.calsano.outdoorsec.ui.profile.ProtectionProfile
import com.calsano.outdoorsec.ui.profile.ProtectionProfilePrefs
import com.calsano.outdoorsec.ui.profile.ProtectionRecord
import com.calsano.outdoorsec.ui.profile.ProtectionRecordRepository
import com.calsano.outdoorsec.ui.profile.ThemeBottomSheet
import com.calsano.outdoorsec.ui.profile.UserPrefs
import com.calsano.outdoorsec.ui.profile.UserSession
import com.calsano.outdoorsec.ui.webview.WebViewActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * commitNow adds the fragment synchronously under the tag profile; idle then runs what it
     * posted while being created.
     */
    private fun host(): ActivityController<AppCompatActivity> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProfileFragment(), "profile").commitNow()
        idle()
        return controller
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * A chip counts as selected only when both its background resource and its text colour match
     * the selected look.
     */
    private fun selected(view: TextView) =
        shadowOf(view.background).createdFromResId == R.drawable.bg_chip_orange &&
            view.currentTextColor == app.getColor(R.color.text_on_brand)

    @Test
    fun heroFollowsLoginStateAndSignsOut() {
        val controller = host()
        val root = controller.get().findViewById<View>(android.R.id.content)
        assertEquals("未登录", root.text(R.id.tv_hero_title))
        assertEquals("登录后同步防护记录", root.text(R.id.tv_hero_subtitle))
        // Signed out, the hero starts LoginActivity; nextStartedActivity returns that recorded
        // intent.
        root.click(R.id.hero_block)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Back from sign-in: no nickname, so the masked phone shows.
        UserSession.saveLogin("tok", null, UserInfo(id = "u1", phone = "13812345678"))
        // The resume re-reads UserSession. 13812345678 shows as 138****5678: the first three and
        // last four digits around four stars.
        controller.pause().resume()
        idle()
        assertEquals("138****5678", root.text(R.id.tv_hero_title))
        assertEquals("防护记录已同步", root.text(R.id.tv_hero_subtitle))
        // When a nickname is present it is shown instead of the phone.
        UserSession.saveLogin("tok", null, UserInfo(phone = "13812345678", nickname = "小晴"))
        controller.pause().resume()
        assertEquals("小晴", root.text(R.id.tv_hero_title))

        // Signed in, a hero tap asks for confirmation. The positive button signs out, resets the
        // hero and toasts.
        root.click(R.id.hero_block)
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(UserSession.isLoggedIn)
        assertEquals("未登录", root.text(R.id.tv_hero_title))
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun themeSkinFontAndProtectionProfileRows() {
        val controller = host()
        val activity = controller.get()
        val root = activity.findViewById<View>(android.R.id.content)
        assertEquals("跟随系统", root.text(R.id.tv_theme_value))
        root.click(R.id.row_theme)
        // The row opens the theme sheet. The mode is then written directly, and the resume
        // refreshes the shown value.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("sheet_theme") is ThemeBottomSheet)
        UserPrefs.setThemeMode(UserPrefs.THEME_DARK)
        controller.pause().resume()
        assertEquals("深色模式", root.text(R.id.tv_theme_value))

        // Skin tone: natural by default, a tap stores and highlights the new one only.
        assertTrue(selected(root.findViewById(R.id.btn_skin_natural)))
        root.click(R.id.btn_skin_fair)
        assertEquals("fair", UserPrefs.getSkinTone())
        assertTrue(selected(root.findViewById(R.id.btn_skin_fair)))
        assertFalse(selected(root.findViewById(R.id.btn_skin_natural)))

        // Protection profile: the row asks first, then opens the setup dialog; the badge follows
        // the saved profile when the page is shown again.
        assertEquals("尚未设置防护档案", root.text(R.id.tv_profile_status))
        // The row first shows an alert; confirming it opens the setup dialog, whose save button is
        // visible.
        root.click(R.id.row_protection_profile)
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_profile_save).isShown)
        ShadowDialog.getLatestDialog().dismiss()
        // Saved directly, so the page recreated below shows the saved status in the brand colour.
        ProtectionProfilePrefs.saveProfile(ProtectionProfile("fair", "light", "sunny", "morning"))

        // Font scale: the current size does nothing, another one is stored and recreates the page.
        val fragment = activity.supportFragmentManager.findFragmentByTag("profile")
        // Normal is the current size, so the tap keeps the same fragment instance.
        root.click(R.id.btn_font_normal)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("profile") === fragment)
        // Choosing large stores the key and recreates the activity. The controller then returns
        // the new instance, with a new fragment under the same tag.
        root.click(R.id.btn_font_large)
        assertEquals("large", UserPrefs.fontScaleKey)
        val recreated = controller.get()
        val newFragment = recreated.supportFragmentManager.findFragmentByTag("profile")!!
        assertNotSame(fragment, newFragment)
        assertTrue(selected(newFragment.requireView().findViewById(R.id.btn_font_large)))
        assertEquals("防护档案已保存", newFragment.requireView().text(R.id.tv_profile_status))
        assertEquals(app.getColor(R.color.brand_orange),
            newFragment.requireView().findViewById<TextView>(R.id.tv_profile_status).currentTextColor)
    }

    @Test
    fun recordsGroupShowsWeekSummaryNewestEightAndClears() {
        // One 61-second run, a checklist at 2 of 3 and one high-UV trip make the weekly summary.
        // The test expects 2 minutes for 61 s and 66% for 2 of 3, so part minutes count up and the
        // percent is cut down.
        OutdoorTimerRepository.setCurrentSeconds(61)
        OutdoorTimerRepository.saveOutdoorCurrentRun()
        OutdoorTimerRepository.recordChecklistProgress(2, 3)
        OutdoorTimerRepository.recordHighUvTrip()
        val now = System.currentTimeMillis()
        // Ages are 30 s, 5 min and 90 min, then seven records just over two days old that differ
        // by 1 ms each: ten in all. Reversed, index i gets scene number 9 - i, so the last one
        // added (i = 9) is 场景0, 30 s old, and carries the 35 and 5 values.
        val ages = listOf(30_000L, 5 * 60_000L, 90 * 60_000L) + List(7) { 2 * 86_400_000L + it }
        // Added oldest first: the repository keeps the newest at the top.
        ages.reversed().forEachIndexed { i, age ->
            ProtectionRecordRepository.add(
                ProtectionRecord("r$i", now - age, "trip", "场景${ages.size - 1 - i}", if (i == 9) 35 else 0, 6, 3, if (i == 9) 5 else 0)
            )
        }
        val root = host().get().findViewById<View>(android.R.id.content)
        val content = root.findViewById<View>(R.id.layout_records_content)
        // The records group starts collapsed; the toggle expands it and rotates the arrow to 180
        // degrees.
        assertEquals(View.GONE, content.visibility)
        root.click(R.id.row_records_toggle)
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(180f, root.findViewById<ImageView>(R.id.iv_records_expand).rotation)

        assertEquals("1", root.text(R.id.tv_stat_weekly_trips))
        assertEquals("2", root.text(R.id.tv_stat_weekly_minutes))
        assertEquals("66%", root.text(R.id.tv_stat_weekly_checklist))
        assertEquals("1", root.text(R.id.tv_stat_weekly_highuv))

        val list = root.findViewById<ViewGroup>(R.id.layout_record_list)
        // Ten records are stored, but only the newest eight render as rows.
        assertEquals(8, list.childCount)
        val first = list.getChildAt(0)
        assertEquals("场景0", first.text(R.id.tv_rec_scene))
        // The meta line uses the record's 35 and its 3/5 checklist; record 1, whose two values are
        // zero, gets an empty meta.
        assertEquals("35分钟 · 清单 3/5", first.text(R.id.tv_rec_meta))
        // The time label depends on age: under a minute is just now, minutes and hours are
        // relative, and the two-day-old row uses a two-digit date and time pattern.
        assertEquals("刚刚", first.text(R.id.tv_rec_time))
        assertEquals("", list.getChildAt(1).text(R.id.tv_rec_meta))
        assertEquals("5分钟前", list.getChildAt(1).text(R.id.tv_rec_time))
        assertEquals("1小时前", list.getChildAt(2).text(R.id.tv_rec_time))
        assertTrue(list.getChildAt(7).text(R.id.tv_rec_time).matches(Regex("\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_record_empty).visibility)

        // Clearing empties the list and shows the empty text.
        root.click(R.id.btn_clear_records)
        assertEquals(0, list.childCount)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_record_empty).visibility)
    }

    @Test
    fun cachePrivacyFeedbackAndVersion() {
        // The cache starts empty, then gets a 1536-byte file in a subfolder and a 2 MiB file.
        // Their 2,098,688 bytes show as 2.0MB with 2 files, so files in subfolders count.
        app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        File(app.cacheDir, "img").mkdirs()
        File(app.cacheDir, "img/a.bin").writeBytes(ByteArray(1536))
        File(app.cacheDir, "b.bin").writeBytes(ByteArray(2 * 1024 * 1024))
        val root = host().get().findViewById<View>(android.R.id.content)
        assertEquals("2.0MB（2 个文件）", root.text(R.id.tv_cache_size))
        // Clearing deletes the files but keeps the img folder itself, so the count falls to zero.
        root.click(R.id.row_clear_cache)
        assertEquals("0B（0 个文件）", root.text(R.id.tv_cache_size))
        assertTrue(File(app.cacheDir, "img").isDirectory)
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast())

        // The privacy row starts WebViewActivity with the policy address and title passed as
        // extras.
        root.click(R.id.row_privacy)
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://agreement.example/privacy", web.getStringExtra(WebViewActivity.EXTRA_URL))
        assertEquals("隐私政策", web.getStringExtra(WebViewActivity.EXTRA_TITLE))

        root.click(R.id.row_feedback)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("feedback@mail.example", dialog.findViewById<TextView>(R.id.tv_feedback_email).text.toString())
        // Copy puts the feedback address on the clipboard as the first item of the primary clip.
        dialog.findViewById<View>(R.id.btn_feedback_copy).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("feedback@mail.example", clip.getItemAt(0).text.toString())
        dialog.findViewById<View>(R.id.btn_feedback_dismiss).performClick()
        idle()
        assertFalse(dialog.isShowing)

        assertEquals("1.0.0", root.text(R.id.tv_app_version))
    }
}
