/*
 * Narrows a load event of general live event details content to one carrying a specific subtype.
 */
package de.elletec.plus.functionality.watch.liveevent

import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsContent
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError

internal fun <T : LiveEventDetailsContent> LoadEvent<LiveEventDetailsContent?>.mapSuccess(
    transform: (LiveEventDetailsContent?) -> T?
): LoadEvent<T> = when (this) {
    // Loading and Error pass through unchanged, while a Success whose transform yields null
    // becomes an unknown AppError instead of a Success.
    LoadEvent.Loading -> LoadEvent.Loading
    is LoadEvent.Error -> this
    is LoadEvent.Success -> transform(data)
        ?.let { LoadEvent.Success(data = it) }
        ?: LoadEvent.Error(AppError.Unknown())
}

internal fun LoadEvent<LiveEventDetailsContent?>.mapToDetailsData(): LoadEvent<LiveEventDetailsData> {
    // Null content, or content that is not LiveEventDetailsData, maps to null and so surfaces as
    // an error.
    return mapSuccess { liveEventDetailsContent ->
        when (liveEventDetailsContent) {
            is LiveEventDetailsData -> liveEventDetailsContent
            else -> null
        }
    }
}
