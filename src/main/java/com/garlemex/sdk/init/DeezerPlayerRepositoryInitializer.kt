/*
 * Installs 32 modules into a shared service registry while androidx.startup initializes the app.
 * App Startup calls create, which hands off to registerComponents. That method gets the registry
 * once from registryFactory and installs each module into it in the order listed. registryFactory
 * defaults to ServiceLocator.container. The two initializers named in dependencies run first, so
 * whatever they install is already in the registry when these modules are added.
 */
package com.garlemex.sdk.init

import android.content.Context
import androidx.startup.Initializer
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.locator.ServiceLocator
import com.garlemex.sdk.internal.di.modules.ApiRegistrar
import com.garlemex.sdk.internal.di.modules.AlbumModule
import com.garlemex.sdk.internal.di.modules.ArtistModule
import com.garlemex.sdk.internal.di.modules.CacheModule
import com.garlemex.sdk.internal.di.modules.CacheRegistrar
import com.garlemex.sdk.internal.di.modules.ComponentModule
import com.garlemex.sdk.internal.di.modules.ContextModule
import com.garlemex.sdk.internal.di.modules.CollectionProviderBinder
import com.garlemex.sdk.internal.di.modules.DataSourceRegistrar
import com.garlemex.sdk.internal.di.modules.Function1FactoryRegistrar
import com.garlemex.sdk.internal.di.modules.FunctionModuleRegistrar
import com.garlemex.sdk.internal.di.modules.FunctionPairRegistrar
import com.garlemex.sdk.internal.di.modules.HistoryRegistrar
import com.garlemex.sdk.internal.di.modules.IndexedFunctionBinder
import com.garlemex.sdk.internal.di.modules.IndexedProviderBinder
import com.garlemex.sdk.internal.di.modules.ListFunctionBinder
import com.garlemex.sdk.internal.di.modules.NullKeyProviderBinder
import com.garlemex.sdk.internal.di.modules.PlaylistModule
import com.garlemex.sdk.internal.di.modules.ProviderBinder
import com.garlemex.sdk.internal.di.modules.ProviderModule
import com.garlemex.sdk.internal.di.modules.RecordFunctionBinder
import com.garlemex.sdk.internal.di.modules.RepositoryModule
import com.garlemex.sdk.internal.di.modules.ReportModule
import com.garlemex.sdk.internal.di.modules.SearchModule
import com.garlemex.sdk.internal.di.modules.StatsModule
import com.garlemex.sdk.internal.di.modules.StoreRegistrar
import com.garlemex.sdk.internal.di.modules.StorageModule
import com.garlemex.sdk.internal.di.modules.StringFunctionBinder
import com.garlemex.sdk.internal.di.modules.TrackModule
import com.garlemex.sdk.internal.di.modules.UserModule
import com.garlemex.sdk.internal.di.modules.ValueProviderRegistrar
import com.garlemex.sdk.internal.di.modules.WebSourceModule

/**
 * Initialization for the player repository components.
 */
class DeezerPlayerRepositoryInitializer internal constructor(
    private val registryFactory: () -> ServiceRegistry = { ServiceLocator.container }
) : Initializer<Unit> {
    // App Startup initializes both listed classes, and their own dependencies, before it calls
    // create here. A module that relies on another initializer's registrations needs that
    // initializer listed too.
    override fun dependencies() = listOf(
        DeezerNetworkPipeInitializer::class.java,
        DeezerInternalAuthenticationInitializer::class.java,
    )

    // Can also be called directly, outside App Startup. Each call installs every module again into
    // whatever registry registryFactory returns. How a repeated install behaves is up to
    // ServiceRegistry.
    fun registerComponents(context: Context) {
        // Fetched once so every install below goes to the same registry instance, even if the
        // factory returned a new one on each call.
        val registry = registryFactory()
        registry.install(StatsModule())

        registry.install(RepositoryModule())

        registry.install(CollectionProviderBinder())
        registry.install(ListFunctionBinder())
        registry.install(ReportModule())
        registry.install(CacheModule())
        registry.install(ComponentModule())
        registry.install(StorageModule())

        registry.install(StoreRegistrar())
        registry.install(ApiRegistrar())
        registry.install(ProviderModule())
        registry.install(ContextModule())
        registry.install(ValueProviderRegistrar())
        registry.install(WebSourceModule())
        registry.install(FunctionPairRegistrar())
        registry.install(FunctionModuleRegistrar())
        registry.install(CacheRegistrar())
        registry.install(HistoryRegistrar())
        registry.install(DataSourceRegistrar())
        registry.install(Function1FactoryRegistrar())
        registry.install(IndexedFunctionBinder())
        registry.install(IndexedProviderBinder())
        registry.install(NullKeyProviderBinder())

        registry.install(RecordFunctionBinder())
        registry.install(StringFunctionBinder())
        registry.install(ProviderBinder())

        // The six entity modules are installed last, after every binder and registrar above.
        registry.install(PlaylistModule())
        registry.install(TrackModule())
        registry.install(AlbumModule ())
        registry.install(ArtistModule())
        registry.install(UserModule())
        registry.install(SearchModule())
    }

    // Returns Unit to match Initializer<Unit>; the only effect is what registerComponents leaves
    // in the registry.
    override fun create(context: Context) = registerComponents(context)
}
