/*
 * Shows one article, looked up by the id passed in the launching intent. It flattens the article
 * into a list of ArticleDetailItem rows and hands that list to ArticleDetailAdapter in a vertical
 * RecyclerView. The brief comes first, then each section's heading, paragraphs and bullets in
 * order.
 */
package com.calsano.outdoorsec.ui.learn

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsano.outdoorsec.R

class ArticleDetailActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_ARTICLE_ID = "article_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_detail)

        // A missing extra becomes an empty string before the repository lookup.
        val articleId = intent.getStringExtra(EXTRA_ARTICLE_ID).orEmpty()
        val article = ArticleRepository.findById(articleId)

        findViewById<TextView>(R.id.tv_detail_title).text = article.title
        findViewById<TextView>(R.id.btn_back).setOnClickListener { finish() }

        val items = buildList<ArticleDetailItem> {
            add(ArticleDetailItem.Subtitle(article.brief))

            // A null or blank heading adds no row. A section's bullets form a single row, added
            // only when there is at least one bullet.
            article.sections.forEach { section ->
                section.heading?.takeIf { it.isNotBlank() }?.let { add(ArticleDetailItem.Heading(it)) }

                section.paragraphs.forEach { p ->
                    add(ArticleDetailItem.Paragraph(p))
                }

                if (section.bullets.isNotEmpty()) {
                    add(ArticleDetailItem.Bullets(section.bullets))
                }
            }
        }

        val rv = findViewById<RecyclerView>(R.id.rv_detail)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = ArticleDetailAdapter(items)
    }
}
