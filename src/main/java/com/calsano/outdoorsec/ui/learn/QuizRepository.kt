/*
 * Supplies a fixed, in-memory list of five sun-protection quiz questions, each with three options,
 * which QuizViewModel reads directly. Nothing loads or changes the list at runtime, so any edit
 * here changes the quiz for every session.
 */
package com.calsano.outdoorsec.ui.learn

object QuizRepository {

    /**
     * Ids run 1 to 5 in list order, but QuizViewModel indexes by list position, not id. Every
     * question has exactly three options, matching the 0..2 range that select accepts.
     */
    val questions = listOf(
        QuizQuestion(
            id = 1,
            prompt = "阴天是否需要防晒？",
            options = listOf("A. 不需要，没有太阳", "B. 需要，UV 仍可穿透云层", "C. 只在夏天需要"),
            correctIndex = 1,
            explanation = "约 80% 的 UV 可穿透薄云，阴天仍需基础防晒。"
        ),
        QuizQuestion(
            id = 2,
            prompt = "防晒霜应在出门前多久涂抹？",
            options = listOf("A. 出门前 15～20 分钟", "B. 到达户外后再涂", "C. 前一天晚上涂"),
            correctIndex = 0,
            explanation = "提前涂抹有助于形成均匀防护膜，到达户外后再涂已有一段暴露时间。"
        ),
        QuizQuestion(
            id = 3,
            prompt = "SPF 50 比 SPF 30 防护时长约长多少？",
            options = listOf("A. 约 2 倍", "B. 略有提升，不能成倍延长", "C. 完全一样"),
            correctIndex = 1,
            explanation = "SPF 数值提升只增加有限 UV 过滤比例，仍需每 2 小时左右补涂。"
        ),
        QuizQuestion(
            id = 4,
            prompt = "儿童户外防晒应优先选择？",
            options = listOf("A. 成人同款高倍数即可", "B. 物理防晒+遮阳帽+避正午", "C. 无需专门防护"),
            correctIndex = 1,
            explanation = "儿童皮肤更薄，建议物理遮挡配合温和防晒，避免正午高强度 UV。"
        ),
        QuizQuestion(
            id = 5,
            prompt = "游泳或大量出汗后应？",
            options = listOf("A. 等回家再补涂", "B. 立即补涂防水型防晒", "C. 用毛巾擦干即可"),
            correctIndex = 1,
            explanation = "水浸和摩擦会大幅降低防晒效果，出水或擦汗后应尽快补涂。"
        )
    )
}
