package de.seltato.everest.domain.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * This class provides utility methods for deserializing json objects
 */
open class AbstractDeserializer {

    /**
     * Get a integer entry
     */
    protected fun getInteger(dataObj: JsonObject, param: String): Int? {
        // A missing key and an explicit JSON null both yield null, so callers cannot tell them
        // apart.
        val e = dataObj.get(param)
        return if (e != null && !e.isJsonNull) e.asInt else null
    }

    /**
     * Get a string entry
     */
    protected fun getString(dataObj: JsonObject, param: String): String? {
        val e = dataObj.get(param)
        return if (e != null && !e.isJsonNull) e.asString else null
    }

    /**
     * Get a string entry of a nested JsonObject
     */
    protected fun getNestedString(element: JsonElement?, param: String): String? {
        // A null element or a JSON null yields null; otherwise the element is read as an object
        // and the key is looked up through getString.
        if (element != null && !element.isJsonNull)
            if (element.asJsonObject != null)
                return getString(element.asJsonObject, param)

        return null
    }

    /**
     * Get a boolean entry
     */
    protected fun getBoolean(dataObj: JsonObject, param: String): Boolean? {
        val e = dataObj.get(param)
        return if (e != null && !e.isJsonNull) e.asBoolean else null
    }

    /**
     * Get a JsonObject
     */
    protected fun getJsonObject(dataObj: JsonObject, param: String): JsonObject? {
        val e = dataObj.get(param)
        return if (e != null && !e.isJsonNull) e.asJsonObject else null
    }

    /**
     * Get an element of a Json model
     */
    protected fun getJsonElement(je: JsonElement, param: String): JsonElement? {
        // Returns null when je is not an object, the key is absent or its value is JSON null; any
        // other value type is returned unchanged.
        if (je.isJsonObject) {
            val one = je.asJsonObject
            if (one.isJsonObject) {
                val jsonElement = one.get(param)
                if (jsonElement != null && !jsonElement.isJsonNull)
                    return jsonElement
            }
        }

        return null
    }

    /**
     * Get a nested Json object
     */
    protected fun getNestedJsonObject(je: JsonElement, param: String): JsonObject? {
        if (je.isJsonObject) {
            val one = je.asJsonObject
            if (one.isJsonObject) {
                val jsonObject = one.get(param)
                // Only an object value is returned; an array or primitive under the key gives null
                // instead of throwing.
                if (jsonObject != null && !jsonObject.isJsonNull && jsonObject.isJsonObject)
                    return jsonObject.asJsonObject
            }
        }

        return null
    }

    /**
     * Helper method to safely get a json array from the json object
     */
    protected fun asNonEmptyJsonArray(je: JsonElement): JsonArray? {
        // A non-array and an empty array both give null, so callers only ever receive arrays with
        // at least one element.
        val array = if (je.isJsonArray)
            je.asJsonArray
        else
            null
        return if (array != null && array.size() > 0) array else null
    }

    /**
     * Helper method to get a json array matching the parameter name.
     */
    protected fun getNonEmptyJsonArray(parent: JsonObject?, arrayParamName: String): JsonArray? {
        // A null parent, a missing key, a non-array value (JSON null included) and an empty array
        // all give null.
        parent ?: return null

        val array: JsonArray?
        val je = parent.get(arrayParamName)
        array = if (je != null && je.isJsonArray)
            je.asJsonArray
        else
            null

        return if (array != null && array.size() > 0)
            array
        else
            null
    }

}
