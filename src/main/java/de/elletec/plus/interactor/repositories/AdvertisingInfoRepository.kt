package de.elletec.plus.interactor.repositories

import kotlinx.coroutines.flow.Flow

interface AdvertisingInfoRepository {
    /**
     * The flow is star-projected, so collectors must cast each emitted value themselves.
     */
    fun observeAdvertisingInfo(): Flow<*>
}
