package de.elletec.plus.ui.common.music.favorites

/** Loading is finished once neither source is still loading. */
internal fun Boolean.hasFinishedLoadingDownloadMusic(
  remote: Boolean
): Boolean =
    !(this || remote)
