package de.elletec.plus.entities.imagesize

import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/**
 * Helper class for binding "expected" image ratios to a specific dimension size base. An example is
 * a 16:9 image ratio where width will be used as an anchor for the image size calculation.
 *
 * @property dimenRatio [StringRes] integer value of the dimension ratio
 * @property baseValue [DimenRes] integer value the anchor size of the image to calculate the ratio
 *   for
 * @property ratioBase The [RatioBase]
 */
class ImageDimenRatioWithBase(
    @StringRes val dimenRatio: Int,
    @DimenRes val baseValue: Int,
    val ratioBase: RatioBase
) : ImageUnit
