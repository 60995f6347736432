/*
 * Decodes a media service JSON string with a Jackson-backed converter into a
 * SubSchemaMediaServiceRequest100, then copies its license token and media into a MediaRequest200.
 */
package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.analytics.json.JsonConverter
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.MediaRequest.MediaRequest200
import com.garlemex.sdk.internal.subschema.MediaServiceRequestSubSchema.SubSchemaMediaServiceRequest100
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Creates an instance of [MediaRequest200] from a JSON response.
 *
 * Returns *null* when [decoder] yields no result.
 */
internal class JsonResponseParser(
    private val decoder: (String) -> SubSchemaMediaServiceRequest100? = JsonConverter(
        ObjectMapper().apply {
            /**
             * Unknown JSON properties are ignored instead of failing deserialization, so extra
             * fields in the response do not stop parsing.
             */
            configure(
                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                false
            )
        },
        SubSchemaMediaServiceRequest100::class.java
    )
) : (String) -> MediaRequest200? {
    override fun invoke(json: String): MediaRequest200? =
        decoder.invoke(json)?.let { MediaRequest200(it.licenseToken, it.media) }
}
