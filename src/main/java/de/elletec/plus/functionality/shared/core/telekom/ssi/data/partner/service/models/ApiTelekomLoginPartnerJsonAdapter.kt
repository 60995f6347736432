/*
 * Maps the partner object's four keys to the matching nullable string properties. A missing key
 * and an explicit null both leave the property null, and unknown keys are skipped. toJson writes
 * all four names in fixed order, and a null property becomes a JSON null value, which the writer
 * drops unless serializeNulls is enabled.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiTelekomLoginPartnerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiTelekomLoginPartner>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "customerId", "subscriptionId", "productId")

    /**
     * One adapter serves all four fields. Moshi's built-in String adapter accepts null, so a JSON
     * null yields null rather than an error.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    public override fun fromJson(reader: JsonReader): ApiTelekomLoginPartner? {
        var name: String? = null
        var customerId: String? = null
        var subscriptionId: String? = null
        var productId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options list, so 0 is name, 1 customerId, 2 subscriptionId and 3
            // productId. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> customerId = stringAdapter.fromJson(reader)
                2 -> subscriptionId = stringAdapter.fromJson(reader)
                3 -> productId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiTelekomLoginPartner(
            name = name,
            customerId = customerId,
            subscriptionId = subscriptionId,
            productId = productId,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiTelekomLoginPartner?) {
        // Writing a null partner throws, and callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("customerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApiTelekomLoginPartner").append(')')
    }
}
