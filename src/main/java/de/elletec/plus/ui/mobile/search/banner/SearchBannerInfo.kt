package de.elletec.plus.ui.mobile.search.banner

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What a search banner shows: its texts, a background drawable or colour, and a logo.
 */
data class SearchBannerInfo(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val contentDescription: Int,
    @DrawableRes val backgroundDrawable: Int? = null,
    @ColorRes val backgroundColor: Int? = null,
    @DrawableRes val logo: Int? = null,
)
