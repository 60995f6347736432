/*
 * Serializes a TrackingEvent through JsonUtils and parses that text into org.json objects;
 * toJsonObject reuses toJson's output.
 */
package de.elletec.unifiedtracking.util.extensions

import de.elletec.unifiedtracking.models.TrackingEvent
import de.elletec.unifiedtracking.util.JsonUtils
import org.json.JSONArray
import org.json.JSONObject

internal fun TrackingEvent.toJson(): String = JsonUtils.toJson(this)
internal fun TrackingEvent.toJsonArray(): JSONArray = JSONArray(JsonUtils.toArrayJson(this))
internal fun TrackingEvent.toJsonObject(): JSONObject = JSONObject(toJson())
