/*
 * Default text styles for the compose screens, each fixed by font size, line height and sometimes
 * a weight, handed down through a composition local. Several entries hold equal values, such as
 * title and titleMedium, body and bodyRegular, or caption, captionRegular and metaData, so
 * changing one leaves its twins as they were. Styles left unset keep the default for every field.
 */
package de.elletec.plus.ui.mobile.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the app's compose screens.
 */
@Immutable
data class RtlTypography(
    val headline: TextStyle = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold),
    val title: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
    val titleLarge: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold),
    val titleMedium: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
    val titleSmall: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
    val subtitle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium),
    val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    val bodyRegular: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val captionRegular: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val metaData: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val label: TextStyle = TextStyle(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight.Bold),
    val buttons: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
    val chipLabel: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
)

/**
 * A static composition local makes a newly provided value recompose the whole subtree under its
 * provider instead of tracking single reads; without any provider, readers get a RtlTypography
 * built from all defaults.
 */
val LocalRtlTypography = staticCompositionLocalOf { RtlTypography() }
