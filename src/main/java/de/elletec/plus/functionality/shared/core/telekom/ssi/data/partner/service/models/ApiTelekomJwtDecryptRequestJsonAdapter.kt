/*
 * Reads and writes the token request as a JSON object with one required string key, token. Parsing
 * throws when token is an explicit null or is absent, and it skips unknown keys. Writing always
 * emits the token key.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiTelekomJwtDecryptRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiTelekomJwtDecryptRequest>() {
    /**
     * selectName returns 0 for token and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    public override fun fromJson(reader: JsonReader): ApiTelekomJwtDecryptRequest {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here. A missing key is caught only after the
                // loop, when token is still null.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If token appears more than once, the last value read is the one kept.
        return ApiTelekomJwtDecryptRequest(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiTelekomJwtDecryptRequest?) {
        // A null value is refused, while an adapter wrapped with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ApiTelekomJwtDecryptRequest").append(')')
    }
}
