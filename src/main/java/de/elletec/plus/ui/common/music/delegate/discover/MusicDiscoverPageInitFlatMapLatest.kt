/*
 * Turns a requested offset into the load events of one music page by calling the delegate's
 * tuneMyMusicUseCase with its showDeezerLogo setting, the offset and its header flow, and relays
 * each event to the given collector.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.music.entities.PagedOffsetMusicEntity
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Calls service method when requested nextOffset to deliver more data
 */
class MusicDiscoverPageInitFlatMapLatest(
    private val delegate: MusicDiscoverPageDelegateImpl,
) {
    suspend operator fun invoke(
        collector: FlowCollector<LoadEvent<PagedOffsetMusicEntity<MusicPage>>>,
        value: Int,
    ) {
        // emitAll suspends until the use case flow completes, so this call returns only after
        // every load event for this offset has been emitted.
        collector.emitAll(
            delegate.tuneMyMusicUseCase.invoke(delegate.showDeezerLogo, value, delegate.musicDiscoverPageHeaderFlow),
        )
    }
}
