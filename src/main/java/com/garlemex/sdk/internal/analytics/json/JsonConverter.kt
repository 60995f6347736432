package com.garlemex.sdk.internal.analytics.json

import com.fasterxml.jackson.databind.ObjectMapper

/**
 * A converter of JSON to a given entity type.
 *
 * @param mapper Jackson JSON mapper.
 * @param type the desired entity type.
 */
internal class JsonConverter<out T : Any>(
        private val mapper: ObjectMapper,
        private val type: Class<T>) : (String) -> T? {

    /**
     * Transforms the provided JSON to the given type. Returns null if something goes wrong.
     *
     * @param input JSON representation of the value of type [T].
     * @return A value of type [T] if parsing succeeded, null otherwise.
     */
    override fun invoke(input: String): T? {
        // Any exception, such as malformed JSON or a type mismatch, gives null rather than
        // propagating.
        return try {
            mapper.readValue(input, type)
        } catch (exception: Exception) {
            null
        }
    }

    companion object
}
