package de.elletec.plus.functionality.watch.common.usecase

import javax.inject.Inject
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * Provides a timer flow that notifies when the given [timestampsToNotify] are reached.
 */
class TimerNotificationsUseCase @Inject constructor() {

    /**
     * Delegates entirely to DateTimeUtils.timerNotification and adds no state or filtering of its
     * own.
     */
    fun observeNotifications(
        timestampsToNotify: List<LocalDateTime>,
    ): Flow<LocalDateTime> {
        return DateTimeUtils.timerNotification(timestampsToNotify)
    }
}
