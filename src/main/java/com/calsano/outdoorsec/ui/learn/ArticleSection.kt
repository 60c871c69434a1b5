/*
 * One article section: optional heading, paragraphs, then bullets defaulting empty.
 */
package com.calsano.outdoorsec.ui.learn

data class ArticleSection(
    val heading: String?,
    val paragraphs: List<String>,
    val bullets: List<String> = emptyList(),
)
