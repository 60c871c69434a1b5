/*
 * Holds a fixed, in-memory library of sun-protection reading material: four categories and the
 * articles filed under them, with each article split into sections of optional heading, paragraphs
 * and bullets. Both lists are built once when the object is first used and never change
 * afterwards, so every caller sees the same data in the same order. A caller usually shows the
 * categories, passes a chosen category id to articlesOf to list its articles, then passes an
 * article id to findById to open it. The two lookups are linked only by the string ids stored in
 * each Article.
 */
package com.calsano.outdoorsec.ui.learn

/**
 * A Kotlin object, so there is exactly one instance, and its property initializers run the first
 * time any member is touched. All lookups are linear scans over the seventeen articles below,
 * which is cheap at this size. Nothing here reads files, the network or user state, and nothing
 * ever adds, removes or edits an entry. findById searches the same list as articlesOf, so an id
 * listed by articlesOf always resolves to that same article. For an id that matches nothing, such
 * as an empty string, findById returns the first entry, "basic_uv".
 */
object ArticleRepository {

    /**
     * The order here is the order callers receive, so it decides the order in which categories are
     * shown. Each id must match, exactly and case-sensitively, the categoryId used by the articles
     * in allArticles. A category with no matching articles would get an empty list from articlesOf
     * instead of an error. Going by the counts in the section markers below, the four ids hold 6,
     * 5, 3 and 3 articles, which adds up to the 17 entries in allArticles. The second field is
     * only display text and is never used for lookups.
     */
    val categories: List<LearnCategory> = listOf(
        LearnCategory("basic", "防晒基础"),
        LearnCategory("misconception", "避雷误区"),
        LearnCategory("sunburn", "晒后修复"),
        LearnCategory("product", "产品选购")
    )

