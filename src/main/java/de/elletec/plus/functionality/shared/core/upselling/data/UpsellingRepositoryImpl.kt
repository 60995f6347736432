/*
 * Wraps the GraphQL data source and turns every failed load into a successful fallback result, so
 * callers of the repository get dialog parameters even when the request fails.
 */
package de.elletec.plus.functionality.shared.core.upselling.data

import de.elletec.plus.functionality.shared.core.upselling.abstractions.UpsellingRepository
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.UpsellingGraphQlDataSource
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellDialogParams
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellDialogSourcePlatform
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Scoped singleton, so Hilt shares one instance across the singleton component.
 */
@Singleton
internal class UpsellingRepositoryImpl @Inject constructor(
  private val dataSource: UpsellingGraphQlDataSource,
) : UpsellingRepository {
  /**
   * Every other event passes through untouched; the error's details are dropped in the
   * replacement.
   */
  override fun getUpsellDialogParams(
    missingPermission: String?,
    sourcePlatform: UpsellDialogSourcePlatform,
  ): Flow<LoadEvent<UpsellDialogParams>> =
    dataSource.getUpsellDialogParams(missingPermission, sourcePlatform)
      .map {
        // Errors are replaced by the fallback dialog params
        when (it) {
          is LoadEvent.Error -> LoadEvent.Success(UpsellDialogParams.Fallback)
          else -> it
        }
      }
}
