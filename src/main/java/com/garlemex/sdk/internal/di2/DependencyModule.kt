/*
 * Registers factories into a ServiceRegistry that build the SDK's analytics and settings objects,
 * with each lambda pulling its dependencies from that same registry. There are two parallel
 * chains. The unqualified one ends in a PlaybackEventFactory. In the qualified one, a Store feeds
 * a StringProvider, which feeds a SettingsProvider, which feeds a second PlaybackEventFactory.
 * Both PlaybackEventFactory builds share the unqualified SessionEventBuilder, ServiceFactory and
 * NetworkEventFactory.
 */
package com.garlemex.sdk.internal.di2

import com.garlemex.sdk.internal.di.getRequired
import android.content.Context
import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.config.DeezerSdkConfig
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.identity.Identified
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.core.store.ValueStore
import com.garlemex.sdk.internal.appinfo.SdkInfoProvider
import com.garlemex.sdk.internal.appinfo.SdkInfoSource
import com.garlemex.sdk.internal.analytics.client.ClientInfoProvider
import com.garlemex.sdk.internal.analytics.factory.NetworkEventFactory
import com.garlemex.sdk.internal.analytics.factory.PlaybackEventFactory
import com.garlemex.sdk.internal.analytics.factory.ServiceFactory
import com.garlemex.sdk.internal.analytics.factory.SessionEventBuilder
import com.garlemex.sdk.internal.providers2.StringProvider
import com.garlemex.sdk.internal.feature.settings.AppConfig
import com.garlemex.sdk.internal.feature.settings.SettingsProvider

/**
 * appContext is held for the module's lifetime and handed only to ServiceFactory.
 */
internal class DependencyModule(private val appContext: Context) : ServiceInstaller {

    /**
     * AppConfig comes from calling getInfo on the registered SdkInfoSource, so resolving AppConfig
     * also runs the SdkInfoSource factory, which needs DeezerSdkConfig.
     */
    private fun resolveTokenProvider(registry: ServiceRegistry): AppConfig =
        registry.getRequired(SdkInfoSource::class).getInfo()

    /**
     * Takes the Store bound to primaryQualifier rather than any unqualified Store, so this
     * Identified wraps the ValueStore from createConfigStore.
     */
    private fun createSessionStore(registry: ServiceRegistry): Identified =
        StringProvider(
            source = registry.getRequired(
                Store::class,
                qualifier = primaryQualifier
            )
        )

    private fun createConfigStore(): Store<String> = ValueStore(initialValue = "")

    /**
     * This differs from createTrackGateway only in resolving Identified under secondaryQualifier,
     * which ties this SettingsProvider to the qualified Store chain.
     */
    private fun createNetworkGateway(registry: ServiceRegistry): SettingsProvider =
        SettingsProvider(
            client = registry.getRequired(
                Identified::class,
                qualifier = secondaryQualifier
            )
        )

    /**
     * Only settingsProvider is qualified here; the other three arguments are the same unqualified
     * registrations that createCatalogRepository uses.
     */
    private fun createCombinedRepository(registry: ServiceRegistry): PlaybackEventFactory =
        PlaybackEventFactory(
            metadataProvider = registry.getRequired(SessionEventBuilder::class),
            trackProvider = registry.getRequired(ServiceFactory::class),
            listenProvider = registry.getRequired(NetworkEventFactory::class),
            settingsProvider = registry.getRequired(
                SettingsProvider::class,
                qualifier = tertiaryQualifier
            )
        )

    private fun createAccessRepository(registry: ServiceRegistry): SdkInfoSource =
        SdkInfoProvider(appInfo = registry.getRequired(DeezerSdkConfig::class))

    private fun createUserRepository(registry: ServiceRegistry): ServiceFactory =
        ServiceFactory(
            context = appContext,
            clientInfo = registry.getRequired(AppConfig::class)
        )

    private fun createNetworkClient(registry: ServiceRegistry): NetworkEventFactory =
        NetworkEventFactory(client = registry.getRequired(NetworkMonitor::class))

    private fun createHeaderProvider(registry: ServiceRegistry): SessionEventBuilder =
        SessionEventBuilder(
            sessionBuilder = registry.getRequired(ClientInfoProvider::class)
        )

    private fun createTrackGateway(registry: ServiceRegistry): SettingsProvider =
        SettingsProvider(
            client = registry.getRequired(Identified::class)
        )

    private fun createCatalogRepository(registry: ServiceRegistry): PlaybackEventFactory =
        PlaybackEventFactory(
            metadataProvider = registry.getRequired(SessionEventBuilder::class),
            trackProvider = registry.getRequired(ServiceFactory::class),
            listenProvider = registry.getRequired(NetworkEventFactory::class),
            settingsProvider = registry.getRequired(SettingsProvider::class)
        )

    /**
     * Each lambda calls getRequired only when it runs, so dependencies are looked up then, not at
     * registration. NetworkMonitor, ClientInfoProvider, DeezerSdkConfig and the unqualified
     * Identified are not registered here, so the registry must already hold them by then.
     */
    fun registerDefinitions(registry: ServiceRegistry) {
        // The null qualifier keeps these bindings apart from the qualified PlaybackEventFactory
        // and SettingsProvider registered below.
        registry.register(PlaybackEventFactory::class, null, false, true) { createCatalogRepository(registry) }
        registry.register(NetworkEventFactory::class, null, false, true) { createNetworkClient(registry) }
        registry.register(SettingsProvider::class, null, false, true) { createTrackGateway(registry) }
        registry.register(ServiceFactory::class, null, false, true) { createUserRepository(registry) }

        registry.register(SdkInfoSource::class, null, false, true) { createAccessRepository(registry) }
        registry.register(AppConfig::class, null, false, true) { resolveTokenProvider(registry) }
        registry.register(SessionEventBuilder::class, null, false, true) { createHeaderProvider(registry) }

        // Qualified variants; each one resolves its dependency through the matching qualifier
        registry.register(Store::class, primaryQualifier, false, true) { createConfigStore() }
        registry.register(Identified::class, secondaryQualifier, false, true) { createSessionStore(registry) }
        registry.register(SettingsProvider::class, tertiaryQualifier, false, true) { createNetworkGateway(registry) }
        registry.register(PlaybackEventFactory::class, quaternaryQualifier, false, true) { createCombinedRepository(registry) }
    }

    /**
     * Invoking the module as a ServiceInstaller just runs registerDefinitions on the given
     * registry.
     */
    override operator fun invoke(registry: ServiceRegistry) {
        registerDefinitions(registry)
    }

}
