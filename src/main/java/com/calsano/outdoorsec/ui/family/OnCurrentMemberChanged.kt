/*
 * Callback fired after the current member switches, usable as a lambda.
 */
package com.calsano.outdoorsec.ui.family

/** 当前成员切换后的回调。 */
fun interface OnCurrentMemberChanged {
    fun onCurrentMemberChanged()
}
