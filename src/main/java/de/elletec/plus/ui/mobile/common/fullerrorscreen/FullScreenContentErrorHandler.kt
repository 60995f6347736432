/*
 * Turns content-loading errors into one full-screen error state that a view model can observe, and
 * sends a log for every reported error. handleFullScreenContentError logs first, then ignores the
 * call while any non-None state is shown. Unauthorized and retry-failed errors start a countdown
 * job that writes a FailedRetry state each second. Other errors set Default at once. resetState
 * cancels the countdown and returns to None, and it must run before a later error can replace the
 * shown one.
 */
package de.elletec.plus.ui.mobile.common.fullerrorscreen
import javax.inject.Inject
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

const val LOG_TAG = "FullScreenContentErrorHandling"

class FullScreenContentErrorHandler @Inject constructor(
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val logger: Logger,
) : FullScreenContentErrorHandling {
    /**
     * Starts at None, and None is the only value that lets handleFullScreenContentError change
     * anything.
     */
    private val mutableState =
        MutableStateFlow<FullScreenErrorState>(FullScreenErrorState.None)
    val state: StateFlow<FullScreenErrorState>
        get() = mutableState

    /**
     * Stays non-null after the countdown ends until resetState clears it, so a second full-screen
     * error cannot start another countdown.
     */
    var countdownJob: Job? = null
        private set

    // Counts down once per second while the countdown job is active, then emits 0
    private fun initCountdown(
        viewModelScope: CoroutineScope,
        logger: Logger,
        lastRetryAfterHeaderValue: Int?,
        emitTick: suspend (Int) -> Unit,
    ): Job = viewModelScope.launch {
        // The header value is clamped, so null or 1 gives 3 ticks and 30 gives 10.
        var count = lastRetryAfterHeaderValue.toInitialCountdown()

        // Checks this coroutine's own state, so the loop stops early once the job is cancelled.
        while (isActive && count != 0) {
            logger.d(LOG_TAG, "emit $count")
            emitTick(count)
            delay(1000L)
            count--
        }
        // The last tick is always 0, which the handler maps to a FailedRetry without seconds.
        emitTick(0)
    }

    fun resetState() {
        logger.d(LOG_TAG, "reset countdown job and state to None")
        countdownJob?.cancel()
        countdownJob = null
        mutableState.value = FullScreenErrorState.None
    }

    override fun handleFullScreenContentError(
        viewModelScope: CoroutineScope,
        errorCode: ErrorCode,
        appError: AppError,
    ) {
        // Runs in its own coroutine before the duplicate check, so even skipped errors are logged
        // without blocking the state update.
        viewModelScope.launch {
            sendErrorLogUseCase(errorCode)
        }

        if (mutableState.value != FullScreenErrorState.None) {
            logger.w(
                LOG_TAG,
                "skip full screen error handling, send $errorCode error since fullscreen error already displayed"
            )
            return // skip if already error screen is displayed
        }

        logger.d(LOG_TAG, "start full screen error handling, send $errorCode error")

        if (appError.isFullScreenError()) {
            if (countdownJob == null) {
                logger.d(LOG_TAG,"Retry Failed countdown was not started yet, run countdown")
                countdownJob = initCountdown(
                    viewModelScope = viewModelScope,
                    logger = logger,
                    lastRetryAfterHeaderValue = (appError as? CoreError.Client.RetryFailed)?.lastRetryAfterHeaderValue?.toInt(),
                ) { count ->
                    mutableState.value = FullScreenErrorState.FailedRetry(
                        errorCode = errorCode.code,
                        countdownSeconds = count.takeUnless { it == 0 },
                    )
                    if (count == 0) {
                        logger.d(LOG_TAG, "Retry Failed countdown finished")
                        countdownJob?.cancel()
                    }
                }
            }
        } else {
            logger.d(LOG_TAG, "No Failed Retry error, show default error screen")
            mutableState.value = FullScreenErrorState.Default(errorCode = errorCode.code)
        }
    }
}
