package de.elletec.plus.entities.imagesize

import androidx.annotation.StringRes

/**
 * Helper class for binding "expected" image ratios to a specific dimension size base. An example is
 * a 16:9 image ratio where width will be used as an anchor for the image size calculation.
 *
 * @property dimenRatio [StringRes] integer value of the dimension ratio
 * @property ratioBase The [RatioBase]
 */
class ImageDimenRatio(@StringRes val dimenRatio: Int, val ratioBase: RatioBase) : ImageUnit
