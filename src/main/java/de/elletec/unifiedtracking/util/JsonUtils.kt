/*
 * Encodes tracking events to indented JSON, either alone or wrapped in a one-element array, and
 * decodes them back, using a copy of the shared configuration.
 */
package de.elletec.unifiedtracking.util

import de.elletec.unifiedtracking.models.TrackingEvent
import de.elletec.unifiedtracking.serialization.json as configJson
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal object JsonUtils {
    /**
     * Json(configJson) inherits the "name" discriminator and registered subclasses; encodeDefaults
     * writes properties even when they hold default values.
     */
    @OptIn(ExperimentalSerializationApi::class)
    val prettyJson = Json(configJson) {
        prettyPrint = true
        isLenient = false
        encodeDefaults = true
        prettyPrintIndent = INDENT_DEFAULT
    }

    fun fromJson(json: String): TrackingEvent = prettyJson.decodeFromString<TrackingEvent>(json)

    fun toArrayJson(trackingEvent: TrackingEvent): String =
        prettyJson.encodeToString<List<TrackingEvent>>(listOf(trackingEvent))

    fun toJson(trackingEvent: TrackingEvent): String =
        prettyJson.encodeToString<TrackingEvent>(trackingEvent)
}
