/*
 * Registers playback bindings in a ServiceRegistry: it first installs two nested modules, then
 * binds factories for PlaybackFactory, Marker, MediaListener, MediaQueue, IdProvider, MediaSource2
 * and one qualified Function0. Each factory lambda captures the registry and resolves its own
 * dependencies through getRequired only when it runs. Marker sits at the top of the chain and
 * pulls in PlaybackFactory, PlaybackController, IdProvider, MediaQueue and MediaListener.
 * MediaQueue in turn depends on MediaSource2, which reads SharedPreferences, JsonCodec and a
 * Mapper. invoke is the ServiceInstaller entry point and runs all of this registration.
 */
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
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.playback.media.Track2
import com.garlemex.sdk.internal.playlog2.PlayLog
import com.garlemex.sdk.internal.playlog.JsonablePlayLog
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.callback.IdProvider
import com.garlemex.sdk.internal.playback.contracts.Marker
import com.garlemex.sdk.internal.playback.contracts.MediaListener
import com.garlemex.sdk.internal.playback.contracts.MediaQueue
import com.garlemex.sdk.internal.playback.contracts.MediaSource2
import com.garlemex.sdk.internal.credentials.ExpiringToken
import com.garlemex.sdk.internal.media.events.EventSender
import com.garlemex.sdk.internal.c.flow.LazyNameProvider
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.c.modules.QualifierKeys
import com.garlemex.sdk.internal.c.modules.ScopeNames
import com.garlemex.sdk.internal.playback.PlaybackFactory
import com.garlemex.sdk.internal.preferences.PreferencesQueueStore
import com.garlemex.sdk.internal.di2.primaryQualifier
import com.garlemex.sdk.internal.di2.qualifierOne
import com.garlemex.sdk.internal.report.TrackEventReporter
import com.garlemex.sdk.internal.player.transition.PlaybackController

internal class ServiceModule : ServiceInstaller {

    fun registerBindings(registry: ServiceRegistry) {
        // These modules are installed before the local registrations. The factories below read
        // bindings this class never registers, such as Function1 under FunctionKeys.firstKey and
        // Mapper under ProviderKeys.firstKey, and those must be present by the time a factory
        // runs.
        registry.install(FunctionModule())
        registry.install(ProviderModule())

        // No dependency is looked up at this point. Each lambda is only stored here, so the order
        // of these register calls does not limit which bindings a factory may read.
        registry.register(
            PlaybackFactory::class,
            null,
            false,
            true
        ) { createPlaybackFactory() }
        // Marker needs IdProvider, MediaQueue and MediaListener, which are registered after it.
        // This works because getRequired is called inside createMarker, not at registration.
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
        val actionKey = QualifierKeys.tasksQualifier
        // The bound value is the lambda returned by createResolveMarkerAction. Resolving this key
        // therefore yields a function, and each call of that function triggers a Marker lookup.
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
        // Looking up Marker can in turn resolve its whole dependency chain, from
        // PlaybackController to the preferences-backed MediaSource2. Only that lookup matters.
        return {
            registry.getRequired(Marker::class, null)
        }
    }

    private fun createMarker(registry: ServiceRegistry): Marker {
        // PlaybackFactory is taken from the registry rather than built with createPlaybackFactory,
        // so it goes through its registered binding.
        val factory: PlaybackFactory = registry.getRequired(PlaybackFactory::class, null)
        // PlaybackController is the only dependency here resolved under a named qualifier; the
        // other three use null.
        val storeName = ScopeNames.storeName
        return factory.createDispatcher(
            player = registry.getRequired(PlaybackController::class, storeName),
            session = registry.getRequired(IdProvider::class, null),
            queue = registry.getRequired(MediaQueue::class, null),
            listener = registry.getRequired(MediaListener::class, null)
        )
    }

    /**
     * Persists through the SharedPreferences bound under PreferencesKeys2.preferencesKey,
     * encoding with JsonCodec and mapping with the ProviderKeys.firstKey() Mapper.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createDatabaseBinding(registry: ServiceRegistry): MediaSource2 {
        // Because of type erasure, the Mapper is fetched without type arguments and the cast to
        // Mapper<JsonablePlayLog, Track2> is unchecked. A mismatch would surface only when the
        // converter is used.
        return PreferencesQueueStore(
            preferences = registry.getRequired(SharedPreferences::class, PreferencesKeys2.preferencesKey),
            serializer = registry.getRequired(JsonCodec::class, null),
            converter = registry.getRequired(Mapper::class, ProviderKeys.firstKey) as Mapper<JsonablePlayLog, Track2>
        )
    }

    private fun createMediaQueue(registry: ServiceRegistry): MediaQueue {
        // ExpiringToken serves as the MediaQueue, built on the unqualified MediaSource2 registered
        // above and an unqualified Clock2.
        return ExpiringToken(
            credentials = registry.getRequired(MediaSource2::class, null),
            clock = registry.getRequired(Clock2::class, null)
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun createIdProvider(registry: ServiceRegistry): IdProvider {
        // Both casts are unchecked under erasure. The Function0 under StreamKeys.downloadKey
        // becomes () -> String, and the Observable under ServiceKeys.executorKey becomes
        // Observable<AuthState>.
        return LazyNameProvider(
            nameSupplier = registry.getRequired(Function0::class, StreamKeys.downloadKey) as () -> String,
            resolver = registry.getRequired(Observable::class, ServiceKeys.executorKey) as Observable<AuthState>
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun createMediaListener(registry: ServiceRegistry): MediaListener {
        // It combines a Track2-to-PlayLog mapping function, an EventSender under qualifierOne, the
        // unqualified LogConsumer and a Store<String> under primaryQualifier. The three generic
        // casts are unchecked.
        return TrackEventReporter(
            eventMapper = registry.getRequired(Function1::class, FunctionKeys.firstKey) as (Track2) -> PlayLog,
            logConverter = registry.getRequired(EventSender::class, qualifierOne) as EventSender<PlayLog>,
            logCenter = registry.getRequired(LogConsumer::class, null),
            logger = registry.getRequired(Store::class, primaryQualifier) as Store<String>
        )
    }

    override fun invoke(registry: ServiceRegistry) {
        registerBindings(registry)
    }
}