    /**
     * Articles are grouped by category and kept in display order. Each group is marked by a
     * comment that gives its article count, and that count must be updated by hand whenever an
     * entry is added or removed. Every id is unique, and findById depends on that because it
     * returns the first match. Some sections have a null heading and only continue the section
     * before them. Some pass an empty paragraphs list and put everything in bullets. Others leave
     * out bullets altogether, which is possible only because ArticleSection gives bullets a
     * default value. The list is not empty, so first() in findById cannot throw.
     */
    private val allArticles: List<Article> = listOf(
        // ── 防晒基础（6 篇）──────────────────────────────────────
        Article(
            id = "basic_uv", categoryId = "basic",
            title = "紫外线指数怎么看",
            summary = "UVI 1-2 低 · 3-5 中等 · 6-7 强 · 8+ 极强",
            brief = "了解 UV 指数分级，是科学防晒的第一步。",
            sections = listOf(
                ArticleSection(
                    heading = "指数分级标准",
                    paragraphs = listOf(
                        "紫外线指数（UV Index）是衡量地表紫外线强度的指标，共分为 5 个等级。"
                    ),
                    bullets = listOf(
                        "0-2 级（低）：紫外线强度弱，正常户外活动基本无损伤风险，基础防护即可。",
                        "3-5 级（中等）：强度适中，敏感肌与儿童需注意防护，外出建议涂抹防晒。",
                        "6-7 级（高）：强度偏高，皮肤晒伤风险提升，需做好涂抹 + 遮挡双重防护。",
                        "8-10 级（很高）：强度高，未防护皮肤短时间即可晒伤，尽量减少正午外出。",
                        "11 级以上（极高）：强度极强，户外暴晒伤害显著，非必要不外出，必须外出时需全副防护。"
                    )
                ),
                ArticleSection(
                    heading = null,
                    paragraphs = listOf(
                        "整体规律：指数越高，皮肤被晒伤所需时间越短，防护等级也应相应提高。"
                    )
                ),
                ArticleSection(
                    heading = "与晒伤时间的关系",
                    paragraphs = listOf(
                        "未经防护的皮肤，晒伤速度与紫外线强度直接相关："
                    ),
                    bullets = listOf(
                        "UV 3 时：约 30-60 分钟可能出现泛红晒伤。",
                        "UV 8 时：仅需 15-25 分钟即可造成皮肤红斑、灼热。"
                    )
                ),
                ArticleSection(
                    heading = null,
                    paragraphs = listOf(
                        "肤色较深者因黑色素保护，耐受时间会略长，但仅能降低晒伤风险，无法抵御 UVA 导致的光老化，因此仍需坚持防晒。"
                    )
                ),
                ArticleSection(
                    heading = "补充影响因素",
                    paragraphs = listOf(
                        "海拔每上升 1000 米，紫外线强度增加约 10%；纬度越低、夏季正午时段，紫外线强度越高；雨后初晴、雪地 / 水面环境会因反射叠加，紫外线强度大幅提升。"
                    )
                )
            )
        ),

        Article(
            id = "basic_spf", categoryId = "basic",
            title = "SPF 与 PA 值解读",
            summary = "防 UVB 与 UVA 的双指标",
            brief = "选对防晒倍数，避免过度或不足的防护。",
            sections = listOf(
                ArticleSection(
                    heading = "SPF 含义",
                    paragraphs = listOf(
                        "SPF 是针对 UVB（中波紫外线，致红致伤）的防护时长倍数，代表皮肤抵御晒伤的时间延长倍率。",
                        "计算公式：防护时长 = 皮肤自身晒伤时间 × SPF 值。以健康黄种人平均 20 分钟晒伤为例，SPF30 约可延长至 20×30=600 分钟（10 小时）。",
                        "场景建议：日常通勤、室内办公选 SPF30 通常足够；长时间户外、海边、高原建议 SPF50+。",
                        "注意：实验室数据为理想状态，实际使用中因出汗、摩擦、用量不足，防护时长会打折扣，需按时补涂。"
                    )
                ),
                ArticleSection(
                    heading = "PA 含义",
                    paragraphs = listOf(
                        "PA 是针对 UVA（长波紫外线，致黑致老）的防护能力评级，「+」号越多，防护 UVA 的能力越强、有效时间越久。",
                        "等级对应：PA+（轻度防护）、PA++（中度防护）、PA+++（高强防护）、PA++++（超强防护）。",
                        "核心作用：UVA 是导致皮肤晒黑、长斑、皱纹松弛的主要原因，穿透力强、全年强度稳定，防晒必须同步兼顾 UVB 与 UVA，优先选择「广谱防晒」产品。"
                    )
                )
            )
        ),

        Article(
            id = "basic_apply", categoryId = "basic",
            title = "防晒霜正确涂抹方法",
            summary = "一元硬币大小 · 提前 15 分钟",
            brief = "涂抹量不足是防晒失效的最常见原因。",
            sections = listOf(
                ArticleSection(
                    heading = "用量标准",
                    paragraphs = listOf(
                        "防晒力的发挥与用量直接挂钩，用量不足会导致实际防护指数大幅下降："
                    ),
                    bullets = listOf(
                        "面部：单次用量约一枚一元硬币大小（约 1 克），额头、鼻梁、颧骨等高光部位可适当加量。",
                        "全身：单次全身涂抹约 30 毫升，相当于一小杯的量。",
                        "易遗漏部位：耳后、脖颈、下颌线、手背、脚背、头皮发缝处，都需要均匀覆盖。"
                    )
                ),
                ArticleSection(
                    heading = "涂抹技巧",
                    paragraphs = emptyList(),
                    bullets = listOf(
                        "时机：出门前 15-30 分钟涂抹，给防晒剂足够时间在皮肤表面成膜，形成稳定防护层。",
                        "手法：顺着皮肤纹理均匀推开，不要反复揉搓打圈，避免破坏成膜结构；眼周可选用专用眼部防晒，避开眼睑内侧。",
                        "补涂：根据场景按时补涂，补涂前尽量擦干面部汗水、油脂，保证成膜效果；带妆时可用防晒喷雾或防晒粉饼辅助补涂。"
                    )
                )
            )
        ),

        Article(
            id = "basic_phys_chem", categoryId = "basic",
            title = "物理防晒与化学防晒",
            summary = "反射 vs 吸收",
            brief = "两种防晒机制各有优劣，可按场景选择。",
            sections = listOf(
                ArticleSection(
                    heading = "物理防晒",
                    paragraphs = emptyList(),
                    bullets = listOf(
                        "原理：以氧化锌、二氧化钛为主要成分，通过反射、散射紫外线的方式起到防护作用，相当于在皮肤表面搭一层「反光盾」。",
                        "优点：温和不刺激，稳定性强，不易过敏，上脸即可起效，无需等待成膜。",
                        "缺点：质地偏厚重，容易泛白、闷肤，部分产品会有搓泥问题；高倍物理防晒可能加重皮肤负担。",
                        "适合人群：敏感肌、屏障受损肌、孕妇、6 个月以上儿童，以及短时间户外场景。"
                    )
                ),
                ArticleSection(
                    heading = "化学防晒",
                    paragraphs = emptyList(),
                    bullets = listOf(
                        "原理：通过紫外线吸收剂，将光能转化为无害的热能释放，相当于在皮肤里装「能量转换器」。",
                        "优点：质地轻薄水润，成膜后无泛白，肤感清爽，适合日常通勤与化妆打底。",
                        "缺点：部分成分可能引发皮肤敏感，需要提前 15-30 分钟涂抹成膜；长时间强紫外线照射下，部分吸收剂会缓慢降解，需按时补涂。",
                        "适合人群：健康肤质、油皮 / 混油皮，日常通勤、运动等场景。"
                    )
                ),
                ArticleSection(
                    heading = "补充：物化结合防晒",
                    paragraphs = listOf(
                        "融合物理防晒剂与化学防晒剂，兼顾温和度与清爽肤感，适配大多数普通肤质，是目前市面主流的产品类型。"
                    )
                )
            )
        ),

        Article(
            id = "basic_kids", categoryId = "basic",
            title = "儿童户外防晒要点",
            summary = "6 个月以下避免直射 · 物理遮挡为主",
            brief = "儿童皮肤更薄更敏感，紫外线防护需格外重视。",
            sections = listOf(
                ArticleSection(
                    heading = "分龄防护原则",
                    paragraphs = emptyList(),
                    bullets = listOf(
                        "6 个月以下婴儿：不建议使用防晒霜，以纯物理遮挡为核心，使用遮阳伞、婴儿车遮阳棚、宽檐帽、长袖透气防晒衣，避开上午 10 点 - 下午 4 点外出。",
                        "6 个月 - 2 岁：优先物理遮挡，可少量使用婴幼儿专用纯物理防晒霜，避开眼周与口周，回家后及时用温水清洁。",
                        "3 岁以上儿童：可选用儿童专用温和防晒，配合物理遮挡，户外活动每 1-2 小时补涂一次。"
                    )
                ),
                ArticleSection(
                    heading = "户外防护重点",
                    paragraphs = emptyList(),
                    bullets = listOf(
                        "时段选择：尽量安排上午 10 点前、下午 4 点后外出，避免正午紫外线高峰。",
                        "补涂规则：儿童新陈代谢快、出汗多，户外每 1 小时补涂一次；玩水后选择防水型防晒，出水擦干立即补涂。",
                        "晒后护理：用 30℃左右温水清洁皮肤，涂抹温和的婴儿保湿霜舒缓；出现红肿、水疱、哭闹不止时，及时就医，勿自行涂抹药膏。"
                    )
                )
            )
        ),

        Article(
            id = "basic_elder", categoryId = "basic",
            title = "中老年人防晒注意",
            summary = "皮肤变薄更脆弱 · 注重保湿与频繁补涂",
            brief = "皮肤修复力下降，更需预防光老化与日晒损伤。",
            sections = listOf(
                ArticleSection(
                    heading = "防晒必要性",
                    paragraphs = listOf(
                        "中老年人皮肤角质层变薄、屏障功能减弱、黑色素代谢变慢，紫外线不仅会造成晒伤，更会加速老年斑、皱纹、皮肤松弛的形成，甚至增加皮肤病变风险。长期户外劳作、活动的人群，防护优先级更高。"
                    )
                ),
                ArticleSection(
                    heading = "重点防护部位",
                    paragraphs = listOf(
                        "除面部外，手背、脖颈、头皮、前臂等常年暴露部位极易忽略，也是老年斑高发区域，需同步做好防晒。"
                    )
                ),
                ArticleSection(
                    heading = "产品与护理建议",
                    paragraphs = emptyList(),
                    bullets = listOf(
                        "产品选择：优先选滋润型、温和配方的防晒产品，避免强清爽型导致皮肤拔干；敏感肌选物理防晒或低敏配方。",
                        "搭配防护：日常出行搭配宽檐帽、遮阳伞，减少直晒；有皮肤基础疾病（如脂溢性皮炎、白斑）的人群，需遵医嘱严格防晒。",
                        "晒后修护：晒后加强保湿滋润，用温和的润肤霜涂抹全身；出现持续红斑、脱屑、瘙痒及时就医，不要自行涂抹激素类药膏。"
                    )
                )
            )
        ),

        // ── 避雷误区（5 篇）──────────────────────────────────────
        Article(
            id = "misconception_cold", categoryId = "misconception",
            title = "误区：阴天不用防晒",
            summary = "云层无法完全阻挡 UV · 阴天 UV 可达 3-5",
            brief = "云层无法完全阻挡紫外线，阴天晒伤并不少见。",
            sections = listOf(
                ArticleSection(
                    heading = "真相",
                    paragraphs = listOf(
                        "穿透能力：多达 80% 的紫外线可穿透薄云、薄雾，即使是厚重阴天，仍有大量 UVA 可以到达地面。阴天 UV 指数通常可达 3-5，属于中等强度，长期累积依然会造成晒黑与光老化。",
                        "特殊情况：雨后初晴时，雨水冲刷掉空气中的尘埃颗粒，紫外线穿透力大幅增强；加上地面积水的反射作用，紫外线强度甚至可能超过晴天正午。",
                        "补充提示：UVA 全年强度稳定，不受季节、天气影响，冬季阴天同样需要基础防晒，否则会悄悄加速皮肤老化。"
                    )
                )
            )
        ),

        Article(
            id = "misconception_indoor", categoryId = "misconception",
            title = "误区：室内不需要防晒",
            summary = "玻璃挡 UVB 不挡 UVA · 靠窗 1 米高暴露区",
            brief = "窗边和长时间屏幕前的紫外线仍需关注。",
            sections = listOf(
                ArticleSection(
                    heading = "真相",
                    paragraphs = listOf(
                        "玻璃的防护局限：普通玻璃、钢化玻璃可阻挡大部分 UVB，但 UVA 穿透率可达 80% 以上。长期靠窗办公、居家靠窗久坐，皮肤会持续受到 UVA 照射，逐渐暗沉、长斑、松弛。",
                        "通勤驾车场景：汽车前挡风为夹层玻璃，防护能力较强；但侧窗、后挡多为普通钢化玻璃，UVA 大量穿透，是单侧脸晒黑、长斑的重要原因。",
                        "补充说明：距离窗户越近，紫外线强度越高，1 米以内属于高暴露区域；高层办公楼海拔更高，紫外线强度比低层建筑更强。长期室内办公者，靠窗位置建议涂抹基础防晒或搭配纱帘遮挡。"
                    )
                )
            )
        ),

        Article(
            id = "misconception_dark", categoryId = "misconception",
            title = "误区：皮肤黑不怕晒",
            summary = "黑色素不能完全挡 UVA · 所有人需防晒",
            brief = "深色皮肤晒伤风险较低，但光老化风险依然存在。",
            sections = listOf(
                ArticleSection(
                    heading = "真相",
                    paragraphs = listOf(
                        "黑色素的局限：黑色素可吸收部分 UVB，降低晒伤红斑的概率，深色皮肤的晒伤耐受时间约为浅色皮肤的 2-3 倍。但黑色素无法完全阻挡 UVA，长波紫外线依然可以穿透真皮层，造成胶原流失、色斑沉淀、皮肤松弛。",
                        "深色皮肤的防晒痛点：皮肤越黑，晒后色素沉着越明显，痘印、炎症后色沉更难消退；长期不防晒，同样会出现皱纹、下垂等光老化表现，皮肤癌风险也会随日晒累积上升。",
                        "结论：所有人无论肤色，都应做好基础防晒，不仅是防晒伤，更是防衰老、防色斑。"
                    )
                )
            )
        ),

        Article(
            id = "misconception_foundation", categoryId = "misconception",
            title = "误区：带防晒的粉底就够了",
            summary = "底妆用量仅 1/4 · 实际 SPF 远低于标注",
            brief = "底妆防晒用量远达不到标注防护力。",
            sections = listOf(
                ArticleSection(
                    heading = "真相",
                    paragraphs = listOf(
                        "用量缺口：日常底妆的实际涂抹量约为防晒标准用量的 1/4，粉底通常仅 0.5g 左右，远达不到面部防晒 1g 的用量要求。标注 SPF30 的粉底，实际防护力仅相当于 SPF10 甚至更低，只能满足极短时间的弱紫外线环境。",
                        "气垫、粉饼的局限：气垫、散粉、粉饼类产品用量更少，防晒作用微乎其微，无法作为主力防晒。",
                        "正确做法：防晒是护肤的最后一步，必须单独足量涂抹；带防晒值的底妆仅能作为辅助加成，不能替代防晒霜。补妆时用带防晒的粉饼，也无法替代防晒补涂的作用。"
                    )
                )
            )
        ),

        Article(
            id = "misconception_once", categoryId = "misconception",
            title = "误区：早上涂一次全天有效",
            summary = "出汗摩擦都损耗 · 2-3 小时补涂一次",
            brief = "出汗、摩擦、时间流逝都会降低防晒效果。",
            sections = listOf(
                ArticleSection(
                    heading = "真相",
                    paragraphs = listOf(
                        "失效原因：防晒霜的防护力会随时间自然衰减，化学防晒剂会被紫外线逐步分解；同时出汗、擦拭、皮肤油脂分泌、衣物摩擦都会加速防晒膜的脱落，导致防护力下降。"
                    )
                ),
                ArticleSection(
                    heading = "补涂频率参考",
                    bullets = listOf(
                        "室内办公：4 小时补涂一次",
                        "日常通勤：2-3 小时补涂一次",
                        "户外 / 运动：1-2 小时补涂一次"
                    ),
                    paragraphs = emptyList()
                ),
                ArticleSection(
                    heading = "特殊场景",
                    paragraphs = listOf(
                        "游泳、大量出汗后，即使是防水型防晒，出水擦干后也应立即补涂；防水防晒并非永久防水，浸泡后防护力会下降。"
                    )
                )
            )
        ),

        // ── 晒后修复（3 篇）──────────────────────────────────────
        Article(
            id = "sunburn_cool", categoryId = "sunburn",
            title = "晒后立即冷敷处理",
            summary = "降温 10-15 分钟 · 禁忌冰块直触",
            brief = "晒伤后第一时间降温是修复的关键步骤。",
            sections = listOf(
                ArticleSection(
                    heading = "冷敷方法",
                    paragraphs = listOf(
                        "核心原理：晒后皮肤温度升高、毛细血管扩张，及时冷敷可收缩血管、减轻炎症反应，缓解灼热红肿，避免损伤加深。",
                        "操作方式：用常温凉水冲洗，或用冰袋包裹干净毛巾冷敷患处，每次 10-15 分钟，间隔半小时可重复操作，直至灼热感明显消退。也可使用冷藏的生理盐水、舒缓型医用敷料湿敷。",
                        "禁忌：绝对避免冰块直接接触皮肤，低温会加重屏障损伤，甚至造成冻伤；敏感肌优先用常温凉水，避免过度冷刺激。"
                    )
                ),
                ArticleSection(
                    heading = "注意事项",
                    paragraphs = emptyList(),
                    bullets = listOf(
                        "晒后 24 小时内：避免热水洗脸、蒸桑拿、泡澡，避免使用皂基洁面、磨砂膏、去角质产品，严禁用力摩擦皮肤。",
                        "分级应对：轻度泛红灼热可自行冷敷舒缓；出现严重红肿、疼痛、水疱、发热，需及时就医，勿自行涂抹药膏。"
                    )
                )
            )
        ),

        Article(
            id = "sunburn_product", categoryId = "sunburn",
            title = "晒后修复产品选择",
            summary = "芦荟 · 烟酰胺 · 神经酰胺 · 避酒精酸类",
            brief = "选对修复成分，加速皮肤恢复。",
            sections = listOf(
                ArticleSection(
                    heading = "推荐成分",
                    paragraphs = emptyList(),
                    bullets = listOf(
                        "芦荟胶：主打舒缓镇静，快速缓解皮肤灼热感，适合轻度晒伤、泛红不适。优先选高纯度、无香精酒精的纯芦荟胶，冷藏后使用效果更佳。",
                        "烟酰胺（2%-5% 低浓度）：帮助修复光损伤，抑制黑色素转移，预防晒后色素沉着，同时辅助修护皮肤屏障。注意急性期先不用，皮肤稳定后再用。",
                        "维生素 C 及其衍生物：强抗氧化，中和紫外线产生的自由基，减轻光老化损伤，改善晒后暗沉。皮肤泛红消退后使用，避开高浓度原型维 C。",
                        "透明质酸（玻尿酸）：大小分子结合，大分子在表层锁水，小分子深入补水，快速缓解晒后干燥紧绷。",
                        "神经酰胺、角鲨烷：补充皮肤脂质，修复受损的皮肤屏障，减少泛红、干痒、刺痛，强韧皮肤抵抗力。"
                    )
                ),
                ArticleSection(
                    heading = "避免成分",
                    paragraphs = listOf(
                        "晒后急性期严禁使用：酒精、果酸、水杨酸、高浓度维 A 醇、香精、高浓度功效成分。这类成分会剥脱角质、加重刺激，让本就受损的屏障雪上加霜。",
                        "护理原则：修复期间简化护肤步骤，以「清洁 + 保湿 + 舒缓」为主，不要叠加多种功效产品，给皮肤减负。"
                    )
                )
            )
        ),

        Article(
            id = "sunburn_timeline", categoryId = "sunburn",
            title = "晒后修复时间线",
            summary = "0-24h 急救 · 1-3 天修护 · 3-7 天恢复",
            brief = "按阶段护理，避免二次伤害。",
            sections = listOf(
                ArticleSection(
                    heading = "0-24 小时（急救舒缓期）",
                    paragraphs = listOf(
                        "核心目标：降温、舒缓、补水，控制炎症。",
                        "护理要点：及时冷敷降温；用温和的氨基酸洁面、30℃左右温水清洁；涂抹舒缓保湿产品（如芦荟胶、修护保湿霜）；充分补水，多喝温水；禁止化妆、去角质、摩擦皮肤。小水疱不要挑破，让其自然吸收。"
                    )
                ),
                ArticleSection(
                    heading = "1-3 天（屏障修护期）",
                    paragraphs = listOf(
                        "核心目标：修复屏障，加强保湿，预防脱皮。",
                        "护理要点：可叠加神经酰胺、积雪草类修护精华；用滋润度足够的保湿霜锁水；严格防晒，优先物理遮挡，避免二次晒伤；皮肤开始脱皮时，禁止手撕，让其自然脱落。"
                    )
                ),
                ArticleSection(
                    heading = "3-7 天（维稳恢复期）",
                    paragraphs = listOf(
                        "核心目标：维稳肌肤，预防色沉，逐步恢复正常护肤。",
                        "护理要点：皮肤无泛红刺痛后，可加入低浓度美白成分预防晒黑；恢复日常护肤流程，仍以温和为主；持续严格防晒，此时皮肤对紫外线格外敏感，极易晒黑长斑；可每周敷 2-3 次保湿面膜，不要过度频繁。"
                    )
                ),
                ArticleSection(
                    heading = "补充提示",
                    paragraphs = listOf(
                        "若 7 天后仍有持续泛红、刺痛、色素沉着明显，或出现水疱破溃、感染迹象，建议及时就医。"
                    )
                )
            )
        ),

        // ── 产品选购（3 篇）──────────────────────────────────────
        Article(
            id = "product_sunscreen", categoryId = "product",
            title = "如何挑选防晒霜",
            summary = "按场景选 SPF/PA · 按肤质选质地",
            brief = "按场景、肤质和需求选择合适产品。",
            sections = listOf(
                ArticleSection(
                    heading = "按场景选",
                    paragraphs = emptyList(),
                    bullets = listOf(
                        "日常通勤（室内为主、短时间户外）：SPF30 PA+++ 即可，优先选轻薄乳液 / 凝胶质地、成膜快、不泛白的产品，物化结合或化学防晒都可。",
                        "户外运动（长时间户外、出汗多）：必须选 SPF50+ PA++++，且具备防水防汗配方；每 1-2 小时补涂一次，保证防护持续。",
                        "海边沙滩 / 高原：紫外线强度高 + 水面 / 地面反射，选高倍防水型防晒，配合防晒衣、帽子、墨镜双重防护；每 1 小时补涂一次，出水后立即补涂。"
                    )
                ),
                ArticleSection(
                    heading = "按肤质选",
                    paragraphs = emptyList(),
                    bullets = listOf(
                        "油皮 / 混油皮：选无油配方、清爽凝胶 / 乳液质地、哑光成膜的产品，避免闷痘泛油；优先选成膜速度快的化学或物化结合防晒。",
                        "干皮：选添加玻尿酸、神经酰胺、角鲨烷等保湿成分的霜状防晒，避免拔干起皮；优先选滋润型乳液 / 霜体质地。",
                        "敏感肌：优选纯物理防晒，或标注「无香精、无酒精、敏感肌可用」的温和配方；首次使用先在耳后 / 下颌线试敏，无不适再全脸使用。"
                    )
                )
            )
        ),

        Article(
            id = "product_clothes", categoryId = "product",
            title = "防晒衣物 UPF 值解读",
            summary = "UPF50+ 透射率<2% · 深色密织防晒更佳",
            brief = "物理遮挡是最可靠的防晒方式之一。",
            sections = listOf(
                ArticleSection(
                    heading = "UPF 标准",
                    paragraphs = listOf(
                        "UPF 即紫外线防护系数，是衡量纺织品防晒能力的指标，数值越高，紫外线透过率越低。"
                    ),
                    bullets = listOf(
                        "UPF50+：最高防护等级，紫外线透过率不足 1/50（<2%），适合高强度户外、海边、高原等场景。",
                        "UPF30+：紫外线透过率约 1/30，适合日常通勤、散步等中等强度活动。"
                    )
                ),
                ArticleSection(
                    heading = null,
                    paragraphs = listOf(
                        "标准依据：我国国标 GB/T 18830 规定，只有 UPF≥40 的纺织品，才能称为「防紫外线产品」。"
                    )
                ),
                ArticleSection(
                    heading = "选购要点",
                    paragraphs = emptyList(),
                    bullets = listOf(
                        "看标识：优先选正规品牌、吊牌明确标注 UPF 值与执行标准的产品，不要购买仅宣传「防晒」却无参数的杂牌。",
                        "看面料：同等条件下，深色面料 > 浅色，密织面料 > 稀疏面料，厚面料 > 薄面料；涤纶、锦纶材质防晒效果优于纯棉。",
                        "穿着建议：防晒衣尽量选合身版型，覆盖肩颈、手臂等暴露部位；搭配宽檐帽、墨镜、口罩，防护效果更佳。",
                        "损耗提示：防晒衣反复洗涤、长期暴晒后，防晒涂层会逐渐损耗，防护力下降，建议每年更换新的防晒衣。"
                    )
                )
            )
        ),

        Article(
            id = "product_sunglasses", categoryId = "product",
            title = "太阳镜防 UV 选择",
            summary = "UV400 起步 · 灰色最自然 · 避免无标染色款",
            brief = "护眼也是防晒的重要一环。",
            sections = listOf(
                ArticleSection(
                    heading = "选择标准",
                    paragraphs = listOf(
                        "核心指标：优先选择标注「UV400」或「100% UV 防护」的墨镜，可阻挡 400nm 以下全部紫外线，完整覆盖 UVA 与 UVB，是合格防晒墨镜的基础门槛。",
                        "镜片颜色：镜片颜色深浅不影响防紫外线能力，只影响透光率与视觉效果。"
                    ),
                    bullets = listOf(
                        "灰色：色彩失真最小，视觉最自然，适合日常、开车。",
                        "茶色 / 棕色：滤除蓝光效果好，提升景物对比度，适合户外、徒步。",
                        "绿色：缓解视觉疲劳，舒适度高，适合日常佩戴。"
                    )
                ),
                ArticleSection(
                    heading = null,
                    paragraphs = listOf(
                        "避坑提醒：不要购买无 UV 标识的装饰性染色墨镜，深色镜片会让瞳孔放大，反而让更多紫外线进入眼睛，造成损伤。"
                    )
                ),
                ArticleSection(
                    heading = "使用场景",
                    paragraphs = emptyList(),
                    bullets = listOf(
                        "日常通勤、驾车：选偏光太阳镜，可减少路面、车身的反光眩光，提升驾驶安全性。",
                        "海边、户外：选 UV400 + 偏光镜片，对抗水面、地面的强反射，保护眼周皮肤与眼底。",
                        "雪地、高原：紫外线反射极强，必须佩戴专业防 UV 雪镜或高防护墨镜，预防雪盲症与眼部光损伤。"
                    )
                ),
                ArticleSection(
                    heading = "补充提示",
                    paragraphs = listOf(
                        "儿童也需佩戴正规儿童太阳镜，不要买玩具款；长时间户外可搭配宽檐帽，进一步加强眼部防护。"
                    )
                )
            )
        )
    )

    /**
     * Returns a new list holding, in their original order, only the articles whose categoryId
     * equals the given id. For example, "sunburn" gives three articles in this order:
     * sunburn_cool, sunburn_product, sunburn_timeline. For an id that is unknown, misspelled or in
     * different letter case, the result is simply an empty list, not an exception. The check is
     * exact string equality, so "Sunburn" matches nothing. The list is rebuilt by a full scan on
     * every call, and callers may keep it, because it is not tied to allArticles in any way.
     */
    fun articlesOf(categoryId: String): List<Article> =
        allArticles.filter { it.categoryId == categoryId }

    // Unknown ids fall back to the first article
    fun findById(id: String): Article =
        allArticles.firstOrNull { it.id == id } ?: allArticles.first()
}
