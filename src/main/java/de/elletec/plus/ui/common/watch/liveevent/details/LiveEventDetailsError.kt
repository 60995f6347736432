/*
 * Sealed set of live event details failures, holding only the Unknown case.
 */
package de.elletec.plus.ui.common.watch.liveevent.details

sealed interface LiveEventDetailsError {
    object Unknown : LiveEventDetailsError
}
