/*
 * Persists the family member list, the current member's id and the family start time in MMKVStore.
 * Members are kept as one string of newline-separated records whose fields are joined by "||".
 * Every public read and write first rebuilds the whole list through list(), so each change reads
 * the full string, modifies it and writes it back through saveAll. add, remove and
 * getCurrentMember keep the current-member selection in step with the list, and add also refreshes
 * the start time. Names pass through escape on save and unescape on load, so a pipe inside a name
 * is not read as a separator.
 */
package com.calsano.outdoorsec.ui.family

import com.calsano.outdoorsec.config.SanleMmkvKeys
import com.calsano.outdoorsec.util.MMKVStore
import java.util.UUID

object FamilyPrefs {

    /**
     * Holds newline-joined records in the serialize format.
     */
    private const val KEY_MEMBERS          = SanleMmkvKeys.Family.MEMBERS
    /**
     * An empty string means no member is chosen, and getCurrentMember then falls back to the first
     * member.
     */
    private const val KEY_CURRENT_MEMBER_ID = SanleMmkvKeys.Family.CURRENT_ID
    /**
     * Only add writes this, as the smallest createdAt in the list; remove leaves it unchanged, and
     * it reads 0 before any add.
     */
    private const val KEY_FAMILY_START_TS  = SanleMmkvKeys.Family.START_TS

    // ── 读取全部家人 ───────────────────────────────────────────────────────────
    fun list(): List<FamilyMember> {
        val raw = MMKVStore.getString(KEY_MEMBERS, "")
        if (raw.isEmpty()) return emptyList()
        // Empty lines are dropped and lines that parseMember rejects are skipped silently, so one
        // damaged record does not hide the rest.
        return raw.split("\n")
            .filter { it.isNotEmpty() }
            .mapNotNull { parseMember(it) }
    }

    // ── 获取单条 ───────────────────────────────────────────────────────────────
    fun getById(id: String): FamilyMember? = list().firstOrNull { it.id == id }

    // ── 添加家人,返回新建的 member ─────────────────────────────────────────────
    fun add(name: String, role: String, birthYear: Int, skinType: String): FamilyMember {
        val all = list()
        val now = System.currentTimeMillis()
        // 按已有人数轮换 5 种颜色
        val autoColor = all.size % 5
        val autoAvatar = when (role) {
            "child"     -> 1
            "elder"     -> 2
            "sensitive" -> 3
            else        -> 0
        }
        val defaultSens = when (role) {
            "elder"     -> 4  // 老人默认较敏感
            "child"     -> 4  // 小孩默认较敏感
            "sensitive" -> 4  // 敏感肌默认较敏感
            else        -> 3  // 其他默认中等
        }
        // A blank name is replaced by the role's default name, and the id is a random UUID that
        // getById, update and remove match on.
        val member = FamilyMember(
            id           = UUID.randomUUID().toString(),
            name         = name.ifBlank { defaultNameFor(role) },
            role         = role,
            birthYear    = birthYear,
            skinType     = skinType,
            createdAt    = now,
            uvSensitivity = defaultSens,
            colorIndex   = autoColor,
            avatarIndex  = autoAvatar
        )
        val newList = all + member
        saveAll(newList)
        // 记录最早成员的创建时间
        val earliest = newList.minOf { it.createdAt }
        MMKVStore.putLong(KEY_FAMILY_START_TS, earliest)
        // 若是第一个成员, 设为当前成员
        if (all.isEmpty()) setCurrentMemberId(member.id)
        return member
    }

    // ── 成员是否较多(8 人及以上) ─────────────────────────────────────────────
    fun isManyMembers(): Boolean = list().size >= FamilyMember.MAX_MEMBERS

    // ── 修改家人 ──────────────────────────────────────────────────────────────
    fun update(member: FamilyMember): Boolean {
        val all = list()
        val idx = all.indexOfFirst { it.id == member.id }
        // An unknown id changes nothing and returns false; otherwise the member keeps its position
        // in the list.
        if (idx < 0) return false
        val newList = all.toMutableList().also { it[idx] = member }
        saveAll(newList)
        return true
    }

