package de.elletec.plus.functionality.core.settings.data

import de.elletec.plus.functionality.core.settings.abstractions.RemoteAppSettingsRepository
import de.elletec.plus.interactor.datasources.ApiDataSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Describes the implementation of all get/set functionality of the RemoteAppSettings component
 * @property apiDataSource instance of [ApiDataSource]
 */
@Singleton
class RemoteAppSettingsRepositoryImpl @Inject constructor(
    private val apiDataSource: ApiDataSource
) : RemoteAppSettingsRepository {

    /**
     * Returns the data source flow unchanged, so its emissions, errors and completion reach
     * collectors exactly as the data source produces them.
     */
    @ExperimentalCoroutinesApi
    override fun observeRemoteAppSettings() = apiDataSource.observeViewProgress()
}
