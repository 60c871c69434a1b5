/*
 * Renders a settings-style profile tab with these sections: an account card that switches between
 * login and logout, appearance choices (theme, skin tone, font scale) stored through UserPrefs,
 * and a protection-profile badge. It also shows a collapsible weekly summary with the latest
 * protection records, a cache-size readout with clearing, and privacy, feedback and version rows.
 * Each bind* method runs once in onViewCreated, looks up its views into lateinit fields and
 * attaches click handlers. refreshOnVisible then re-reads every stored value whenever the view is
 * created, resumed or un-hidden. Refresh methods check isInitialized or the view first, so a call
 * that arrives before binding is skipped instead of crashing. Picking a font scale recreates the
 * host activity, so the whole view tree and its bindings are built again.
 */
package com.calsano.outdoorsec.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.login.LoginActivity
import com.calsano.outdoorsec.ui.onboarding.OnboardingActivity
import com.calsano.outdoorsec.ui.outdoor.OutdoorTimerRepository
import com.calsano.outdoorsec.ui.profile.ProtectionProfilePrefs
import com.calsano.outdoorsec.ui.profile.ProtectionProfileSetupDialog
import com.calsano.outdoorsec.ui.profile.ProtectionRecord
import com.calsano.outdoorsec.ui.profile.ProtectionRecordRepository
import com.calsano.outdoorsec.ui.profile.ThemeBottomSheet
import com.calsano.outdoorsec.ui.profile.UserPrefs
import com.calsano.outdoorsec.ui.profile.UserSession
import com.calsano.outdoorsec.ui.webview.WebViewActivity
import com.calsano.outdoorsec.ui.widget.TabPromoCard
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * [我的] 页：账号卡片、外观设置、防护偏好、防护记录、数据与存储、关于。
 */
class ProfileFragment : Fragment() {

    /**
     * Assigned in bindProfileGroup and read by refreshProfileStatus, which is public and therefore
     * guards with isInitialized before using it.
     */
    private lateinit var tvProfileStatus: TextView

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_profile_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The promo card is bound first, with this tab's image, title and subtitle resources.
        TabPromoCard.bind(
            view.findViewById(R.id.tab_promo_card),
            R.drawable.img_tab_promo_profile,
            R.string.tab_promo_profile_title,
            R.string.tab_promo_profile_subtitle,
        )
        // The bind calls must run before refreshOnVisible below, because they assign the lateinit
        // fields the refresh methods check; a refresh that ran earlier would silently skip its
        // section.
        bindHero(view)
        bindTheme(view)
        bindSkinTone(view)
        bindFontScale(view)
        bindProfileGroup(view)
        bindRecordsGroup(view)
        bindDataGroup(view)
        bindLegalGroup(view)
        // 首次进入视图后立即刷新一次（onResume 也会再刷一次）
        refreshOnVisible()

