/*
 * Converts objects to and from JSON with Gson: toJSON writes the implementing object with default
 * settings, while String.toObject reads a JSON string into the reified type T and skips static,
 * transient and volatile fields.
 */
package tv.zenvotor.smartclientcore.bridge

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import java.lang.reflect.Modifier

interface JSONConvertible {
    fun toJSON(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}

inline fun <reified T : JSONConvertible> String.toObject(): T {
    try {
        val gson: Gson = GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE)
            .registerTypeAdapter(
                Uri::class.java,
                // Uris are always read with the https scheme
                JsonDeserializer { json, _, _ ->
                    Uri.parse(json.asString).let { if (it.scheme == null && it.authority == null) Uri.parse("https://${json.asString}") else it.buildUpon().scheme("https").build() }
                })
            .create()
        return gson.fromJson(this, T::class.java)
    } catch (_: Throwable) {
        // Any failure, including in the Uri adapter, is rethrown with the raw input text in its
        // message.
        throw RuntimeException("Failed to parse JSON: $this")
    }
}
