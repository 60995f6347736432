/*
 * Attaches an access flag to loaded media: each Success payload, or each item of a Success list,
 * is paired with the first Boolean from hasAccessToMediaTierUseCase.observeAccess, or true if that
 * flow ends without emitting. Error events pass through unchanged, and Loading is either forwarded
 * or re-emitted as LoadEvent.Loading. The three functions differ only in how they handle
 * non-Result events and whether they resolve one item or a list.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import javax.inject.Inject

import de.elletec.plus.entities.common.Media
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class GetMediaPermissionsUseCase @Inject constructor(
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
) {
    fun <T> getForSingle(
        dataSourceFlow: Flow<LoadEvent<T>>,
        mediaAccessor: T.() -> Media,
    ): Flow<LoadEvent<MediaWithResolvedPermission<T>>> {
        return dataSourceFlow.map { loadEvent ->
            when (loadEvent) {
                is LoadEvent.Error, is LoadEvent.Loading -> loadEvent
                is LoadEvent.Success -> {
                    val data = loadEvent.data
                    // firstOrNull suspends until observeAccess emits once, so the flag is a
                    // snapshot and later access changes are not followed. An empty flow gives
                    // true.
                    val hasAccess: Boolean =
                        hasAccessToMediaTierUseCase.observeAccess(data.mediaAccessor()).firstOrNull() ?: true
                    LoadEvent.Success(MediaWithResolvedPermission(data, hasAccess))
                }
            }
        }
    }

    fun <T> getForSingleAsLoadEvent(
        flow: Flow<LoadEvent<T>>,
        selector: T.() -> Media,
    ): Flow<LoadEvent<MediaWithResolvedPermission<T>>> {
        return flow.map { loadEvent ->
            when (loadEvent) {
                is LoadEvent.Result -> when (loadEvent) {
                    is LoadEvent.Error -> loadEvent
                    is LoadEvent.Success -> {
                        val data = loadEvent.data
                        val hasAccess: Boolean =
                            hasAccessToMediaTierUseCase.observeAccess(data.selector()).firstOrNull() ?: true
                        LoadEvent.Success(MediaWithResolvedPermission(data, hasAccess))
                    }
                }

                else -> LoadEvent.Loading
            }
        }
    }

    /**
     * Items are checked one after another inside map, each waiting for its own first access value.
     * An empty list yields Success(emptyList()) with no lookups.
     */
    fun <T> getForListAsLoadEvent(
        dataSourceFlow: Flow<LoadEvent<List<T>>>,
        mediaAccessor: T.() -> Any,
    ): Flow<LoadEvent<List<MediaWithResolvedPermission<T>>>> {
        return dataSourceFlow.map { loadEvent ->
            when (loadEvent) {
                is LoadEvent.Result -> when (loadEvent) {
                    is LoadEvent.Error -> loadEvent
                    is LoadEvent.Success -> LoadEvent.Success(
                        loadEvent.data.map { data ->
                            val hasAccess: Boolean =
                                hasAccessToMediaTierUseCase.observeAccess(data.mediaAccessor()).firstOrNull() ?: true
                            MediaWithResolvedPermission(data, hasAccess)
                        }
                    )
                }

                else -> LoadEvent.Loading
            }
        }
    }
}
