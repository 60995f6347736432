/*
 * Declares an advertising identifier exposed as a flow whose element type is left open.
 */
package de.elletec.plus.interactor.repositories

import kotlinx.coroutines.flow.Flow

interface AdvertisingIdRepository {
    val id: Flow<*>
}
