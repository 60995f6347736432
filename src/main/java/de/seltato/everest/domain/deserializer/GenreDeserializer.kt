/*
 * Converts the items array into a Genres object, keeping entries that have a name and dropping
 * three excluded names. Unlike the other deserializers here, parse catches nothing. It always
 * returns a Genres object, with no list set when items is missing, empty or yields no kept genre.
 */
package de.seltato.everest.domain.deserializer

import android.text.TextUtils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import de.seltato.everest.model.json.Genre
import de.seltato.everest.model.json.Genres

import java.lang.reflect.Type

class GenreDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Any? {
        return parse(je, type, jdc)
    }

    @Throws(JsonParseException::class)
    internal fun parse(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Genres {
        val genres = Genres()
        getJsonElement(json, "items")?.let { it ->
            asNonEmptyJsonArray(it)?.let { array ->
                val genreList = mutableListOf<Genre>()
                for (je in array) {
                    // seoUrl may be missing; the genre is still kept as long as it has a name.
                    val name = getNestedString(je, "name")
                    val seoUrl = getNestedString(je, "seoUrl")
                    // Entries without a name are skipped. The exclusion lowercases both sides, so
                    // "TRASH", "Trash" and "trash" are all dropped.
                    name?.let {
                        val genre = Genre()
                        genre.name = it
                        genre.seoUrl = seoUrl

                        // the genres "Erotik", "QUEER/LBGT" and "TRASH" are left out
                        if (!TextUtils.equals(it.toLowerCase(), "Erotik".toLowerCase()) &&
                                !TextUtils.equals(it.toLowerCase(), "QUEER/LBGT".toLowerCase()) &&
                                !TextUtils.equals(it.toLowerCase(), "TRASH".toLowerCase()))
                            genreList.add(genre)
                    }
                }
                if (genreList.isNotEmpty())
                    genres.setGenreList(genreList)
            }
        }
        return genres
    }
}
