package de.elletec.plus.interactor.usecases.notification

import de.elletec.plus.interactor.repositories.NotificationRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Switches the new-content notification of a content item (by rrn) off. */
class RemoveNotificationUseCase @Inject constructor(
    private val repository: NotificationRepository,
) {
    fun removeNotification(contentRrn: String): Flow<LoadEvent<Boolean>> =
        repository.setNotificationEnabled(contentRrn, false)
}
