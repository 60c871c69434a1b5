package com.calsano.outdoorsec.ui.widget

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calsano.outdoorsec.databinding.ViewTabPromoCardBinding

/** 各 Tab 顶部宣传卡（view_tab_promo_card）的填充。 */
object TabPromoCard {

    fun bind(root: View, @DrawableRes imageRes: Int, @StringRes titleRes: Int, @StringRes subtitleRes: Int) {
        val b = ViewTabPromoCardBinding.bind(root)
        b.ivPromoImage.setImageResource(imageRes)
        b.tvPromoTitle.setText(titleRes)
        b.tvPromoSubtitle.setText(subtitleRes)
    }
}
