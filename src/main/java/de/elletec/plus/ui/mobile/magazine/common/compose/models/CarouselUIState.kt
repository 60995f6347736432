package de.elletec.plus.ui.mobile.magazine.common.compose.models

import androidx.compose.ui.unit.Dp
import java.util.Date

/**
 * UI Data model for carousel
 */
data class CarouselUIState(
    val title: String,
    val description: String,
    val metaData: String,
    val hasAccess: Boolean,
    val logoUrl: String?,
    val imageContainerWidth: Dp,
    val imageUrl: String,
    val imageAspectRatio: Float,
    val limited: Boolean,
    /**
     * Date until the publication should be available.
     */
    val publicationEndDate: Date?,
)
