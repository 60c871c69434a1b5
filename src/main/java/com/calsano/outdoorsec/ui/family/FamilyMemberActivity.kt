/*
 * Creates or edits one family member. onCreate fills the role and birth-year spinners and preloads
 * the stored member when EXTRA_MEMBER_ID names one. It also wires buttons that step uvSensitivity.
 * Saving reads the form back and writes through FamilyPrefs, either updating the existing record
 * or adding a new one if the member cap allows. It then closes the screen.
 */
package com.calsano.outdoorsec.ui.family

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.calsano.outdoorsec.R

class FamilyMemberActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_MEMBER_ID = "extra_member_id"
    }

    /**
     * Member id from the launching intent; null means create mode.
     */
    private var editId: String? = null
    /**
     * Sensitivity shown and saved. The buttons keep it within 1 to 5, but a loaded value is used
     * as stored.
     */
    private var uvSensitivity = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_member)

        editId = intent.getStringExtra(EXTRA_MEMBER_ID)

        // Pairs of stored role value and shown label. Spinner positions index this list, so its
        // order maps the selection back to a role.
        val roles = listOf("adult" to "成人","child" to "儿童","elder" to "长辈","sensitive" to "敏感肌")
        val spRole = findViewById<Spinner>(R.id.sp_role)
        spRole.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, roles.map { it.second })

        // 106 entries from 2025 down to 1920, so position 0 is 2025.
        val years = (2025 downTo 1920).map { it.toString() }
        val spYear = findViewById<Spinner>(R.id.sp_birth_year)
        spYear.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, years)

        // 编辑模式：回显
        editId?.let { id ->
            FamilyPrefs.getById(id)?.let { m ->
                findViewById<EditText>(R.id.et_name).setText(m.name)
                // A role or year not in these lists gives -1, so the first entry is selected and
                // saving stores it.
                val ri = roles.indexOfFirst { it.first == m.role }
                spRole.setSelection(ri.coerceAtLeast(0))
                val yi = years.indexOf(m.birthYear.toString())
                spYear.setSelection(yi.coerceAtLeast(0))
                uvSensitivity = m.uvSensitivity
                findViewById<CheckBox>(R.id.cb_photosensitive)?.isChecked = m.tags.contains("photosensitive")
            }
        }

        val tvSens = findViewById<TextView>(R.id.tv_sensitivity_value)
        // Local helper so every sensitivity change refreshes the label.
        fun renderSens() { tvSens.text = uvSensitivity.toString() }
        renderSens()

        findViewById<Button>(R.id.btn_sens_down)?.setOnClickListener {
            uvSensitivity = (uvSensitivity - 1).coerceAtLeast(1); renderSens()
        }
        findViewById<Button>(R.id.btn_sens_up)?.setOnClickListener {
            uvSensitivity = (uvSensitivity + 1).coerceAtMost(5); renderSens()
        }

        findViewById<Button>(R.id.btn_save_member).setOnClickListener {
            val name   = findViewById<EditText>(R.id.et_name).text.toString()
            val role   = roles[findViewById<Spinner>(R.id.sp_role).selectedItemPosition].first
            // Parses the selected year string back to Int; every entry is numeric.
            val year   = findViewById<Spinner>(R.id.sp_birth_year).selectedItem.toString().toInt()
            val photoS = findViewById<CheckBox>(R.id.cb_photosensitive).isChecked
            val tags   = if (photoS) listOf("photosensitive") else emptyList()

            // Looked up again at save time, so a member removed meanwhile falls through to the add
            // branch.
            val existing = editId?.let { FamilyPrefs.getById(it) }
            if (existing != null) {
                FamilyPrefs.update(existing.copy(
                    name = name.ifBlank { existing.name },
                    role = role, birthYear = year,
                    uvSensitivity = uvSensitivity,
                    tags = tags
                ))
            } else {
                // The cap is checked only for new members: with 8 stored, a ninth is refused and
                // the screen stays open.
                if (FamilyPrefs.list().size >= FamilyMember.MAX_MEMBERS) {
                    Toast.makeText(this, R.string.family_limit, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // add takes no sensitivity or tags, so a second update applies them.
                FamilyPrefs.add(name, role, year, FamilyMember.SKIN_NATURAL).let {
                    FamilyPrefs.update(it.copy(uvSensitivity = uvSensitivity, tags = tags))
                }
            }
            Toast.makeText(this, R.string.family_saved, Toast.LENGTH_SHORT).show()
            // Reached only after a write; the cap path returns before this.
            finish()
        }
    }
}
