package de.elletec.plus.framework.repositories.network

import javax.inject.Inject

import de.elletec.plus.entities.notification.AddFavoriteInput
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.shared.core.graphql.api.CoreGraphQlDataSource
import de.elletec.plus.interactor.repositories.NotificationRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

@Singleton
@ExperimentalCoroutinesApi
class NotificationRepositoryImpl @Inject internal constructor(
    private val coreGraphQlDataSource: CoreGraphQlDataSource,
    private val localProfileDataSource: LocalProfileDataSource,
) : NotificationRepository {
    /**
     * Sets the notification for the given id.
     *
     * If no local profile is available, a [LoadEvent.Error] of type [CoreError.Auth.Unauthorized] will be emitted.
     *
     * @param id The id.
     * @param enabled Whether the notification should be enabled or disabled.
     * @return The [LoadEvent] which wraps the result.
     */
    override fun setNotificationEnabled(id: String, enabled: Boolean): Flow<LoadEvent<Boolean>> = flow {
        // The profile check runs inside flow {}, so it repeats on every collection. Only the first
        // emission is read. If there is no emission, or the first one is null, the result is an
        // Unauthorized error.
        emitAll(
            localProfileDataSource.observeProfiles().firstOrNull()?.let {
                // The profile value is never passed on; it only gates the request.
                coreGraphQlDataSource.setNotificationsEnabled(id, enabled)
            } ?: flowOf(LoadEvent.Error(CoreError.Auth.Unauthorized)),
        )
    }
}
