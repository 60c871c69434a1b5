/*
 * Implementers report whether the view-mode bar shows; the default is false.
 */
package com.calsano.outdoorsec.ui.main

interface ViewModeBarHost {
    fun showViewModeBar(): Boolean = false
}
