/*
 * Moshi adapter for String that returns the token's string and turns a JSON null into an empty
 * string.
 */
package de.seltato.everest.domain

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

object NullToEmptyStringAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): String {
        if (reader.peek() != JsonReader.Token.NULL) {
            return reader.nextString()
        }
        // The null token must be consumed here, or the reader would stay on it.
        reader.nextNull<Any>()
        return ""
    }
}
