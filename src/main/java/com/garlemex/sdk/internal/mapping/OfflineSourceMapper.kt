/*
 * Translates an OfflineSource into the lowercase SourceType of the same meaning.
 * OfflineRecordMapper calls it only when a record has a source type.
 */
package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.core.model.Offline.OfflineSource
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Media2.SourceType

internal class OfflineSourceMapper : (OfflineSource) -> SourceType {
    override fun invoke(source: OfflineSource): SourceType =
        when (source) {
            OfflineSource.SmartCache -> SourceType.smartcache
            OfflineSource.Synchro -> SourceType.synchro
            OfflineSource.Network -> SourceType.network
        }
}
