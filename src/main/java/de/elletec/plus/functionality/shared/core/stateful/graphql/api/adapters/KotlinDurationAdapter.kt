/*
 * Converts a GraphQL custom scalar between ISO 8601 duration text and Kotlin `Duration` in both
 * directions, so "PT2H" read in comes back out as "PT2H".
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.time.Duration

/**
 * Custom Apollo adapter for ISO 8601 duration strings (e.g. "PT2H").
 */
object KotlinDurationAdapter : Adapter<Duration> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Duration {
        // A JSON null makes `!!` throw a NullPointerException.
        val text = reader.nextString()!!
        // Text that is not an ISO duration makes `parseIsoString` throw an
        // IllegalArgumentException.
        return Duration.parseIsoString(text)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Duration) {
        writer.value(value.toIsoString())
    }
}
