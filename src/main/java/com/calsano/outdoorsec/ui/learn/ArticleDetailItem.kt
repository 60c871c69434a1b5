/*
 * One display row of an article detail list; each subclass gets its own adapter view type.
 */
package com.calsano.outdoorsec.ui.learn

sealed class ArticleDetailItem {
    data class Subtitle(val text: String) : ArticleDetailItem()
    data class Heading(val text: String) : ArticleDetailItem()
    data class Paragraph(val text: String) : ArticleDetailItem()
    data class Bullets(val items: List<String>) : ArticleDetailItem()
}
