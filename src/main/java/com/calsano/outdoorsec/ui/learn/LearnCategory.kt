package com.calsano.outdoorsec.ui.learn

/** 科普分类：id 与 Article.categoryId 对应，title 仅用于展示。 */
data class LearnCategory(
    val id: String,
    val title: String,
)
