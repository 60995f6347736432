/*
 * Maps player metadata to fullscreen podcast metadata inside a flow, emitting exactly one value
 * per call. Only a CbcPlayer entry is converted, through the use case, with the cover image size
 * and the podcast content type; any other variant, or null, emits null.
 */
package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerContentType
import de.elletec.plus.functionality.podcast.player.model.FullscreenAudioPlayerMetaData
import de.elletec.plus.functionality.podcast.player.usecase.GetCbcFullScreenAudioPlayerMetaDataUseCase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * emitAll wraps a single-element flow, so the collector receives one item.
 */
internal suspend fun FlowCollector<FullscreenAudioPlayerMetaData?>.emitFullscreenMetaData(
    metaData: MediaPlayerMetaData?,
    getCbcFullScreenAudioPlayerMetaDataUseCase: GetCbcFullScreenAudioPlayerMetaDataUseCase,
    imageSizes: PodcastPlayerViewModel.ImageSizes
) = emitAll(
    when (metaData) {
        is MediaPlayerMetaData.CbcPlayer -> flowOf(
            getCbcFullScreenAudioPlayerMetaDataUseCase.createMetaDataForContentType(imageSizes.coverImageSizePx, MiniAudioPlayerContentType.PODCAST, metaData.cbcTrack)
        )
        else -> flowOf(null)
    }
)
