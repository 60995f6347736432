/*
 * Converts the rights fragment into a ValidatedEntry holding separate ads, subscription and upload
 * entries. A rights block that is null stays null in the result, and a block that is present
 * copies its availability flag.
 */
package com.garlemex.sdk.internal.data.mapper

import com.garlemex.sdk.internal.encodings.FullRightsTrackMediaFields
import com.garlemex.sdk.internal.domain.media.AdsEntry
import com.garlemex.sdk.internal.domain.media.ExpiringEntry
import com.garlemex.sdk.internal.domain.media.MediaRights2
import com.garlemex.sdk.internal.domain.media.UploadEntry
import com.garlemex.sdk.internal.domain.media.ValidatedEntry
import java.util.Date

internal class StreamRightsMapper(
    private val dateMapper: (Any?) -> Date?
) : (FullRightsTrackMediaFields.Rights) -> MediaRights2 {

    /**
     * The return type is narrowed to ValidatedEntry, so callers that hold this class directly get
     * the concrete type rather than MediaRights2.
     */
    override fun invoke(rights: FullRightsTrackMediaFields.Rights): ValidatedEntry {
        // The sub entry uses the same current-date fallback as ads, so availableAfter is never
        // null in either entry; the upload entry has no date and keeps only its flag.
        return ValidatedEntry(
            ads = rights.ads?.let { ads ->
                AdsEntry(
                    available = ads.available,
                    // Falls back to the current date when the value can't be mapped
                    availableAfter = dateMapper.invoke(ads.availableAfter)
                        ?: Date()
                )
            },
            sub = rights.sub?.let { sub ->
                ExpiringEntry(
                    available = sub.available,
                    availableAfter = dateMapper.invoke(sub.availableAfter)
                        ?: Date()
                )
            },
            upload = rights.upload?.let { upload ->
                UploadEntry(
                    available = upload.available
                )
            }
        )
    }
}
