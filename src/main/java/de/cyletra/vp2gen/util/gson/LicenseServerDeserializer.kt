/*
 * Builds a LicenseServer from a JSON object holding an address and an optional encryptionType. The
 * encryption type is handed back through the Gson context to the adapter registered for
 * EncryptionType, so a context must be supplied or the parse fails at once.
 */
package de.cyletra.vp2gen.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import de.cyletra.vp2gen.exception.PlayerDeserializationException
import de.cyletra.vp2gen.exception.PlayerDeserializationMissingJsonDeserializationContextException
import de.cyletra.vp2gen.model.source.LicenseServer

import java.lang.reflect.Type

class LicenseServerDeserializer : JsonDeserializer<LicenseServer> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LicenseServer {
        if (context == null) throw PlayerDeserializationMissingJsonDeserializationContextException()
        val jsonObject: JsonObject = json?.asJsonObject ?: throw PlayerDeserializationException("json?.asJsonObject is null.")
        // "address" wins when both keys exist and "adress" is read only as a fallback. If neither
        // key is present, the whole parse fails.
        val licenseServerAddress: String = when {
            jsonObject.has("address") -> jsonObject.get("address").asString
            jsonObject.has("adress") -> jsonObject.get("adress").asString
            else -> throw PlayerDeserializationException("LicenseServer.address and LicenseServer.adress is null.")
        }
        val encryptionType = if (jsonObject.has("encryptionType")) {
            val encryptionTypeJson = jsonObject.get("encryptionType")
            // A blank string such as "  " is mapped to NONE here instead of being passed on, the
            // same as an absent key.
            val isBlankString = encryptionTypeJson.isJsonPrimitive && encryptionTypeJson.asJsonPrimitive.isString &&
                    encryptionTypeJson.asJsonPrimitive.asString.isBlank()
            // Any other value goes to the context, and a null result from it fails the parse.
            if (isBlankString) LicenseServer.EncryptionType.NONE
            else context.deserialize<LicenseServer.EncryptionType>(jsonObject.get("encryptionType"), LicenseServer.EncryptionType::class.java)
                ?: throw PlayerDeserializationException("LicenseServerDeserializer.encryptionType is null.")
        } else LicenseServer.EncryptionType.NONE
        return LicenseServer(licenseServerAddress, encryptionType)
    }
}
