package de.elletec.plus.ui.common.extensions

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

/**
 * Shows the explicit-content label of a list item only for explicit content.
 */
fun ViewBinding.setExplicit(isExplicit: Boolean) {
    root.isVisible = isExplicit
}
