/*
 * Holds the state for a podcast category screen: a paged podcast source built once for the given
 * category, a UiState flow that switches between content (with a refresh flag) and a full-screen
 * error, and a stream of one-shot navigation interactions. Errors are passed to the delegated
 * full-screen error handler, and init collects that handler's state and copies it into the UI
 * state. This means onError affects the UI only through that handler, while the refresh calls also
 * write the UI state directly. Analytics page views and teaser events go through injected
 * trackers. Instances come from the assisted factory, which Factory wraps for ViewModelProvider.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.GetPagedCategoryPodcastsUseCaseImpl
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetCategoryPodcastsUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The category id and image size are supplied at creation through the assisted factory, and the
 * remaining dependencies come from the injection graph. The teaser-event and error-handling
 * interfaces are implemented by delegating to the injected instances.
 */
class CategoryPodcastsViewModel @AssistedInject constructor(
    @Assisted("categoryId") private val categoryId: String,
    @Assisted("imageSize") private val podcastsImageSizePx: ImageSizePx,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    getCategoryPodcastsUseCase: GetCategoryPodcastsUseCase,
    getPagedCategoryPodcastsUseCase: GetPagedCategoryPodcastsUseCaseImpl,
    hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val fullScreenContentErrorHandler: FullScreenContentErrorHandler
) : ViewModel(), OnTrackableTeaserEventListener by trackableTeaserEventListener,
    FullScreenContentErrorHandling by fullScreenContentErrorHandler, DefaultLifecycleObserver {

    /**
     * The paged source is built once at construction and tied to viewModelScope, so it lives as
     * long as this ViewModel. The query carries PAGE_SIZE and the category id.
     */
    private val pagedPodcasts = getPagedCategoryPodcastsUseCase.getPagedCategoryPodcasts(
        viewModelScope,
        GetPagedCategoryPodcastsUseCaseImpl.Query(0, PAGE_SIZE, categoryId),
        getCategoryPodcastsUseCase,
        hasAccessToMediaTierUseCase,
        podcastsImageSizePx
    )

    /**
     * Starts as non-refreshing content until the collector in init receives the handler's first
     * state.
     */
    private val mutableUiState = MutableStateFlow<UiState>(UiState.Content(isRefreshing = false))
    val uiState: StateFlow<UiState> = mutableUiState

    /**
     * This shared flow has no replay and no buffer, so an interaction emitted while nothing
     * collects is dropped rather than kept for a later collector.
     */
    private val mutableInteractions = MutableSharedFlow<Interaction>()
    val interactions: Flow<Interaction> = mutableInteractions

    /**
     * Reads the handler's own flow on each access, so this and the collector in init observe the
     * same state.
     */
    val errorState: StateFlow<FullScreenErrorState>
        get() = fullScreenContentErrorHandler.state

    /**
     * The errorState StateFlow delivers its current value as soon as collection starts, so this
     * overwrites the initial state once at startup. A later return to None replaces only an
     * Error state, so a Content state and its isRefreshing flag are kept.
     */
    init {
        // Mirror the full-screen error state into the UI state
        viewModelScope.launch {
            errorState.collect { fullScreenErrorState ->
                if (fullScreenErrorState == FullScreenErrorState.None) {
                    if (mutableUiState.value !is UiState.Content) {
                        mutableUiState.value = UiState.Content(isRefreshing = false)
                    }
                } else {
                    mutableUiState.value = UiState.Error(fullScreenErrorState)
                }
            }
        }
    }

    fun savePagedPodcasts() = pagedPodcasts

    fun onError(appError: AppError) {
        viewModelScope.launch {
            // Any non-None state the handler publishes for this error code reaches the UI as
            // UiState.Error through the collector in init.
            fullScreenContentErrorHandler.handleFullScreenContentError(
                viewModelScope,
                ErrorCode.PO40110_PodcastCategoryPageLoadingError,
                appError
            )
        }
    }

    fun onPodcastItemClick(id: String) {
        viewModelScope.launch {
            mutableInteractions.emit(Interaction.NavigateToPodcastDetails(id))
        }
    }

    /**
     * The handler state is reset first, so the collector above sees None and clears the Error
     * state without replacing the refreshing state emitted here.
     */
    fun onRefresh(afterError: Boolean = false) {
        viewModelScope.launch {
            if (afterError) {
                fullScreenContentErrorHandler.resetState()
            }
            mutableUiState.emit(UiState.Content(isRefreshing = true))
        }
    }

    /**
     * Writes unconditionally, so an Error state is replaced too, while the handler's own state is
     * left unchanged.
     */
    fun onStopRefresh() {
        viewModelScope.launch {
            mutableUiState.emit(UiState.Content(isRefreshing = false))
        }
    }

    fun trackPageView() {
        // The call is made directly rather than in a coroutine, and the raw category id is wrapped
        // in an Rrn to name the page.
        trackAnalyticsEventUseCase(
            AnalyticsEvent.PageView(
                page = PodcastTrackableContent.Category(Rrn(categoryId))
            )
        )
    }

    sealed class UiState {
        data class Content(val isRefreshing: Boolean) : UiState()

        data class Error(val fullScreenErrorState: FullScreenErrorState) : UiState()
    }

    sealed class Interaction : UiState() {
        data class NavigateToPodcastDetails(val podcastId: String) : Interaction()
    }

    @AssistedFactory
    interface CategoryPodcastsViewModelAssistedFactory {
        fun create(
            @Assisted("categoryId") categoryId: String,
            @Assisted("imageSize") podcastsImageSizePx: ImageSizePx,
        ): CategoryPodcastsViewModel
    }

    /**
     * Bridges the assisted factory to ViewModelProvider. It ignores modelClass and always builds a
     * CategoryPodcastsViewModel with the stored category id and image size, hence the unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val assistedFactory: CategoryPodcastsViewModelAssistedFactory,
        private val categoryId: String,
        private val podcastsImageSizePx: ImageSizePx
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(categoryId, podcastsImageSizePx) as T
        }
    }
}
