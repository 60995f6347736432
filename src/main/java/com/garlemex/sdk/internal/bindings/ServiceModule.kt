package com.garlemex.sdk.internal.bindings

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import android.content.SharedPreferences
import com.garlemex.core.logcenter.LogConsumer
import com.garlemex.sdk.internal.module.ServiceKeys
import com.garlemex.sdk.internal.module.StreamKeys
import com.garlemex.sdk.internal.bootstrap.modules.PreferencesKeys2
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.json.JsonCodec
import com.garlemex.sdk.internal.core.util.Observable2
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.callback.IdProvider
import com.garlemex.sdk.internal.playback.contracts.Marker
import com.garlemex.sdk.internal.playback.contracts.MediaListener
import com.garlemex.sdk.internal.playback.contracts.MediaQueue
import com.garlemex.sdk.internal.playback.contracts.MediaSource2
import com.garlemex.sdk.internal.credentials.ExpiringToken
import com.garlemex.sdk.internal.feature.events.EventSender
import com.garlemex.sdk.internal.c.flow.LazyNameProvider
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.c.modules.QualifierKeys
import com.garlemex.sdk.internal.c.modules.ScopeNames
import com.garlemex.sdk.internal.playback.PlaybackFactory
import com.garlemex.sdk.internal.preferences.PreferencesQueueStore
import com.garlemex.sdk.internal.di2.DependencyQualifiers
import com.garlemex.sdk.internal.c.modules.QualifierNames
import com.garlemex.sdk.internal.report.TrackEventReporter
import com.garlemex.sdk.internal.feature.transition.PlaybackController

/**
 * Every factory below looks up its dependencies inside its lambda, so a binding only needs to
 * exist when it is first resolved; this is why Marker can be registered before the MediaListener,
 * MediaQueue and IdProvider bindings it reads.
 */
internal class ServiceModule : ServiceInstaller {

    fun registerBindings(registry: ServiceRegistry) {
        registry.install(FunctionModule())
        registry.install(ProviderModule())

        registry.register(
            PlaybackFactory::class,
            null,
            false,
            true
        ) { createPlaybackFactory() }
        registry.register(
            Marker::class,
            null,
            false,
            true
        ) { createMarker(registry) }
        registry.register(
            MediaListener::class,
            null,
            false,
            true
        ) { createMediaListener(registry) }
        registry.register(
            MediaQueue::class,
            null,
            false,
            true
        ) { createMediaQueue(registry) }
        registry.register(
            IdProvider::class,
            null,
            false,
            true
        ) { createIdProvider(registry) }
        registry.register(
            MediaSource2::class,
            null,
            false,
            true
        ) { createDatabaseBinding(registry) }
        // This Function0 and the one IdProvider reads under StreamKeys.downloadKey differ
        // only by qualifier, so the two keys must stay distinct.
        val actionKey = QualifierKeys.markerActionKey
        registry.register(
            Function0::class,
            actionKey,
            true,
            true
        ) { createResolveMarkerAction(registry) }
    }

    private fun createPlaybackFactory(): PlaybackFactory {
        return PlaybackFactory()
    }

    // Action that resolves the Marker binding when invoked, discarding the instance.
    private fun createResolveMarkerAction(registry: ServiceRegistry): () -> Unit {
        // Resolving Marker also builds its IdProvider, MediaQueue and MediaListener through
        // createMarker, so calling this action sets up the whole chain.
        return {
            registry.getRequired(Marker::class, null)
        }
    }

    /**
     * Only PlaybackController is looked up under the store scope name; the other four dependencies
     * are resolved unqualified.
     */
    private fun createMarker(registry: ServiceRegistry): Marker {
        val factory: PlaybackFactory = registry.getRequired(PlaybackFactory::class, null)
        val storeName = ScopeNames.storeName
        return factory.createDispatcher(
            playbackController = registry.getRequired(PlaybackController::class, storeName),
            clockBinding = registry.getRequired(IdProvider::class, null),
            queueBinding = registry.getRequired(MediaQueue::class, null),
            loggerCallback = registry.getRequired(MediaListener::class, null)
        )
    }

    /**
     * Persists through the SharedPreferences bound under PreferencesKeys2.preferencesKey,
     * encoding with JsonCodec and mapping with the ProviderKeys.firstKey() Mapper.
     */
    private fun createDatabaseBinding(registry: ServiceRegistry): MediaSource2 {
        return PreferencesQueueStore(
            preferences = registry.getRequired(SharedPreferences::class, PreferencesKeys2.preferencesKey),
            codec = registry.getRequired(JsonCodec::class, null),
            mapper = registry.getRequired(Mapper::class, ProviderKeys.firstKey())
        )
    }

    /**
     * MediaQueue wraps MediaSource2, so resolving it also builds the preferences-backed store.
     */
    private fun createMediaQueue(registry: ServiceRegistry): MediaQueue {
        return ExpiringToken(
            bridgingPlayer = registry.getRequired(MediaSource2::class, null),
            secureClock = registry.getRequired(Clock2::class, null)
        )
    }

    private fun createIdProvider(registry: ServiceRegistry): IdProvider {
        return LazyNameProvider(
            compositeBinding = registry.getRequired(Function0::class, StreamKeys.downloadKey),
            responseEventEmitter = registry.getRequired(Observable2::class, ServiceKeys.executorKey)
        )
    }

    private fun createMediaListener(registry: ServiceRegistry): MediaListener {
        return TrackEventReporter(
            provider = registry.getRequired(Function1::class, FunctionKeys.firstKey()),
            eventSender = registry.getRequired(EventSender::class, QualifierNames.qualifierOne),
            eventStore = registry.getRequired(LogConsumer::class, null),
            scopeManager = registry.getRequired(Store::class, DependencyQualifiers.getPrimaryQualifier())
        )
    }

    /**
     * Entry point as a ServiceInstaller; it does the same as calling registerBindings directly.
     */
    override fun invoke(registry: ServiceRegistry) {
        registerBindings(registry)
    }
}
