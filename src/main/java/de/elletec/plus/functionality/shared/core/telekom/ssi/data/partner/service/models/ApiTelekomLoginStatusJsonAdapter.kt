/*
 * Converts the status object between JSON and ApiTelekomLoginStatus, renaming the key displayTos
 * to shouldDisplayTos. Both flags stay null when they are absent or null, and unknown keys are
 * skipped. toJson writes the JSON names, not the Kotlin property names.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiTelekomLoginStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiTelekomLoginStatus>() {
    /**
     * These are JSON names, so displayTos is at index 0 and isPartnerLoginAllowed at index 1.
     * Reordering the list changes which flag each index fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayTos", "isPartnerLoginAllowed")

    /**
     * javaObjectType requests the boxed Boolean, whose built-in adapter returns null for a JSON
     * null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldDisplayTos")

    public override fun fromJson(reader: JsonReader): ApiTelekomLoginStatus? {
        var shouldDisplayTos: Boolean? = null
        var isPartnerLoginAllowed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> shouldDisplayTos = booleanAdapter.fromJson(reader)
                1 -> isPartnerLoginAllowed = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiTelekomLoginStatus(
            shouldDisplayTos = shouldDisplayTos,
            isPartnerLoginAllowed = isPartnerLoginAllowed,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiTelekomLoginStatus?) {
        // Writing a null status throws, and only an adapter wrapped with nullSafe() writes JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayTos")
        booleanAdapter.toJson(writer, value_.shouldDisplayTos)
        writer.name("isPartnerLoginAllowed")
        booleanAdapter.toJson(writer, value_.isPartnerLoginAllowed)
        writer.endObject()
    }

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ApiTelekomLoginStatus").append(')')
    }
}
