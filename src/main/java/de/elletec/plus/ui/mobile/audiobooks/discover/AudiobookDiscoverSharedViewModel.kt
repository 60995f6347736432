/*
 * Declares a shared event flow whose only event requests scrolling to the top.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover

import kotlinx.coroutines.flow.Flow

internal interface AudiobookDiscoverSharedViewModel {

    sealed class Event {
        object ScrollToTop : Event()
    }

    val events: Flow<Event>
}
