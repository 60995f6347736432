/*
 * Turns a login response into a User, copying five string fields straight from getString, so
 * whatever it yields for a missing key replaces the User default. Afterwards the whole JSON text
 * is stored in preferences under "prefs_login_cookie". JsonParseException and
 * IllegalStateException are logged and give null.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import de.seltato.everest.model.json.User
import de.seltato.everest.shared.utils.PrefsHelper

import timber.log.Timber

import java.lang.reflect.Type

class LoginDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Any? {
        return parse(je, type, jdc)
    }

    internal fun parse(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): User? {
        try {
            val user = User()

            // For a non-object element no field is read, but a User with defaults is still
            // returned and the raw text is still saved.
            if (je.isJsonObject) {
                val obj = je.asJsonObject
                user.id = getString(obj, "id")
                user.token = getString(obj, "token")
                user.clientId = getString(obj, "clientId")
                user.subscriptionState = getString(obj, "subscriptionState")
                user.registerStatus = getString(obj, "registerStatus")
            }

            // save root as cookie
            PrefsHelper.saveString("prefs_login_cookie", je.toString())
            return user
        } catch (jpe: JsonParseException) {
            Timber.e("JsonParseException: $jpe")
        } catch (ise: IllegalStateException) {
            Timber.e("IllegalStateException: $ise")
        }

        return null
    }
}
