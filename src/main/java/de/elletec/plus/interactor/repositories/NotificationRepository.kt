/*
 * Declares toggling notifications for an id, with the outcome reported as load events carrying a
 * boolean.
 */
package de.elletec.plus.interactor.repositories

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    fun setNotificationEnabled(id: String, getsNotified: Boolean): Flow<LoadEvent<Boolean>>
}
