/*
 * Forwards every load event of the observed media progress for the given id to the collector. A
 * null progress inside an event is passed on unchanged.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<LoadEvent<MediaProgress?>>.emitMediaProgress(
    useCase: GetMediaProgressUseCase,
    id: String,
) = emitAll(useCase.observeProgress(id))
