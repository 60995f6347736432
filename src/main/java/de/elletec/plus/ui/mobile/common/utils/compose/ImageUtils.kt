/*
 * Turns an aspect-ratio string, parsed by StringParser, into width divided by height as a Float.
 */
package de.elletec.plus.ui.mobile.common.utils.compose

import de.elletec.plus.framework.utils.StringParser

fun parseAspectRatio(aspectRatioDefinition: String): Float {
    val dimenRatio = StringParser.getDimenRatioFromString(aspectRatioDefinition)
    return dimenRatio.ratioWidth.toFloat() / dimenRatio.ratioHeight
}
