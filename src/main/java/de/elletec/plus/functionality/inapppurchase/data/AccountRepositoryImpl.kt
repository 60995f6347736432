package de.elletec.plus.functionality.inapppurchase.data

import de.elletec.plus.functionality.inapppurchase.abstractions.AccountRepository
import javax.inject.Singleton

@Singleton
class AccountRepositoryImpl(
    private val accountDataSource: AccountDataSource
): AccountRepository {

}
