/*
 * Holds recent-search state for a view model. init binds the scope and builds the list flow, and
 * the other methods launch in that scope, so init must run first. The shown list merges stored
 * searches with overrides emitted on a shared flow. Deleting all searches is two steps: an empty
 * list is shown and a request is signalled, then a six-second timer deletes them unless it is
 * cancelled or forced early.
 */
package de.elletec.plus.functionality.search

import javax.inject.Inject
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.search.entities.SearchImageSizeWrapper
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

class RecentSearchesDelegateImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val insertRecentSearchUseCase: InsertRecentSearchesUseCase,
    private val getRecentSearchesUseCase: GetRecentSearchesUseCase,
    private val deleteRecentSearchForProfileUseCase: DeleteRecentSearchesForProfileUseCase,
    private val deleteSingleRecentSearchForProfileUseCase: DeleteSingleRecentSearchForProfileUseCase,
) : RecentSearchesDelegate {

    private lateinit var viewModelScope: CoroutineScope
    /**
     * This is non-null only while a delayed full delete is pending. It blocks a second deletion
     * and is reset when the delete runs or is cancelled.
     */
    var timerJob: Job? = null
        private set
    private lateinit var dataFlow: StateFlow<List<TeaserWidget?>>
    lateinit var recentSearchesFlow: Flow<List<TeaserWidget?>>

    /**
     * The channel buffers one signal, and sends while it is full are dropped rather than
     * suspended, so repeated requests collapse into one.
     */
    private val deleteChannel = Channel<Unit>(1, BufferOverflow.DROP_LATEST)
    val deleteRequests = deleteChannel.receiveAsFlow()

    /**
     * This flow has no replay, so overrides reach only current collectors.
     */
    private val recentSearchesSharedFlow = MutableSharedFlow<List<TeaserWidget?>>()

    private val showAllFlow = MutableStateFlow(false)
    val readOnlyShowAllFlow: Flow<Boolean> = showAllFlow

    override fun init(
        scope: CoroutineScope,
        imageSizeSquare: ImageSizePx,
        imageSizeWatch: ImageSizePx,
        isTv: Boolean
    ) {
        viewModelScope = scope
        // The list is shared lazily and starts empty, so its value stays empty until the first
        // upstream emission.
        dataFlow = getRecentSearchesUseCase(
            SearchImageSizeWrapper(
                imageSizeSquare,
                imageSizeSquare,
                imageSizeWatch
            ),
            isTv
        ).dataFlow()
            .stateIn(scope, SharingStarted.Lazily, listOf())

        // The latest emission from either source is what gets shown.
        recentSearchesFlow = merge(dataFlow, recentSearchesSharedFlow)

    }

    fun addRecentSearchEntry(contentId: String) {
        viewModelScope.launch {
            insertRecentSearchUseCase.insertRecentSearch(contentId)
        }
    }

    fun cancelRecentSearchesDeletion() {
        // Cancelling stops the delete. The stored list then replaces the empty placeholder.
        timerJob?.cancel()
        clearTimerJob()
        viewModelScope.launch {
            recentSearchesSharedFlow.emit(dataFlow.value)
        }
    }

    fun deleteRecentSearchForProfileIfTimerIsRunning() {
        // This acts only while a delete is pending: it runs the delete at once instead of after
        // the delay.
        if (timerJob != null) {
            timerJob?.cancel()
            viewModelScope.launch(dispatcher) {
                deleteRecentSearchForProfileUseCase()
                clearTimerJob()

            }
        }
    }

    fun initiateRecentSearchesDeletion() {
        viewModelScope.launch(dispatcher) {
            // A pending timer means a deletion is already underway, so a repeated call does
            // nothing.
            if (timerJob != null) {
                return@launch
            }
            recentSearchesSharedFlow.emit(listOf())
            deleteChannel.send(Unit)
            startRecentSearchesTimer()
        }
    }

    fun onShowAllRecentsClick() {
        viewModelScope.launch {
            // The loop retries until compareAndSet succeeds, so each click flips the value exactly
            // once. For example, two clicks go false to true to false.
            while (true) {
                val oldValue = showAllFlow.value
                val newValue = !oldValue

                if (showAllFlow.compareAndSet(oldValue, newValue)) {
                    break
                }
            }
        }
    }

    fun onSingleDeleteRecentSearchClicked(id: String) {
        viewModelScope.launch(dispatcher) {
            deleteSingleRecentSearchForProfileUseCase(id).collect()
        }
    }

    private fun startRecentSearchesTimer() {
        if (timerJob == null) {
            timerJob = viewModelScope.launch(dispatcher) {
                delay(6 * 1000L)
                // This checks for cancellation once more so that a timer cancelled just after the
                // delay does not delete.
                if (isActive) {
                    deleteRecentSearchForProfileUseCase()
                    clearTimerJob()
                }
            }
        }
    }
    private fun clearTimerJob() {
        timerJob = null
    }
}
