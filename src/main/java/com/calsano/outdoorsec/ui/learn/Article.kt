/*
 * Article record holding the title, brief and sections shown on the detail screen.
 */
package com.calsano.outdoorsec.ui.learn

data class Article(
    val id: String,
    val categoryId: String,
    val title: String,
    val summary: String,
    val brief: String,
    val sections: List<ArticleSection>,
)
