/*
 * Turns the download retention entitlements query result into a list with one entitlement per
 * entry, keeping its rrn and retention flag, and returns an empty list when the field is null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetDownloadVideoRetentionEntitlementsQuery
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.DownloadVideoRetentionEntitlement

fun GetDownloadVideoRetentionEntitlementsQuery.Data.toDownloadRetentionEntitlements(): List<DownloadVideoRetentionEntitlement> {
    return downloadRetentionEntitlement?.map {
        DownloadVideoRetentionEntitlement(
            hasRetention = it.hasRetentionEntitlement,
            rrn = it.rrn,
        )
    }.orEmpty()
}
