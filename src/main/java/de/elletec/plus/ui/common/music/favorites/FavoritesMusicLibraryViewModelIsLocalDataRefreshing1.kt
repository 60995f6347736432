/*
 * True when either the receiver or the local flag is true.
 */
package de.elletec.plus.ui.common.music.favorites

internal fun Boolean.isLocalDataRefreshing(
  local: Boolean
): Boolean =
    this || local
