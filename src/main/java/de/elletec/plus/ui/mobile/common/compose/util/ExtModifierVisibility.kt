package de.elletec.plus.ui.mobile.common.compose.util

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Reports each change of whether the element is in view: a list scrolling along [orientation]
 * leaves the view across the other axis, so that extent of its visible bounds decides.
 */
fun Modifier.onVisibilityChanged(orientation: Orientation, onChanged: (Boolean) -> Unit): Modifier = composed {
    var lastVisible by remember { mutableStateOf<Boolean?>(null) }
    onGloballyPositioned { coordinates ->
        val bounds = coordinates.boundsInWindow()
        val visible = if (orientation == Orientation.Horizontal) bounds.height > 0f else bounds.width > 0f
        if (visible != lastVisible) {
            lastVisible = visible
            onChanged(visible)
        }
    }
}
