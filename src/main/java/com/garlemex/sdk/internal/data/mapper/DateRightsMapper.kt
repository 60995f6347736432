package com.garlemex.sdk.internal.data.mapper

import com.garlemex.sdk.internal.data.fragment.MinimalTrackMediaFields
import com.garlemex.sdk.internal.net.response.ExpirableToken
import java.util.Date

internal class DateRightsMapper (
    private val dateMapper: (Any?) -> Date?
) : (MinimalTrackMediaFields.Token) -> ExpirableToken {

    /**
     * expiryDate stays null when the date can't be mapped. Unlike rights dates, it has no
     * current-date fallback.
     */
    override fun invoke(token: MinimalTrackMediaFields.Token): ExpirableToken {
        return ExpirableToken(
            payload = token.payload,
            expiryDate = dateMapper.invoke(token.expiresAt)
        )
    }
}
