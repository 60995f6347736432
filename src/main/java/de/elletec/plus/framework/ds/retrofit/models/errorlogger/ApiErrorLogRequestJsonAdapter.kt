/*
 * Reads and writes an ApiErrorLogRequest as a JSON object with the keys error, client and content,
 * handing each value to an adapter taken from the given Moshi instance at construction. fromJson
 * collects values into local variables while scanning keys in any order, then builds the request
 * once the object closes. toJson writes the three keys in a fixed order. error and client are
 * required, while content may be null or absent.
 */
package de.elletec.plus.framework.ds.retrofit.models.errorlogger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiErrorLogRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiErrorLogRequest>() {

    /**
     * selectName returns a key's position in this list, so the indexes 0, 1 and 2 in fromJson
     * depend on this order staying the same.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "client",
        "content")

    private val errorAdapter: JsonAdapter<ApiError> = moshi.adapter(ApiError::class.java,
        emptySet(), "error")

    private val clientAdapter: JsonAdapter<ApiClient> = moshi.adapter(ApiClient::class.java,
        emptySet(), "client")

    private val contentAdapter: JsonAdapter<ApiContent?> = moshi.adapter(ApiContent::class.java,
        emptySet(), "content")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ApiErrorLogRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiErrorLogRequest {
        var error: ApiError? = null
        var client: ApiClient? = null
        var content: ApiContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for error throws here, while an absent key is caught
                    // after endObject by missingProperty. A repeated key overwrites the earlier
                    // value.
                    error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                            "error", reader)
                }
                1 -> {
                    client = clientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client",
                            "client", reader)
                }
                2 -> {
                    // There is no null check here: a JSON null and a missing key both leave
                    // content null.
                    content = contentAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiErrorLogRequest(
            error = error ?: throw Util.missingProperty("error", "error", reader),
            client = client ?: throw Util.missingProperty("client", "client", reader),
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiErrorLogRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("client")
        clientAdapter.toJson(writer, value.client)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
