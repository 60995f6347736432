package de.elletec.plus.functionality.core.settings.data

import de.elletec.plus.functionality.core.settings.abstractions.DynamicStringsRepository
import de.elletec.plus.functionality.core.settings.entities.DynamicString
import de.elletec.plus.interactor.datasources.ApiDataSource
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of [DynamicStringsRepository]
 * @property apiDataSource instance of [ApiDataSource]
 */
@Singleton
class DynamicStringsRepositoryImpl @Inject constructor(
    private val apiDataSource: ApiDataSource
) : DynamicStringsRepository {

    /**
     * Cold flow: the body runs again for each collector, so every collection starts its own load
     * instead of sharing one result.
     */
    private fun getDynamicStrings(): Flow<LoadEvent<List<DynamicString>>> = flow {
        // Only the loading state is referenced; nothing is emitted
        LoadEvent.Loading
    }
}
