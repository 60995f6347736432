/*
 * Holds two display strings and an image URL that may be null.
 */
package de.elletec.plus.ui.mobile.music.contextmenu.data

data class ContextMenuViewInfo(
    val primaryText: String,
    val secondaryText: String,
    val imageUrl: String?
)
