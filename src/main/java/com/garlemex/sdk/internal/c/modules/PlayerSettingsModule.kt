/*
 * Binds the player settings object and its supporting pieces: two preference-backed stores and
 * three Function1 converters, each under a SettingsKeys qualifier. createPlayerSettings pulls the
 * player, the playback controller, one converter and both stores. The quality store in turn pulls
 * the other two converters as its serializer and deserializer, plus a default DeezerAudioQuality.
 * Qualifiers are the only link between a binding and its consumer, so a registration and its
 * lookup must call the same SettingsKeys getter.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import android.content.SharedPreferences
import com.garlemex.sdk.internal.bootstrap.modules.PreferencesKeys2
import com.garlemex.sdk.internal.core.player.Player2
import com.garlemex.sdk.internal.c.quality.QualityFilter
import com.garlemex.sdk.internal.core.store.PreferenceStore
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.offline.PlayerSettingsImpl
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.internal.quality.codes.AudioQualityFormatter
import com.garlemex.sdk.internal.quality.codes.AudioQualityParser
import com.garlemex.sdk.player.api.DeezerPlayerSettings
import com.garlemex.sdk.player.model.quality.DeezerAudioQuality

@Suppress("UNCHECKED_CAST")
internal class PlayerSettingsModule() : ServiceInstaller {

    /**
     * Registered under getMapperKey and read back by createQualityPreferences as the serializer,
     * where the cast treats it as (DeezerAudioQuality) -> String.
     */
    private fun createDefaultMapper(): AudioQualityFormatter {
        return AudioQualityFormatter()
    }

    /**
     * Registered under getSettingsMapperKey and used by createPlayerSettings as the converter,
     * cast to (Any) -> Any.
     */
    private fun createSettingsMapper(): QualityFilter {
        return QualityFilter()
    }

    /**
     * Registered under getQualityKey and read by createQualityPreferences as the deserializer,
     * cast to (String) -> DeezerAudioQuality.
     */
    private fun createMapperB(): AudioQualityParser {
        return AudioQualityParser()
    }

    /**
     * Reads the SharedPreferences bound under PreferencesKeys2.preferencesKey and is registered
     * under getPreferenceStoreKey. createPlayerSettings reads it as a Store<Boolean?> and passes
     * it as cacheEnabledStore.
     */
    private fun createPreferenceStore(registry: ServiceRegistry): Store<*> {
        val preferencesKey = PreferencesKeys2.preferencesKey
        val prefs = registry.getRequired(SharedPreferences::class, preferencesKey)
        return PreferenceStore.booleanPreference(prefs, "psvnorm")
    }

    /**
     * Registered under getPreferenceKey and passed to PlayerSettingsImpl as cacheSizeStore. The
     * DeezerAudioQuality default is not bound by this module, so it must already be registered
     * when this lambda runs.
     */
    private fun createQualityPreferences(registry: ServiceRegistry): Store<*> {
        val preferencesKey = PreferencesKeys2.preferencesKey
        val preferences = registry.getRequired(SharedPreferences::class, preferencesKey)
        val serializer = registry.getRequired(Function1::class, SettingsKeys.getMapperKey()) as (DeezerAudioQuality) -> String
        val deserializer = registry.getRequired(Function1::class, SettingsKeys.getQualityKey()) as (String) -> DeezerAudioQuality
        val defaultValue = registry.getRequired(DeezerAudioQuality::class, null)
        return PreferenceStore(
            prefs = preferences,
            key = "psaqual",
            serializer = serializer,
            deserializer = deserializer,
            defaultValue = defaultValue,
        )
    }

    /**
     * The Function1 and Store<Boolean?> casts are unchecked for type arguments, so a mismatch with
     * what createSettingsMapper or createPreferenceStore produce shows up only when
     * PlayerSettingsImpl uses the value.
     */
    private fun createPlayerSettings(registry: ServiceRegistry): DeezerPlayerSettings {
        val player = registry.getRequired(Player2::class, null)
        val playback = registry.getRequired(PlaybackController::class, null)
        val settingsMapperKey = SettingsKeys.getSettingsMapperKey()
        val mapper = registry.getRequired(Function1::class, settingsMapperKey) as (Any) -> Any
        val preferenceStoreKey = SettingsKeys.getPreferenceStoreKey()
        val cachedNetworkQuality = registry.getRequired(Store::class, preferenceStoreKey) as Store<Boolean?>
        val preferenceKey = SettingsKeys.getPreferenceKey()
        val defaultNetworkQuality = registry.getRequired(Store::class, preferenceKey)
        return PlayerSettingsImpl(
            player = player,
            controller = playback,
            converter = mapper,
            cacheEnabledStore = cachedNetworkQuality,
            cacheSizeStore = defaultNetworkQuality,
        )
    }

    fun bind(
        registry: ServiceRegistry,
    ) {
        // This binding is registered before the bindings it reads, which works because its
        // getRequired calls run only when the lambda runs; every dependency just has to be
        // registered by then.
        registry.register(DeezerPlayerSettings::class, null, false, true) { createPlayerSettings(registry) }
        val preferenceStoreKey = SettingsKeys.getPreferenceStoreKey()
        registry.register(Store::class, preferenceStoreKey, false, true) {
            createPreferenceStore(registry)
        }
        val preferenceKey = SettingsKeys.getPreferenceKey()
        registry.register(Store::class, preferenceKey, false, true) {
            createQualityPreferences(registry)
        }
        val settingsMapperKey = SettingsKeys.getSettingsMapperKey()
        registry.register(Function1::class, settingsMapperKey, false, true) {
            createSettingsMapper()
        }
        val mapperKey = SettingsKeys.getMapperKey()
        registry.register(Function1::class, mapperKey, false, true) { createDefaultMapper() }
        val qualityKey = SettingsKeys.getQualityKey()
        registry.register(Function1::class, qualityKey, false, true) { createMapperB() }
    }

    /**
     * Forwards to bind, so calling the installer registers the same six bindings.
     */
    override fun invoke(registry: ServiceRegistry) {
        bind(registry)
    }
}
