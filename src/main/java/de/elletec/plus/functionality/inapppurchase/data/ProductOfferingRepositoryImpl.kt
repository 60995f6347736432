/*
 * Provides ProductOfferingRepository as a singleton-scoped injectable class that holds the in-app
 * purchase GraphQL data source from its constructor and has no body.
 */
package de.elletec.plus.functionality.inapppurchase.data

import javax.inject.Inject
import de.elletec.plus.functionality.inapppurchase.abstractions.ProductOfferingRepository
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.InAppPurchaseGraphQlDataSource
import javax.inject.Singleton

@Singleton
class ProductOfferingRepositoryImpl @Inject constructor(
  private val dataSource: InAppPurchaseGraphQlDataSource
) : ProductOfferingRepository
