/*
 * Implements the opt-in repository by passing each request straight to the account data source and
 * returning its flow unchanged.
 */
package de.elletec.plus.functionality.core.braze.data

import javax.inject.Inject
import de.elletec.plus.functionality.core.braze.abstractions.BrazeAccountOptInRepository
import de.elletec.plus.functionality.core.braze.entities.BrazeOptIn
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Singleton scope gives every injection point one shared instance.
 */
@Singleton
class BrazeAccountOptInRepositoryImpl @Inject constructor(
    private val brazeAccountDataSource: BrazeAccountDataSource,
) : BrazeAccountOptInRepository {
    override fun observeOptIn(optIn: BrazeOptIn): Flow<Boolean> {
        return brazeAccountDataSource.observeOptIn(optIn)
    }
}