    // ── 删除家人 ───────────────────────────────────────────────────────────────
    fun remove(id: String): Boolean {
        val all = list()
        val newList = all.filterNot { it.id == id }
        // An unchanged size means the id was absent, so nothing is written.
        if (newList.size == all.size) return false
        saveAll(newList)
        // 若删除的是当前成员,自动切换到第一个
        if (getCurrentMemberId() == id) {
            val first = newList.firstOrNull()
            // Removing the last member clears the selection to "".
            setCurrentMemberId(first?.id ?: "")
        }
        return true
    }

    // ── 当前家人 ID ────────────────────────────────────────────────────────────
    fun getCurrentMemberId(): String = MMKVStore.getString(KEY_CURRENT_MEMBER_ID, "")

    fun setCurrentMemberId(id: String) {
        MMKVStore.putString(KEY_CURRENT_MEMBER_ID, id)
    }

    fun getCurrentMember(): FamilyMember? {
        val all = list()
        if (all.isEmpty()) return null
        val curId = getCurrentMemberId()
        // An unset or stale id falls back to the first member instead of returning null.
        return all.firstOrNull { it.id == curId } ?: all.first()
    }

    // ── 家庭开始时间(最早成员的创建时间) ─────────────────────────────────────
    fun getFamilyStartTs(): Long = MMKVStore.getLong(KEY_FAMILY_START_TS, 0L)

    // ── Internal serialization ────────────────────────────────────────────────
    private fun saveAll(members: List<FamilyMember>) {
        val raw = members.joinToString("\n") { serialize(it) }
        MMKVStore.putString(KEY_MEMBERS, raw)
    }

    // 格式 id||name||role||birthYear||skinType||createdAt||uvSens||tags||color||avatar
    internal fun serialize(m: FamilyMember): String =
        "${m.id}||${escape(m.name)}||${m.role}||${m.birthYear}||${m.skinType}||" +
        "${m.createdAt}||${m.uvSensitivity}||${m.tags.joinToString(",")}||${m.colorIndex}||${m.avatarIndex}"

    private fun parseMember(line: String): FamilyMember? {
        val parts = line.split("||")
        // Records with fewer than six fields are rejected. Fields 6 through 9 are optional and
        // default to 3, no tags, 0 and 0. Out-of-range numbers are clamped, so a sensitivity of 9
        // loads as 5.
        if (parts.size < 6) return null
        return try {
            FamilyMember(
                id            = parts[0],
                name          = unescape(parts[1]),
                role          = parts[2],
                birthYear     = parts[3].toIntOrNull() ?: 1990,
                skinType      = parts[4],
                createdAt     = parts[5].toLongOrNull() ?: System.currentTimeMillis(),
                uvSensitivity = parts.getOrNull(6)?.toIntOrNull()?.coerceIn(1, 5) ?: 3,
                tags          = parts.getOrNull(7)?.split(",")?.filter { it.isNotBlank() } ?: emptyList(),
                colorIndex    = parts.getOrNull(8)?.toIntOrNull()?.coerceIn(0, 4) ?: 0,
                avatarIndex   = parts.getOrNull(9)?.toIntOrNull()?.coerceIn(0, 3) ?: 0
            )
        } catch (e: Exception) { null }
    }

    /**
     * Keeps the field separator out of names, e.g. "a||b" is stored as "a| |b". Each run of spaces
     * between two pipes, or after a final pipe, gets one more space, so "a|" is stored as "a| " and
     * "a| |b" as "a|  |b", and unescape takes that space off again.
     */
    private fun escape(s: String) = s.replace(Regex("""\|( *)(?=\||$)"""), "|$1 ")
    /**
     * This reverses escape: "a|  |b" loads as "a| |b", and a trailing "a| " loads as "a|".
     */
    private fun unescape(s: String) = s.replace(Regex("""\| ( *)(?=\||$)"""), "|$1")

    /**
     * Unknown roles get the same name as "adult".
     */
    private fun defaultNameFor(role: String) = when (role) {
        "adult"     -> "家人"
        "child"     -> "宝贝"
        "elder"     -> "长辈"
        "sensitive" -> "敏感肌"
        else        -> "家人"
    }
}
