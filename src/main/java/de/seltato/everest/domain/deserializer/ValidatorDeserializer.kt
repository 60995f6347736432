/*
 * Parses a status response into the inner Status holder: success text, error message, next poll
 * interval and a geoblocked flag. Every field is optional, and a non-object element yields a
 * Status with all defaults. Parse, state and number format errors are logged and turn the result
 * into null.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import timber.log.Timber
import java.lang.reflect.Type

class ValidatorDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    /**
     * nextPoll stays null unless the response supplies a parseable number, while geoblocked
     * defaults to false.
     */
    inner class Status {
        var success: String? = null
        var errorMessage: String? = null
        var nextPoll: Int? = null
        var geoblocked: Boolean = false
    }

    override fun deserialize(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return parseStatus(je, typeOfT, context)
    }

    @Throws(JsonParseException::class)
    fun parseStatus(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Status? {
        Timber.d( "deserialize: " + je )
        try {
            val ret = Status()

            // Non-object input skips all reads, so an empty Status is returned rather than null.
            if (je.isJsonObject) {
                val status = je.asJsonObject
                val result = getString(status, "success")
                if (result != null) {
                    ret.success = result
                }
                val errorMessage = getString(status, "errorMessage")
                if (errorMessage != null) {
                    ret.errorMessage = errorMessage
                }
                // nextPoll arrives as a string and is parsed here. A non-numeric value throws
                // NumberFormatException, which is caught below and yields null.
                val nextPoll = getString(status, "nextPoll")
                if (nextPoll != null) {
                    ret.nextPoll = Integer.parseInt(nextPoll)
                }
                // Assigned only when present, so a missing flag keeps the default false.
                val geoblocked = getBoolean(status, "geoblocked")
                if (geoblocked != null) {
                    ret.geoblocked = geoblocked
                }
            }

            return ret
        } catch (ex: JsonParseException) {
            Timber.e("JsonParseException: $ex")
            return null
        } catch (ex: IllegalStateException) {
            Timber.e("IllegalStateException: $ex")
            return null
        } catch (ex: NumberFormatException) {
            Timber.e("NumberFormatException: $ex")
            return null
        }
    }
}
