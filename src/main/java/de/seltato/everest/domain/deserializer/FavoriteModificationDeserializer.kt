/*
 * Logs the incoming JSON element and returns a new, empty FavoriteModification without reading any
 * fields from it. deserialize hands off to parse, which logs a JsonParseException or
 * IllegalStateException and returns null in that case.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import timber.log.Timber

import java.lang.reflect.Type

class FavoriteModificationDeserializer: AbstractDeserializer(), JsonDeserializer<Any> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Any? {
        return parse(je, type, jdc)
    }

    internal fun parse(je: JsonElement, type: Type, jdc: JsonDeserializationContext): FavoriteModification? {
        try {
            Timber.d("UserDataController: $je")
            return FavoriteModification()
        } catch (jpe: JsonParseException) {
            Timber.e("JsonParseException: $jpe")
        } catch (ise: IllegalStateException) {
            Timber.e("IllegalStateException: $ise")
        }
        return null
    }

    /**
     * Being an inner class, each FavoriteModification keeps a reference to the deserializer
     * instance that created it.
     */
    inner class FavoriteModification
}
