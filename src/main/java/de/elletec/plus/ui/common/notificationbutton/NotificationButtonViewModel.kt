/*
 * Drives a podcast notification toggle button for one content id by loading minimal podcast
 * details, whose getsNotified flag becomes the notified state. A click opens an upsell dialog for
 * a logged-out user, or otherwise submits an add or remove request depending on that state. Clicks
 * are ignored while the details load or while either submission is loading. Results of both
 * submissions are observed from init; each result triggers a refresh of the details and an
 * emission on notifiedChangesFlow.
 */
package de.elletec.plus.ui.common.notificationbutton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetMinimalPodcastDetailsUseCase
import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetails
import de.elletec.plus.functionality.shared.core.feature.notification.GetNotificationToggleForPodcastUseCase
import de.elletec.plus.interactor.usecases.notification.AddNotificationUseCase
import de.elletec.plus.interactor.usecases.notification.RemoveNotificationUseCase
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.common.general.loading.submit.loadingFlow
import de.elletec.plus.ui.common.general.loading.submit.loadingState
import de.elletec.plus.ui.common.general.loading.submit.resultFlow
import de.elletec.plus.ui.common.general.loading.submit.submitStateFlow
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperPodcast
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NotificationButtonViewModel @AssistedInject constructor(
    private val podcastDetailsUseCase: GetMinimalPodcastDetailsUseCase,
    private val addNotificationUseCase: AddNotificationUseCase,
    private val removeNotificationUseCase: RemoveNotificationUseCase,
    private val userLoggedInUseCase: IsUserLoggedInUseCase,
    getNotificationToggleForPodcastUseCase: GetNotificationToggleForPodcastUseCase,
    @Assisted("contentId") private val contentRrn: String,
) : ViewModel() {
    /**
     * Without replay or buffer, an emit with no active collector returns at once and the
     * navigation event is lost, so the UI must collect before clicks arrive.
     */
    private val navigationEvents = MutableSharedFlow<NavigationTarget>()
    val navigation: Flow<NavigationTarget> = navigationEvents

    /**
     * The Boolean argument is ignored, so every refresh requests the details for the same
     * contentRrn again.
     */
    private val refreshable =
        createRefreshable { _: Boolean ->
            podcastDetailsFlow(contentRrn)
        }
    private val refreshLoadingState: Flow<Boolean> =
        refreshable.flow.isLoading()

    /**
     * Reads false before data arrives and also when the loaded details are null.
     */
    val notified: StateFlow<Boolean> = refreshable.flow
        .data()
        .map { it?.getsNotified ?: false }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.InViewModel,
            initialValue = false,
        )

    /**
     * No replay, so only collectors active at emission time see a change.
     */
    private val notifiedChanges: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val notifiedChangesFlow: SharedFlow<Boolean> = notifiedChanges.asSharedFlow()

    private val addSubmittable =
        createSubmittableWithParam { contentRrn: String ->
            addNotificationFlow(contentRrn)
        }

    private val removeSubmittable =
        createSubmittableWithParam { contentRrn: String ->
            removeNotificationFlow(contentRrn)
        }

    val notificationToggleState = getNotificationToggleForPodcastUseCase.getPodcastNotificationToggle()

    /**
     * Submit states of both requests arrive in one stream, and nothing marks which request they
     * belong to.
     */
    val submitLoadingState = merge(
        addSubmittable.loadingState.submitStateFlow(),
        removeSubmittable.loadingState.submitStateFlow(),
    )

    /**
     * True while either submission is loading; for example, add idle (false) and remove loading
     * (true) gives true.
     */
    private val isAddingOrDeletingLoading = combine(
        addSubmittable.loadingState.loadingFlow(),
        removeSubmittable.loadingState.loadingFlow(),
        (Boolean::or),
    )

    /**
     * With replay 0, a collector that subscribes after a result has been emitted does not receive
     * that result.
     */
    val addLoadingState = addSubmittable.loadingState
        .resultFlow()
        .shareIn(viewModelScope, SharingStarted.InViewModel, replay = 0)

    init {
        observeNotificationChanges()
    }

    /**
     * Refreshing first makes notified re-read the server state. The emitted value is the state
     * implied by the finished request, not the reloaded one.
     */
    private suspend fun emitNotified(isNotified: Boolean) {
        refresh()
        notifiedChanges.emit(isNotified)
    }

    private fun addNotificationFlow(contentRrn: String) =
        addNotificationUseCase.addNotification(contentRrn)

    private fun removeNotificationFlow(contentRrn: String) =
        removeNotificationUseCase.removeNotification(contentRrn)

    private fun podcastDetailsFlow(contentRrn: String): Flow<LoadEvent<MinimalPodcastDetails?>> =
        podcastDetailsUseCase.getMinimalPodcastDetails(contentRrn)

    /**
     * The choice is taken from the current notified value. If it is true, the remove request is
     * submitted; if it is false, the add request is submitted.
     */
    private suspend fun toggleNotificationState() {
        // Ignore the click while the podcast details are still loading
        if (refreshLoadingState.first()) return

        // Only the first emission of the combined loading flow is checked.
        if (!isAddingOrDeletingLoading.first()) {
            if (notified.value) {
                removeSubmittable.submit(contentRrn)
            } else {
                addSubmittable.submit(contentRrn)
            }
        }
    }

    private fun observeNotificationChanges() {
        viewModelScope.launch {
            // Each result of the add request leads to emitNotified(true). collectLatest cancels an
            // unfinished emission when a newer result arrives.
            addSubmittable.loadingState.resultFlow().collectLatest {
                emitNotified(true)
            }
        }
        viewModelScope.launch {
            // Mirrors the add observer, so a remove result leads to emitNotified(false).
            removeSubmittable.loadingState.resultFlow().collectLatest {
                emitNotified(false)
            }
        }
    }

    /**
     * Resets both submittables together, so neither keeps its last state.
     */
    fun reset() {
        addSubmittable.reset()
        removeSubmittable.reset()
    }

    fun refresh() {
        refreshable.refresh()
    }

    fun onNotificationButtonClicked() {
        viewModelScope.launch {
            // Only the first value is read. If the flow ends without a value, the result is null
            // and the user is treated as logged out.
            val isLoggedIn = userLoggedInUseCase().firstOrNull()

            if (isLoggedIn == true) {
                toggleNotificationState()
            } else {
                navigationEvents.emit(
                    NavigationTarget.Mobile.UpsellDialog(UpsellDialogParamsHelperPodcast.createNotificationPermissionParams()),
                )
            }
        }
    }

    class Factory(
        private val assistedFactory: NotificationButtonViewModelAssistedFactory,
        private val contentId: String,
    ) : ViewModelProvider.Factory {
        /**
         * The assisted factory is called with contentId whatever modelClass is requested, so the
         * cast holds only when the requested class is NotificationButtonViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(contentId) as T
    }
}
