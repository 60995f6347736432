/*
 * Binds the ContractRepository abstraction to an injectable class that takes the in-app purchase
 * GraphQL data source and adds no members of its own.
 */
package de.elletec.plus.functionality.inapppurchase.data

import javax.inject.Inject
import de.elletec.plus.functionality.inapppurchase.abstractions.ContractRepository
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.InAppPurchaseGraphQlDataSource

class ContractRepositoryImpl @Inject constructor(
  private val dataSource: InAppPurchaseGraphQlDataSource
) : ContractRepository
