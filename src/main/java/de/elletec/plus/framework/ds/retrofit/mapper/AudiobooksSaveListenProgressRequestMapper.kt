/*
 * Converts the domain request for saving audiobook listening progress into its API model by
 * copying the chapter identifier and the duration played within that chapter.
 */
package de.elletec.plus.framework.ds.retrofit.mapper

import de.elletec.plus.framework.ds.retrofit.models.audiobooks.ApiAudiobooksSaveListenProgressRequest
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksSaveListenProgressRequest

/**
 * Both values are passed through unchanged, so units and formats are whatever the domain entity
 * holds.
 */
internal fun AudiobooksSaveListenProgressRequest.toApiAudiobooksSaveListenProgressRequest(): ApiAudiobooksSaveListenProgressRequest =
    ApiAudiobooksSaveListenProgressRequest(
        chapterRrn = chapterRrn,
        playedDurationInChapter = playedDurationInChapter,
    )
