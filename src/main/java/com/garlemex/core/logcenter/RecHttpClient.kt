package com.garlemex.core.logcenter

import com.garlemex.sdk.internal.logging.errors.logThrowable
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.util.RawValue

import java.io.IOException

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

internal class RecHttpClient(private val httpClient: OkHttpClient, url: String) : LogSelector {

    private val mapper = ObjectMapper()
    /**
     * An unparsable url fails here at construction; each call appends its own segment.
     */
    private val baseUrl = url.toHttpUrl().newBuilder().addPathSegments("1.0/events").build()

    init {
        // Response fields this client does not model are skipped instead of failing the parse.
        mapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false)
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    /**
     * Posts the events to REC and reads its response:
     * - success: payload.nb_processed tells how many events were processed
     * - global error: { status: 'error', payload { error_type: <any of those> } }
     *   - auth_error
     *   - service_unavailable_error
     *   - internal_error
     * - event ingestion failure: { status: 'error', payload { error_type: 'input_error' } }
     *
     * @param events the events to be sent to REC
     * @param segment the path segment in REC to send the events to
     */
    override fun select(events: List<String>, segment: String): SendResult {
        // Events are already serialized JSON, so they are embedded as raw values
        val body = try {
            mapper.writeValueAsString(mapper.createArrayNode().also { array -> events.forEach { array.addRawValue(RawValue(it)) } })
        } catch (exception: JsonProcessingException) {
            logThrowable(exception)
            // A batch that cannot be serialized is counted as fully processed, like an
            // input_error.
            return SendResult(events.size)
        }
        val request = Request.Builder()
            .url(baseUrl.newBuilder().addPathSegment(segment).build())
            .post(RequestBody.create("application/json".toMediaType(), body))
            .build()
        val call = httpClient.newCall(request)
        // JsonProcessingException is an IOException, so a malformed response reports zero
        // processed too.
        val recResponse = try {
            val content = call.execute().body?.string() ?: return SendResult(0)
            mapper.readValue(content, RecResponse::class.java)
        } catch (exception: IOException) {
            return SendResult(0)
        }
        when (recResponse.status) {
            Status.OK -> Unit
            // An unrecognised or missing error_type falls through to the nb_processed count below.
            Status.ERROR -> when (recResponse.payload.errorType.orEmpty()) {
                "auth_error",
                "service_unavailable_error",
                "internal_error" -> return SendResult(0)
                "input_error" -> {
                    // The whole serialized batch is logged to show which input REC rejected.
                    logThrowable(IllegalArgumentException("Wrong input sent to REC: $body"))
                    return SendResult(events.size)
                }
            }
        }
        // A missing nb_processed counts the whole batch, e.g. 5 events sent gives 5.
        val numberProcessed = recResponse.payload.nbProcessed ?: events.size
        return SendResult(numberProcessed, recResponse.modifiers)
    }
}
