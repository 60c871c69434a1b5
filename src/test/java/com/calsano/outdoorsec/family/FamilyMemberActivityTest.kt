/*
 * Tests the add and edit member form, FamilyMemberActivity, against FamilyPrefs. The first test
 * opens the form from the empty family tab, saves a new member and checks that its card appears
 * after the main screen resumes. The second fills the family to its eight-member cap and checks
 * several rules. A new member is refused at the cap, while editing still works. Edits keep the
 * fields the form leaves alone. Sensitivity stays within 1 to 5. A member deleted while its form
 * is open is saved again as a new record.
 */
package com.calsano.outdoorsec.family

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyMember
import com.calsano.outdoorsec.ui.family.FamilyMemberActivity
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FamilyMemberActivityTest {

    /**
     * A getter, so each use fetches the application context afresh.
     */
    private val ctx get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    /**
     * Idles the main looper after the click so posted UI updates and toasts are done before the
     * assertions.
     */
    private fun Activity.click(id: Int) { v<Button>(id).performClick(); idle() }

    @Test
    fun addFromEmptyFamilyTabSavesMemberAndShowsItsCard() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        main.get().v<Button>(R.id.btn_add_member_empty).performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(FamilyMemberActivity::class.java.name, intent.component?.className)

        val a = Robolectric.buildActivity(FamilyMemberActivity::class.java, intent).setup().get()
        // A new form starts with sensitivity 3; one press of the up button makes it 4.
        assertEquals("3", a.v<TextView>(R.id.tv_sensitivity_value).text.toString())
        a.v<EditText>(R.id.et_name).setText("小宇")
        // Role position 1 is stored as "child" and birth-year position 7 as 2018, as the saved
        // record below shows.
        a.v<Spinner>(R.id.sp_role).setSelection(1)
        a.v<Spinner>(R.id.sp_birth_year).setSelection(7)
        // Ticking this box stores the "photosensitive" tag.
        a.v<CheckBox>(R.id.cb_photosensitive).isChecked = true
        a.click(R.id.btn_sens_up)
        assertEquals("4", a.v<TextView>(R.id.tv_sensitivity_value).text.toString())
        a.click(R.id.btn_save_member)

        assertEquals(ctx.getString(R.string.family_saved), ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
        val m = FamilyPrefs.list().single()
        assertEquals(listOf("小宇", "child", 2018, 4, listOf("photosensitive")),
            listOf(m.name, m.role, m.birthYear, m.uvSensitivity, m.tags))
        // Saving a new member also makes it the current member.
        assertEquals(m.id, FamilyPrefs.getCurrentMemberId())

        // Back on the family tab the new member's card shows.
        main.pause().resume()
        idle()
        val rv = main.get().v<RecyclerView>(R.id.rv_member_cards)
        // A RecyclerView creates no child views until measured and laid out, so getChildAt(0)
        // would be null without this.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals("小宇", rv.getChildAt(0).findViewById<TextView>(R.id.tv_member_name)!!.text.toString())
    }

    @Test
    fun capRefusesNinthButEditKeepsWhatFormDoesNotChangeAndSensitivityStaysInRange() {
        val first = FamilyPrefs.add("奶奶", "elder", 2012, FamilyMember.SKIN_FAIR)
        FamilyPrefs.update(first.copy(tags = listOf("photosensitive")))
        // 1 + 7 = 8 members, which is the cap.
        repeat(7) { FamilyPrefs.add("m$it", "adult", 2020, FamilyMember.SKIN_NATURAL) }

        // A ninth member is refused and the form stays open.
        val add = Robolectric.buildActivity(FamilyMemberActivity::class.java).setup().get()
        add.v<EditText>(R.id.et_name).setText("第九")
        add.click(R.id.btn_save_member)
        assertEquals(ctx.getString(R.string.family_limit), ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        // Still 8: the refused save wrote nothing.
        assertEquals(8, FamilyPrefs.list().size)

        // Editing at the cap works; the form shows the member as stored.
        val intent = Intent(ctx, FamilyMemberActivity::class.java)
            .putExtra(FamilyMemberActivity.EXTRA_MEMBER_ID, first.id)
        val edit = Robolectric.buildActivity(FamilyMemberActivity::class.java, intent).setup().get()
        val name = edit.v<EditText>(R.id.et_name)
        assertEquals("奶奶", name.text.toString())
        assertEquals("长辈", edit.v<Spinner>(R.id.sp_role).selectedItem)
        assertEquals("2012", edit.v<Spinner>(R.id.sp_birth_year).selectedItem)
        assertTrue(edit.v<CheckBox>(R.id.cb_photosensitive).isChecked)
        val sens = edit.v<TextView>(R.id.tv_sensitivity_value)
        // The stored value of 4 shows, not the new-form default of 3.
        assertEquals("4", sens.text.toString())
        // Five steps down from 4 would reach −1, but the value stops at 1.
        repeat(5) { edit.click(R.id.btn_sens_down) }
        assertEquals("1", sens.text.toString())
        // Six steps up from 1 would reach 7, but the value stops at 5, and one step down then
        // leaves 4.
        repeat(6) { edit.click(R.id.btn_sens_up) }
        assertEquals("5", sens.text.toString())
        edit.click(R.id.btn_sens_down)

        // A blank name does not block the save; the stored name is kept, as the expected record
        // shows.
        name.setText("  ")
        edit.v<Spinner>(R.id.sp_role).setSelection(0)
        edit.v<CheckBox>(R.id.cb_photosensitive).isChecked = false
        edit.click(R.id.btn_save_member)
        assertEquals(ctx.getString(R.string.family_saved), ShadowToast.getTextOfLatestToast())
        assertEquals(8, FamilyPrefs.list().size)
        // Only role, sensitivity and tags change; id, name, birth year and skin type stay as
        // stored.
        assertEquals(first.copy(role = "adult", uvSensitivity = 4, tags = emptyList()),
            FamilyPrefs.list().first())

        // A member deleted while its form is open is saved as a new one.
        val gone = FamilyPrefs.list().last()
        val again = Robolectric.buildActivity(FamilyMemberActivity::class.java,
            Intent(intent).putExtra(FamilyMemberActivity.EXTRA_MEMBER_ID, gone.id)).setup().get()
        // Removing the member after its form opened makes the save below take the add path.
        FamilyPrefs.remove(gone.id)
        again.click(R.id.btn_save_member)
        // The count returns to 8 and the re-added member, with the same name, is last, under a new
        // id.
        assertEquals(listOf(8, "m6"), FamilyPrefs.list().let { listOf(it.size, it.last().name) })
        assertFalse(FamilyPrefs.list().any { it.id == gone.id })

        // Changing only the name keeps a sensitive role and a birth year before 2010.
        val sensitive = FamilyPrefs.list()[1].copy(role = "sensitive", birthYear = 1985).also(FamilyPrefs::update)
        val rename = Robolectric.buildActivity(FamilyMemberActivity::class.java,
            Intent(intent).putExtra(FamilyMemberActivity.EXTRA_MEMBER_ID, sensitive.id)).setup().get()
        rename.v<EditText>(R.id.et_name).setText("小敏")
        rename.click(R.id.btn_save_member)
        assertEquals(sensitive.copy(name = "小敏"), FamilyPrefs.getById(sensitive.id))
    }
}