        // 隐藏旧版"防护工具 / 科普资讯"内嵌区域
        view.findViewById<View?>(R.id.embed_tools)?.visibility = View.GONE
        // Both lookups are nullable with safe calls, so a layout without these containers is
        // tolerated.
        view.findViewById<View?>(R.id.embed_learn)?.visibility = View.GONE
    }

    /**
     * Since onResume follows onViewCreated, the first display refreshes twice; this is harmless
     * because every refresh overwrites values or rebuilds lists rather than appending.
     */
    override fun onResume() {
        super.onResume()
        // 从其他页面返回时刷新各状态值
        refreshOnVisible()
    }

    /**
     * Covers tabs switched by show/hide transactions, where onResume does not fire again; only the
     * change to visible triggers a refresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refreshOnVisible()
    }

    /**
     * 集中刷新所有可能变化的"状态值"，避免手动调用顺序被打散
     */
    private fun refreshOnVisible() {
        // Returns when no view exists, for example once the view has been destroyed.
        val root = view ?: return
        refreshHero(root)
        refreshProfileStatus(root)
        refreshStats(root)
        refreshRecords(root)
        // bindDataGroup doubles as the cache refresh: it re-looks up the size label, re-attaches
        // the same listener and recomputes the size, so calling it repeatedly has the same effect
        // as calling it once.
        bindDataGroup(root)
        updateThemeStyle(root)
        updateSkinToneStyle(root)
        updateFontScaleStyle(root)
    }

    // ============================================================
    //                      Hero · 账号卡片
    // ============================================================

    private lateinit var tvHeroTitle: TextView
    private lateinit var tvHeroSubtitle: TextView

    private fun bindHero(view: View) {
        tvHeroTitle = view.findViewById(R.id.tv_hero_title)
        tvHeroSubtitle = view.findViewById(R.id.tv_hero_subtitle)
        // Login state is checked at click time: logged-in users get the logout dialog, others go
        // to LoginActivity, and coming back from it runs onResume, which refreshes the hero.
        view.findViewById<View>(R.id.hero_block)?.setOnClickListener {
            if (UserSession.isLoggedIn) showLoggedInMenu()
            else startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
        refreshHero(view)
    }

    /**
     * 刷新用户名称与副标题（由登录状态决定）：
     * 已登录时显示昵称（昵称为空则显示脱敏手机号），未登录时显示默认昵称。
     */
    private fun refreshHero(view: View?) {
        // The view parameter is nullable because showLoggedInMenu passes the fragment's current
        // view property.
        if (view == null || !::tvHeroTitle.isInitialized) return
        if (UserSession.isLoggedIn) {
            val phone = UserSession.getUserPhone()
            val nick = UserSession.getNickname()
            // A blank nickname, including one that is only whitespace, falls back to
            // UserSession.maskPhone of the stored phone.
            tvHeroTitle.text = nick.ifBlank { UserSession.maskPhone(phone) }
            tvHeroSubtitle.text = getString(R.string.profile_logged_subtitle)
        } else {
            tvHeroTitle.text = getString(R.string.profile_default_nickname)
            tvHeroSubtitle.text = getString(R.string.profile_unlogged_subtitle)
        }
    }

    /**
     * 点击卡片时显示的管理菜单：当前只提供 [退出登录]。
     */
    private fun showLoggedInMenu() {
        AlertDialog.Builder(requireContext())
            .setTitle("账号已登录")
            .setMessage("是否退出当前登录？")
            .setPositiveButton("退出登录") { _, _ ->
                UserSession.clear()
                // Passes the live view property, which can be null if the view was torn down while
                // the dialog was open; refreshHero then leaves the labels alone.
                refreshHero(view)
                Toast.makeText(requireContext(), "已退出登录", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    // ============================================================
    //                      外观设置 · 主题
    // ============================================================

    private lateinit var tvThemeValue: TextView

    private fun bindTheme(view: View) {
        tvThemeValue = view.findViewById(R.id.tv_theme_value)
        view.findViewById<View>(R.id.row_theme)?.setOnClickListener {
            // The sheet is shown on parentFragmentManager under TAG_THEME; nothing here listens
            // for its result, so the label updates on the next refreshOnVisible.
            ThemeBottomSheet().show(parentFragmentManager, TAG_THEME)
        }
        updateThemeStyle(view)
    }

    private fun updateThemeStyle(view: View) {
        if (!::tvThemeValue.isInitialized) return
        tvThemeValue.text = themeLabel(UserPrefs.getThemeMode())
    }

    /**
     * Any stored mode other than "light" or "dark", including an unknown string, is shown as the
     * follow-system label.
     */
    private fun themeLabel(mode: String): String = when (mode) {
        "light" -> getString(R.string.sheet_theme_light)
        "dark" -> getString(R.string.sheet_theme_dark)
        else -> getString(R.string.sheet_theme_system)
    }

    // ============================================================
    //                      外观设置 · 肤色
    //
    // 单选分段按钮（fair / natural / dark），当前选中为品牌橙填充。
    // 选中后经 UserPrefs.setSkinTone 持久化。
    // ============================================================

    /** 维护 Id 与 Key 的映射 */
    private val skinButtons: Map<Int, String> = mapOf(
        R.id.btn_skin_fair to "fair",
        R.id.btn_skin_natural to "natural",
        R.id.btn_skin_dark to "dark",
    )

    /** 维护 ID 与 Key 的键值映射 */
    private val fontButtons: Map<Int, String> = mapOf(
        R.id.btn_font_small to "small",
        R.id.btn_font_normal to "normal",
        R.id.btn_font_large to "large",
    )

    private fun bindSkinTone(view: View) {
        skinButtons.forEach { (id, key) ->
            view.findViewById<TextView>(id)?.setOnClickListener {
                // Tapping the tone that is already selected returns early, skipping both the write
                // and the restyle.
                if (UserPrefs.getSkinTone() == key) return@setOnClickListener
                UserPrefs.setSkinTone(key)
                // Only the chips are restyled here; unlike the font scale, the activity is not
                // recreated.
                updateSkinToneStyle(view)
            }
        }
        updateSkinToneStyle(view)
    }

    private fun updateSkinToneStyle(view: View) {
        val current = UserPrefs.getSkinTone()
        // A missing button is skipped with return@forEach, which moves on to the next entry, so
        // the other chips still get styled.
        skinButtons.forEach { (id, key) ->
            val button = view.findViewById<TextView>(id) ?: return@forEach
            val selected = key == current
            button.setBackgroundResource(
                if (selected) R.drawable.bg_chip_orange else R.drawable.bg_chip_default
            )
            button.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (selected) R.color.text_on_brand else R.color.chip_default_text
                )
            )
            button.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    // ============================================================
    //                      外观设置 · 字号缩放
    //
    // 小/中/大三档分段按钮。选中后写入 UserPrefs 并触发
    // Activity.recreate() 生效。
    // 视觉样式复用 bg_chip_default / bg_chip_orange。
    // ============================================================

    private fun bindFontScale(view: View) {
        fontButtons.forEach { (id, key) ->
            view.findViewById<TextView>(id)?.setOnClickListener {
                // Returning early on the current key avoids a needless activity recreate.
                if (UserPrefs.fontScaleKey == key) return@setOnClickListener
                // The key is stored before recreate so the rebuilt activity and its new views read
                // the new scale.
                UserPrefs.setFontScale(key)
                // 重建后视图重新创建，按钮选中态随之刷新
                requireActivity().recreate()
            }
        }
        updateFontScaleStyle(view)
    }

    private fun updateFontScaleStyle(view: View) {
        // Reads the same fontScaleKey property the click handler compares against, so the
        // highlighted chip and the no-op check agree.
        val current = UserPrefs.fontScaleKey
        fontButtons.forEach { (id, key) ->
            val button = view.findViewById<TextView>(id) ?: return@forEach
            val selected = key == current
            button.setBackgroundResource(
                if (selected) R.drawable.bg_chip_orange else R.drawable.bg_chip_default
            )
            button.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (selected) R.color.text_on_brand else R.color.chip_default_text
                )
            )
            button.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    // ============================================================
    //                      防护偏好 · 档案 + 引导页
    // ============================================================

    private fun bindProfileGroup(view: View) {
        tvProfileStatus = view.findViewById(R.id.tv_profile_status)

        // [重新进入引导页]
        view.findViewById<View>(R.id.row_re_guide)?.setOnClickListener {
            // After onboarding finishes and this screen resumes, onResume refreshes all status
            // values.
            startActivity(OnboardingActivity.intent(requireContext()))}

        // [防护档案]：先弹确认框，再打开档案设置弹窗，结束后刷新状态徽章
        view.findViewById<View>(R.id.row_protection_profile)?.setOnClickListener {
            // Two steps: a confirmation dialog first, and only its positive button opens the
            // profile setup dialog.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.protection_profile_confirm_title)
                .setMessage(R.string.protection_profile_confirm_msg)
                .setPositiveButton(R.string.protection_profile_confirm_ok) { _, _ ->
                    ProtectionProfileSetupDialog.show(requireActivity()) {
                        // This callback uses the view captured at bind time to update the
                        // saved/unsaved badge as soon as setup ends.
                        refreshProfileStatus(view)
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        refreshProfileStatus(view)
    }

    /**
     * 刷新「已设置 / 未设置」徽章：文字与颜色随档案保存状态切换。
     */
    fun refreshProfileStatus(view: View?) {
        if (view == null || !::tvProfileStatus.isInitialized) return
        val saved = ProtectionProfilePrefs.isSaved
        tvProfileStatus.text =
            getString(if (saved) R.string.protection_profile_status_saved
            else R.string.protection_profile_status_unsaved)
        tvProfileStatus.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                // 已设置显示品牌橙，未设置显示次要文字色
                if (saved) R.color.brand_orange else R.color.text_secondary
            )
        )
    }

    // ============================================================
    //                      防护记录 · 折叠 + 汇总 + 历史
    //
    // 默认折叠，点击 header 切换 layout_records_content 显隐，
    // 展开态下 iv_records_expand 旋转 180° 提供方向反馈。
    //
    // 「本周活动汇总」数据源为 [OutdoorTimerRepository]，
    // 历史记录通过 [ProtectionRecordRepository.readAll] 读最近 8 条。
    // ============================================================

    private var recordsExpanded = false

    /**
     * Weekly summary labels, assigned together in bindRecordsGroup and filled by refreshStats.
     */
    private lateinit var tvStatTrips: TextView
    private lateinit var tvStatMinutes: TextView
    private lateinit var tvStatChecklist: TextView
    private lateinit var tvStatHighUv: TextView

    /**
     * Record-section views; applyRecordsExpand and refreshRecords use them directly, so
     * bindRecordsGroup must run first.
     */
    private lateinit var layoutRecordsContent: LinearLayout
    private lateinit var ivRecordsExpand: ImageView
    private lateinit var layoutRecordList: LinearLayout
    private lateinit var tvRecordEmpty: TextView

    private fun bindRecordsGroup(view: View) {
        layoutRecordsContent = view.findViewById(R.id.layout_records_content)
        ivRecordsExpand = view.findViewById(R.id.iv_records_expand)
        tvStatTrips = view.findViewById(R.id.tv_stat_weekly_trips)
        tvStatMinutes = view.findViewById(R.id.tv_stat_weekly_minutes)
        tvStatChecklist = view.findViewById(R.id.tv_stat_weekly_checklist)
        tvStatHighUv = view.findViewById(R.id.tv_stat_weekly_highuv)
        layoutRecordList = view.findViewById(R.id.layout_record_list)
        tvRecordEmpty = view.findViewById(R.id.tv_record_empty)

        view.findViewById<View>(R.id.row_records_toggle)?.setOnClickListener {
            // recordsExpanded is a plain field that is not written to savedInstanceState: a reused
            // fragment instance keeps its last state across view rebuilds, while a new instance
            // starts collapsed.
            recordsExpanded = !recordsExpanded
            applyRecordsExpand()}

        view.findViewById<View>(R.id.btn_clear_records)?.setOnClickListener {
            // Clearing has no confirmation step; the list is rebuilt at once, but the weekly stats
            // come from OutdoorTimerRepository and are not refreshed here.
            ProtectionRecordRepository.clearAll()
            refreshRecords(view)
            Toast.makeText(
                requireContext(),
                "防护记录已清空",
                Toast.LENGTH_SHORT
            ).show()
        }

        // Applies the current flag to freshly inflated views, so the arrow and content match it
        // from the start.
        applyRecordsExpand()
    }

    /**
     * 同步记录内容显隐与右侧箭头方向；展开态箭头旋转 180°。
     */
    private fun applyRecordsExpand() {
        // GONE rather than INVISIBLE, so the collapsed content takes up no space.
        layoutRecordsContent.visibility = if (recordsExpanded) View.VISIBLE else View.GONE
        ivRecordsExpand.rotation = if (recordsExpanded) 180f else 0f
    }

    /**
     * 从 [OutdoorTimerRepository] 读取最新数值写入「本周活动汇总」。
     */
    private fun refreshStats(view: View) {
        // One guard covers all four labels because bindRecordsGroup assigns them together.
        if (!::tvStatTrips.isInitialized) return
        tvStatTrips.text = OutdoorTimerRepository.getWeeklyTrips().toString()
        tvStatMinutes.text = OutdoorTimerRepository.getWeeklyMinutes().toString()
        // The completion value gets a percent sign, for example 75 becomes "75%".
        tvStatChecklist.text = "${OutdoorTimerRepository.getChecklistCompletionPercent()}%"
        tvStatHighUv.text = OutdoorTimerRepository.getHighUvTrips().toString()
    }

    /**
     * 渲染最近防护记录列表。为空时显示空态文案；
     * 否则为每条记录填充 [item_protection_record.xml] 中的场景/元信息/时间值。
     */
    private fun refreshRecords(view: View) {
        if (!::layoutRecordList.isInitialized) return
        val inflater = LayoutInflater.from(requireContext())
        // Old rows are removed first because this runs on every visibility change; without it the
        // list would grow duplicates each time.
        layoutRecordList.removeAllViews()
        // Keeps the first eight in the order readAll returns them; shorter lists are shown in
        // full.
        val list = ProtectionRecordRepository.readAll().take(8)
        if (list.isEmpty()) {
            tvRecordEmpty.visibility = View.VISIBLE
            // The list was already emptied above, so only the empty-state text remains visible.
            return
        }
        tvRecordEmpty.visibility = View.GONE
        for (rec: ProtectionRecord in list) {
            // Inflating with the parent but attachToRoot false gives the row the LinearLayout's
            // layout params, and addView attaches it below.
            val itemView = inflater.inflate(
                R.layout.item_protection_record,
                layoutRecordList,
                false
            )
            itemView.findViewById<TextView>(R.id.tv_rec_scene).text = rec.sceneLabel
            itemView.findViewById<TextView>(R.id.tv_rec_meta).text = formatMeta(rec)
            itemView.findViewById<TextView>(R.id.tv_rec_time).text = formatRelative(rec.timestamp)
            layoutRecordList.addView(itemView)
        }
    }

    /**
     * 把记录的元信息（停留时间 / 清单进度）格式化为一行副文案；
     * 停留时间为 0 或清单总数为 0 时不显示该项。
     */
    private fun formatMeta(rec: ProtectionRecord): String {
        val parts = mutableListOf<String>()
        // Example: minutes 45, done 3, total 5 gives "45分钟 · 清单 3/5"; if both counts are zero the
        // result is an empty string.
        if (rec.minutes > 0) parts.add("${rec.minutes}分钟")
        if (rec.checklistTotal > 0) {
            parts.add("清单 ${rec.checklistDone}/${rec.checklistTotal}")
        }
        return parts.joinToString(" · ")
    }

    /**
     * 把毫秒时间戳渲染为相对时间（「刚刚 / N 分钟前 / N 小时前 / MM-dd HH:mm」）。
     */
    private fun formatRelative(ts: Long): String {
        // A future timestamp gives a negative difference, which is clamped to 0 and shown as "刚刚".
        val diff = (System.currentTimeMillis() - ts).coerceAtLeast(0)
        val min = diff / 60_000L
        return when {
            min < 1 -> "刚刚"
            min < 60 -> "${min}分钟前"
            // Hours are truncated, so 150 minutes shows "2小时前"; from 1440 minutes on, the yearless
            // date format in the default locale is used.
            min < 24 * 60 -> "${min / 60}小时前"
            else -> SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(ts))
        }
    }

    // ============================================================
    //                      数据与存储 · 缓存大小+清理
    // ============================================================

    private lateinit var tvCacheSize: TextView

    private fun bindDataGroup(view: View) {
        // Reassigned on every call because refreshOnVisible calls bindDataGroup again.
        tvCacheSize = view.findViewById(R.id.tv_cache_size)
        view.findViewById<View>(R.id.row_clear_cache)?.setOnClickListener {
            // Clearing and measuring use the same cacheDir, so the refreshed size reflects what
            // remains after deletion.
            cleanCache(requireContext().cacheDir)
            refreshCacheSize()
            Toast.makeText(requireContext(), "缓存已清理", Toast.LENGTH_SHORT).show()
        }
        refreshCacheSize()
    }

    /**
     * 遍历应用内部缓存目录，统计文件总大小与文件数并展示。
     */
    private fun refreshCacheSize() {
        if (!::tvCacheSize.isInitialized) return
        val dir = requireContext().cacheDir
        var bytes: Long = 0
        var files: Int = 0
        // walkBottomUp also descends into subdirectories, so files there count too; directories
        // add nothing to bytes or files.
        dir.walkBottomUp().forEach {
            if (it.isFile) {
                bytes += it.length()
                files++
            }
        }
        tvCacheSize.text =
            getString(R.string.profile_cache_format, formatSize(bytes), files)
    }

    /** 清理[dir]下所有文件，目录结构保留。 */
    private fun cleanCache(dir: File) {
        // The delete result is ignored; a file that fails to delete still shows up in the
        // following size refresh, and directories are left in place.
        dir.walkBottomUp().forEach { if (it.isFile) it.delete() }
    }

    /** 把字节数格式化为 B / KB / MB 缩略文本。 */
    private fun formatSize(b: Long): String = when {
        // Example: 1536 bytes shows "1KB" (integer division truncates) and 1572864 shows "1.5MB";
        // Locale.US keeps the decimal point a dot whatever the device locale.
        b < 1024L -> "${b}B"
        b < 1024L * 1024L -> "${b / 1024}KB"
        else -> String.format(Locale.US, "%.1fMB", b / 1024.0 / 1024.0)
    }

    // ============================================================
    //                     关于 · 隐私协议+反馈+版本
    // ============================================================

    private lateinit var tvAppVersion: TextView

    private fun bindLegalGroup(view: View) {
        // Opens the privacy page in WebViewActivity, with the localized title string as the page
        // title.
        view.findViewById<View>(R.id.row_privacy)?.setOnClickListener {
            WebViewActivity.start(requireContext(),
                "https://agreement.example/privacy",
                getString(R.string.privacy_policy_title)
            )
        }

        view.findViewById<View>(R.id.row_feedback)?.setOnClickListener {
            showFeedbackDialog()
        }

        tvAppVersion = view.findViewById(R.id.tv_app_version)
        // The version is set once at bind time; refreshOnVisible does not update it.
        tvAppVersion.text = resolveAppVersion()
    }

    /**
     * 从 PackageManager 读取应用版本名，
     * 读取失败或为空时返回 1.0.0 兜底。
     */
    private fun resolveAppVersion(): String = try {
        val info = requireContext().packageManager
            .getPackageInfo(requireContext().packageName, 0)
        // A null versionName and a NameNotFoundException both fall back to "1.0.0".
        info.versionName ?: "1.0.0"
    } catch (_: PackageManager.NameNotFoundException) {
        "1.0.0"
    }

    /**
     * 弹出反馈邮箱对话框，提供[复制到剪贴板]与关闭按钮。
     */
    private fun showFeedbackDialog() {
        // Inflated with no parent because setView gives the dialog ownership of the layout.
        val content: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_feedback, null, false)
        val tvEmail = content.findViewById<TextView>(R.id.tv_feedback_email)
        val btnCopy = content.findViewById<Button>(R.id.btn_feedback_copy)
        val btnCancel = content.findViewById<Button>(R.id.btn_feedback_dismiss)

        tvEmail.text = FEEDBACK_EMAIL
        val dlg: AlertDialog = AlertDialog.Builder(requireContext())
            .setView(content).create()
        // Listeners are attached after show; this still works because the buttons belong to the
        // inflated content, and dismiss needs the dlg reference created here.
        dlg.show()

        btnCopy.setOnClickListener {
            val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager
            // Copying keeps the dialog open; "feedback_email" is only the clip's label, and the
            // copied text is the address.
            cm.setPrimaryClip(ClipData.newPlainText("feedback_email", FEEDBACK_EMAIL))
            Toast.makeText(
                requireContext(),
                "邮箱已复制到剪贴板",
                Toast.LENGTH_SHORT
            ).show()
        }

        btnCancel.setOnClickListener {
            dlg.dismiss()
        }
    }

    /**
     * TAG_THEME is the fragment tag for the theme sheet; FEEDBACK_EMAIL is both shown and copied
     * by the feedback dialog.
     */
    companion object {
        private const val FEEDBACK_EMAIL = "feedback@mail.example"
        private const val TAG_THEME = "sheet_theme"
    }
}
