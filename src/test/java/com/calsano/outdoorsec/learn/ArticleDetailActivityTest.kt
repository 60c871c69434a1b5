/*
 * Opens ArticleDetailActivity with an article id extra and checks the title and the rows of its
 * detail RecyclerView. rows() binds every adapter position itself, so rows that aren't laid out
 * are read too. An unknown or null id falls back to the first article, and the back view finishes
 * the activity.
 */
package com.calsano.outdoorsec.learn

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calsano.outdoorsec.App
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.learn.ArticleDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleDetailActivityTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * putExtra with a null String stores a null extra, which the second test uses as the
     * missing-id case.
     */
    private fun launch(id: String?) = Robolectric.buildActivity(ArticleDetailActivity::class.java,
        Intent(app, ArticleDetailActivity::class.java).putExtra(ArticleDetailActivity.EXTRA_ARTICLE_ID, id)).setup().get()

    /** The text of each row as the list's adapter binds it; a bullet block gives its bullets joined by "|". */
    private fun ArticleDetailActivity.rows(): List<String> {
        val rv = findViewById<RecyclerView>(R.id.rv_detail)
        val adapter = rv.adapter!!
        // Creates and binds a fresh holder per position, independent of what is on screen. Each
        // row must be a TextView or a group whose children are all TextViews, or the casts fail.
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(rv, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }.map { row ->
            if (row is TextView) row.text.toString()
            else (row as ViewGroup).let { g -> (0 until g.childCount).joinToString("|") { (g.getChildAt(it) as TextView).text } }
        }
    }

    @Test
    fun articleShowsTitleThenSubtitleHeadingsParagraphsAndBulletsInOrder() {
        val a = launch("basic_uv")
        assertEquals("紫外线指数怎么看", a.findViewById<TextView>(R.id.tv_detail_title).text.toString())
        val rows = a.rows()
        // The list is laid out on screen from its first row.
        val first = a.findViewById<RecyclerView>(R.id.rv_detail).getChildAt(0) as TextView
        assertEquals(rows[0], first.text.toString())
        assertEquals("了解 UV 指数分级，是科学防晒的第一步。", rows[0])
        assertEquals("指数分级标准", rows[1])
        assertTrue(rows[2].startsWith("紫外线指数（UV Index）"))
        // Row 3 is a bullet block of five bullets, one per UV level band.
        assertEquals(5, rows[3].split("|").size)
        assertTrue(rows[3].startsWith("• 0-2 级（低）"))
        // A section without a heading goes straight to its paragraph.
        assertTrue(rows[4].startsWith("整体规律"))
        assertEquals("与晒伤时间的关系", rows[5])
        // Rows 7 and 8 are bullet blocks of two bullets and one bullet.
        assertEquals(listOf(2, 1), listOf(rows[7].split("|").size, rows[8].split("|").size))
        // Row 9 is the last heading; eleven rows in all means two rows follow it.
        assertEquals(listOf("补充影响因素", 11), listOf(rows[9], rows.size))
        a.findViewById<TextView>(R.id.btn_back).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun unknownOrMissingIdOpensTheFirstArticle() {
        assertEquals("紫外线指数怎么看", launch("no_such").findViewById<TextView>(R.id.tv_detail_title).text.toString())
        assertEquals("紫外线指数怎么看", launch(null).findViewById<TextView>(R.id.tv_detail_title).text.toString())
    }
}
