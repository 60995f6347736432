/*
 * Provides an injectable singleton AccountRepository built from an injected AccountDataSource,
 * adding no members of its own.
 */
package de.elletec.plus.functionality.inapppurchase.data

import javax.inject.Inject
import de.elletec.plus.functionality.inapppurchase.abstractions.AccountRepository
import javax.inject.Singleton

@Singleton
class AccountRepositoryImpl @Inject constructor(
    private val accountDataSource: AccountDataSource
): AccountRepository {

}
