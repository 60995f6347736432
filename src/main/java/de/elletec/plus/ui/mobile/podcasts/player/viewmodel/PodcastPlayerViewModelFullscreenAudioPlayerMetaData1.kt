package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData

// The boolean only triggers a new emission; the metadata is passed through unchanged.
internal suspend fun selectFullscreenMetaData(metaData: MediaPlayerMetaData?, value: Boolean): MediaPlayerMetaData? = metaData
