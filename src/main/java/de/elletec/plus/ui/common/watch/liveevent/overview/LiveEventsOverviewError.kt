/*
 * Sealed set of overview failures, holding only the Unknown case.
 */
package de.elletec.plus.ui.common.watch.liveevent.overview

sealed interface LiveEventsOverviewError {
    object Unknown : LiveEventsOverviewError
}
