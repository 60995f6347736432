/*
 * Folds a stream of teaser, error and connectivity events into discover screen states, where each
 * next state depends on the previous state as well as the event. The current state routes each
 * event to one of three builders: one for the first result that weighs teaser errors, one that
 * weighs only connectivity and rows, and the content builder that appends a loading row while
 * refreshing.
 */
@file:JvmName("MusicDiscoverUiStateKt")

package de.elletec.plus.ui.common.music.model

import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * When [isRefreshing] is true, append a SKELETON row at the end.
 */
private fun List<TeaserRowMusic>.withSkeletonRow(isRefreshing: Boolean): List<TeaserRowMusic> =
    if (isRefreshing) {
        // Example: three rows while refreshing become four, the last an empty SKELETON row.
        this + TeaserRowMusic(
            widgets = emptyList(),
            layout = MusicPage.RowLayout.SKELETON
        )
    } else {
        this
    }

/**
 * Maps internal [MusicDiscoverUiStateEvent] to [MusicDiscoverUiState],
 * depending on the previous state.
 */
internal fun Flow<MusicDiscoverUiStateEvent>.aggregateToAuthorizedUiState(): Flow<MusicDiscoverUiState> =
    scan(MusicDiscoverUiState.Initial) { previous: MusicDiscoverUiState, event: MusicDiscoverUiStateEvent ->
        when (previous) {
            is MusicDiscoverUiState.Initial -> {
                // Only this first-result path turns a teaser error into Error or RetryFailed; scan
                // also emits Initial itself before any event.
                event.buildUiState()
            }

            is MusicDiscoverUiState.Authorized.Offline,
            is MusicDiscoverUiState.Authorized.Content,
            is MusicDiscoverUiState.Authorized.Empty -> {
                // From here teaser errors no longer produce Error; they only set hasError on
                // Content.
                event.buildAuthorizedUiState()
            }

            is MusicDiscoverUiState.Authorized.Error -> {
                when {
                    // Any real rows recover to Content, even while the error persists.
                    !event.rowData.isEmptyOrDeezerLogo() -> event.buildContent()
                    event.errorRtl is CoreError.Client.RetryFailed ||
                        event.errorRtl is CoreError.Auth.Unauthorized -> {
                        MusicDiscoverUiState.Authorized.RetryFailed(
                            error = event.errorRtl,
                            isRefreshing = event.isRefreshing
                        )
                    }
                    else -> previous.copy(isRefreshing = event.isRefreshing)
                }
            }

            is MusicDiscoverUiState.DeezerUnauthorized -> previous

            is MusicDiscoverUiState.Authorized.RetryFailed -> {
                if (event.errorRtl is CoreError.Api.ServerError) {
                    MusicDiscoverUiState.Authorized.Error(
                        error = event.errorRtl,
                        isRefreshing = event.isRefreshing
                    )
                } else {
                    // Any event other than a server error keeps RetryFailed, updating only the
                    // refresh flag.
                    previous.copy(isRefreshing = event.isRefreshing)
                }
            }
        }
    }

private fun List<TeaserRowMusic>.isDeezerLogoOnly(): Boolean =
    size == 1 && first().layout == MusicPage.RowLayout.DEEZER_LOGO

/**
 * Example: [DEEZER_LOGO] counts as empty and gives Empty, while [DEEZER_LOGO, X] gives Content.
 */
private fun List<TeaserRowMusic>.isEmptyOrDeezerLogo(): Boolean = isEmpty() || isDeezerLogoOnly()

private fun MusicDiscoverUiStateEvent.buildAuthorizedUiState(): MusicDiscoverUiState.Authorized =
    when {
        // Checked first, so a lost connection wins over any rows.
        !isConnected -> MusicDiscoverUiState.Authorized.Offline()
        isConnected && rowData.isEmptyOrDeezerLogo() -> MusicDiscoverUiState.Authorized.Empty(
            isRefreshing
        )
        else -> buildContent()
    }

private fun MusicDiscoverUiStateEvent.buildUiState(): MusicDiscoverUiState =
    when {
        errorRtl != null && (errorRtl is CoreError.Client.RetryFailed || errorRtl is CoreError.Auth.Unauthorized) -> {
            MusicDiscoverUiState.Authorized.RetryFailed(
                error = errorRtl,
                isRefreshing = isRefreshing
            )
        }
        errorRtl != null -> {
            MusicDiscoverUiState.Authorized.Error(
                error = errorRtl,
                isRefreshing = isRefreshing
            )
        }
        isConnected && rowData.isEmptyOrDeezerLogo() -> {
            if (isRefreshing) {
                // A refresh with no rows yet keeps Initial, so Empty appears only once refreshing
                // stops.
                MusicDiscoverUiState.Initial
            } else {
                MusicDiscoverUiState.Authorized.Empty(isRefreshing)
            }
        }
        else -> buildContent()
    }

/**
 * Example: rows with only a Deezer error give Content with hasError true.
 */
private fun MusicDiscoverUiStateEvent.buildContent(): MusicDiscoverUiState.Authorized.Content =
    MusicDiscoverUiState.Authorized.Content(
        data = rowData.withSkeletonRow(isRefreshing),
        hasError = errorRtl != null || errorDeezer != null,
        isRefreshing = isRefreshing
    )
