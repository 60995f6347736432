package de.elletec.plus.ui.common.compose.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Corner shapes of the app's compose screens.
 */
object RtlShapes {
    val small: Shape = RoundedCornerShape(4.dp)
    val medium: Shape = RoundedCornerShape(8.dp)
    val large: Shape = RoundedCornerShape(12.dp)
    val menuShape: CornerBasedShape = RoundedCornerShape(8.dp)
    // Bottom sheets round their top corners only.
    val bottomSheet: Shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    // Choice chips are pills.
    val chipShape: Shape = RoundedCornerShape(50)
}
