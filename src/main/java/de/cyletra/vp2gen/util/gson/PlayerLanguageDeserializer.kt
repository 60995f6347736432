/*
 * Turns a JSON string or object into a PlayerLanguage. A string only separates English from
 * everything else. An object carries a label and a locale, and the locale is delegated to the
 * context's Locale adapter. Any other input yields PlayerLanguage.german rather than an error.
 */
package de.cyletra.vp2gen.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import de.cyletra.vp2gen.exception.PlayerDeserializationException
import de.cyletra.vp2gen.exception.PlayerDeserializationMissingJsonDeserializationContextException
import de.cyletra.vp2gen.model.meta.PlayerLanguage

import java.lang.reflect.Type
import java.util.Locale

class PlayerLanguageDeserializer : JsonDeserializer<PlayerLanguage> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PlayerLanguage {
        // The context is required up front even though only the object branch uses it.
        context ?: throw PlayerDeserializationMissingJsonDeserializationContextException()

        return when {
            json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString -> {
                when (json.asJsonPrimitive.asString) {
                    // Both the two-letter and three-letter codes match, e.g. "en" or "eng". Any
                    // other string, such as "fr", becomes german.
                    Locale.ENGLISH.language, Locale.ENGLISH.isO3Language -> PlayerLanguage(Locale.ENGLISH)
                    else -> PlayerLanguage.german
                }
            }

            json != null && json.isJsonObject -> {
                val jsonObject = json.asJsonObject ?: throw PlayerDeserializationException("json?.asJsonObject is null.")
                val playerLanguageLabel = jsonObject.get("label")?.asString
                // A missing or unreadable locale fails the parse, while a missing label is allowed
                // and passed on as null.
                val playerLanguageLocale = context.deserialize<Locale>(jsonObject.get("locale"), Locale::class.java)
                    ?: throw PlayerDeserializationException("PlayerLanguage.locale is null.")

                return PlayerLanguage(
                    locale = playerLanguageLocale,
                    label = playerLanguageLabel
                )
            }

            else -> PlayerLanguage.german
        }
    }
}
