/*
 * Returns true when either the receiver or the argument is true.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

internal suspend fun Boolean.invokeWithFlags(other: Boolean) =
    this || other
