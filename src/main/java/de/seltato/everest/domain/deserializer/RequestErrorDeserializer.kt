/*
 * Builds a RequestError from an error response body, reading code and message first from a nested
 * "error" object and then from the top level of the element. Later reads overwrite earlier ones,
 * so top-level values take precedence over nested ones. Parsing never returns null: any exception
 * is logged and replaced by a fixed code and message.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import de.seltato.everest.model.json.RequestError
import timber.log.Timber
import java.lang.reflect.Type

class RequestErrorDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    override fun deserialize(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return parseRequestError(je, typeOfT, context)
    }

    /**
     * Fields are only assigned when the lookup yields a non-null value, so keys missing from every
     * source leave RequestError's defaults in place.
     */
    fun parseRequestError(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RequestError? {
        var errObj: JsonObject?
        val ret = RequestError()

        try {
            errObj = getNestedJsonObject(je, "error")
            if (errObj != null) {
                var code: Int?
                var message: String?

                code = getInteger(errObj, "code")
                if (code != null) {
                    ret.code = code
                }
                message = getString(errObj, "message")
                if (message != null) {
                    ret.message = message
                }
            }
            // Runs after the nested block, so top-level "code" and "message" replace nested ones.
            // "errorMessage" is read last and wins over both. For example,
            // {"error":{"code":401,"message":"a"},"errorMessage":"b"} gives code 401 and message
            // "b".
            if (je.isJsonObject) {
                val obj = je.asJsonObject
                var code: Int?
                var message: String?

                code = getInteger(obj, "code")
                if (code != null) {
                    ret.code = code
                }
                message = getString(obj, "message")
                if (message != null) {
                    ret.message = message
                }
                message = getString(obj, "errorMessage")
                if (message != null) {
                    ret.message = message
                }
            }
        } catch (ex: Exception) {
            // Every exception type is caught here, so a malformed body still yields a RequestError
            // rather than null.
            Timber.e("Exception: $ex")
            ret.code = 998
            ret.message = "Parsing error in RequestErrorDeserializer"
        }

        return ret
    }
}
