package de.cyletra.vp2gen.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.cyletra.vp2gen.QualitySelected
import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.config.model.SelectedManifest
import de.cyletra.vp2gen.model.meta.PlayerLanguage
import de.cyletra.vp2gen.model.source.LicenseServer
import de.cyletra.vp2gen.model.source.SourcePriority
import de.cyletra.vp2gen.zenvotor.model.registerZenvotorRollTypeAdapter
import de.cyletra.vp2gen.util.gson.EncryptionTypeDeserializer
import de.cyletra.vp2gen.util.gson.LicenseServerDeserializer
import de.cyletra.vp2gen.util.gson.ManifestDeserializer
import de.cyletra.vp2gen.util.gson.ManifestTypeDeserializer
import de.cyletra.vp2gen.util.gson.PlayerLanguageDeserializer
import de.cyletra.vp2gen.util.gson.QualitySelectedDeserializer
import de.cyletra.vp2gen.util.gson.SelectedManifestSerializer
import de.cyletra.vp2gen.util.gson.SourcePriorityDeserializer
import de.cyletra.vp2gen.util.gson.ZonedDateTimeSerializer

/**
 * This is the base configured instance that should always be used.
 * Easy and safe way to get a Gson instance with the VP2 Player
 * type adapters preregistered.  Custom serializers/deserializers
 * can be optionally added/replaced through the builder.
 * For example, if you need to add an adapter for a class from another module.
 */
object PlayerGson {

    /**
     * Each call builds a new Gson with every adapter below registered.
     */
    fun newInstance(): Gson {
        return newBuilder().create()
    }

    /**
     * Returns the builder so callers can register extra adapters or replace these before calling
     * create(). For example, an adapter for a class from another module can be added before
     * create().
     */
    fun newBuilder(): GsonBuilder {
        val builder = GsonBuilder()
            .registerTypeAdapter(ZonedDateTimeSerializer.ZONED_DATE_TIME_TYPE, ZonedDateTimeSerializer())
            .registerTypeAdapter(ManifestDeserializer.MANIFEST_TYPE, ManifestDeserializer())
            .registerTypeAdapter(ManifestType::class.java, ManifestTypeDeserializer())
            .registerTypeAdapter(SourcePriority::class.java, SourcePriorityDeserializer())
            .registerTypeAdapter(LicenseServer::class.java, LicenseServerDeserializer())
            .registerTypeAdapter(LicenseServer.EncryptionType::class.java, EncryptionTypeDeserializer())
            .registerTypeAdapter(SelectedManifest::class.java, SelectedManifestSerializer())
            .registerTypeAdapter(PlayerLanguage::class.java, PlayerLanguageDeserializer())
            .registerTypeAdapter(QualitySelected::class.java, QualitySelectedDeserializer())

        // Zenvotor roll adapters are always registered
        return builder.registerZenvotorRollTypeAdapter()
    }
}
