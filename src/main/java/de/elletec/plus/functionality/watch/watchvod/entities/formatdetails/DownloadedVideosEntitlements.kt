package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toDownloadRetentionEntitlements
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetDownloadVideoRetentionEntitlementsQuery
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.DownloadVideoRetentionEntitlement

/**
 * Maps the retention entitlement data to a list of DownloadVideoRetentionEntitlement.
 */
suspend fun GetDownloadVideoRetentionEntitlementsQuery.Data.getDownloadedVideosEntitlements(
    errors: List<Error>
): List<DownloadVideoRetentionEntitlement> {
    // The mapper alone decides which entries end up in the list, so this function only forwards
    // its result.
    return toDownloadRetentionEntitlements()
}
