/*
 * Holds the search banner composable and a copy wrapped in RtlTheme. SearchBannerItem sets that
 * wrapped copy as its compose content.
 */
package de.elletec.plus.ui.mobile.search.items

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.search.banner.SearchBannerComposable

@SuppressLint("ComposableNaming")
@Suppress("ktlint:standard:function-naming")
private val bannerContent: @Composable (() -> Unit) =
    {
        SearchBannerComposable()
    }

@SuppressLint("ComposableNaming")
internal val themedBannerContent: @Composable (() -> Unit) =
    { RtlTheme { bannerContent() } }
