/*
 * Builds a Manifest from a JSON object, delegating type, license servers and sources lists to the
 * adapters reachable through the Gson context. Sources come either from a "sources" array or from
 * a flat layout where one address and its flags sit directly on the manifest. Missing
 * licenseServers, or missing both sources and address, throws PlayerDeserializationException.
 */
package de.cyletra.vp2gen.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.exception.PlayerDeserializationException
import de.cyletra.vp2gen.exception.PlayerDeserializationMissingJsonDeserializationContextException
import de.cyletra.vp2gen.model.source.LicenseServer
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import de.cyletra.vp2gen.model.source.SourcePriority

import java.lang.reflect.Type

class ManifestDeserializer : JsonDeserializer<Manifest> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Manifest {
        if (context == null) throw PlayerDeserializationMissingJsonDeserializationContextException()
        val jsonObject: JsonObject = json?.asJsonObject ?: throw PlayerDeserializationException("json?.asJsonObject is null.")
        // A missing type key falls back to Unknown with an empty name, while a present one is
        // resolved by the registered ManifestType adapter.
        val type = jsonObject.get("type")?.let { context.deserialize<ManifestType>(it, ManifestType::class.java) } ?: ManifestType.Unknown("")
        val name: String? = jsonObject.get("name")?.asString
        // If the key is absent, the context is given null and returns null, so a manifest without
        // licenseServers fails here.
        val licenseServers: List<LicenseServer> = context.deserialize(jsonObject.get("licenseServers"), licenseServersTypeToken)
            ?: throw PlayerDeserializationException("Manifest.licenseServers is null.")
        val sources: List<Source>
        when {
            // A sources list takes precedence, so the flat fields below are ignored whenever a
            // "sources" key exists.
            jsonObject.has("sources") -> sources = context.deserialize(jsonObject.get("sources"), sourceTypeToken)
            // Flat layout: address, isVelnodex and priority are read from the manifest itself and
            // wrapped into a one-element list, with isVelnodex defaulting to false.
            jsonObject.has("address") -> {
                val source = Source(
                    url = jsonObject.get("address").asString,
                    isVelnodex = jsonObject.get("isVelnodex")?.asBoolean ?: false,
                    priority = jsonObject.get("priority")?.asString?.let {
                        // Matching ignores case, so "main" gives MAIN. An unmatched or missing
                        // value falls back to MAIN, unlike SourcePriorityDeserializer, which falls
                        // back to FALLBACK.
                        SourcePriority.values().find { s -> s.name.equals(it, true) }
                    } ?: SourcePriority.MAIN
                )
                sources = listOf(source)
            }
            else -> throw PlayerDeserializationException("Manifest address and sources is null.")
        }
        // The key is "thumbnails" but it is read as a single string, and an absent key gives null.
        val thumbnailUrl: String? = jsonObject.get("thumbnails")?.asString
        return Manifest(
            type = type,
            sources = sources,
            name = name,
            licenseServers = licenseServers,
            thumbnails = thumbnailUrl,
        )
    }

    companion object {
        /**
         * A TypeToken keeps the List element type, which a plain class literal loses to erasure,
         * so the context can build typed lists.
         */
        private val licenseServersTypeToken: Type = object : TypeToken<List<LicenseServer>>() {}.type

        private val sourceTypeToken: Type = object : TypeToken<List<Source>>() {}.type

        /**
         * Public so callers can ask Gson for a Manifest by this Type.
         */
        val MANIFEST_TYPE: Type = object : TypeToken<Manifest>() {}.type
    }
}
