package de.elletec.plus.ui.mobile.magazine.common.compose.models

/**
 * Strings used in Compose UI for representation.
 */
data class NavigationTexts(
    val previousTitle: String?,
    val nextTitle: String?,
    val issueNumber: String?,
    val articleCount: String,
)
