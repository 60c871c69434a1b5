/*
 * Stores the family screens' parent or child mode as a string in MMKV and reads it again on every
 * check. A change made by setChildMode is therefore seen by the next check without any
 * notification. An unset value means parent mode.
 */
package com.calsano.outdoorsec.ui.family

import com.calsano.outdoorsec.config.SanleMmkvKeys
import com.calsano.outdoorsec.util.MMKVStore

/**
 * 家庭界面：家长模式 / 儿童模式（持久化于 MMKV）。
 */
object ViewModeState {
    const val MODE_PARENT = "parent"
    const val MODE_CHILD = "child"

    /**
     * Any stored value other than "child" counts as parent mode.
     */
    fun isChildMode(): Boolean = currentMode() == MODE_CHILD

    fun currentMode(): String = MMKVStore.getString(SanleMmkvKeys.Family.VIEW_MODE, MODE_PARENT)

    fun setChildMode(child: Boolean) {
        MMKVStore.putString(SanleMmkvKeys.Family.VIEW_MODE, if (child) MODE_CHILD else MODE_PARENT)
    }

    /** 儿童模式整体字号略大。 */
    fun childFontScale(base: Float): Float = if (isChildMode()) base * 1.15f else base
}
