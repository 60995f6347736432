/*
 * Icon id, text id and visibility flag for one menu item.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu.model

data class MenuItemParams(
    val iconRes: Int,
    val textRes: Int,
    val isVisible: Boolean,
)
