/*
 * Installs the player stack, twenty-two modules, into a service registry, by default
 * ServiceLocator.container, after androidx.startup has run four prerequisite initializers. One of
 * the four is looked up by class name inside dependencies() rather than referenced directly, so
 * the list is only built when androidx.startup asks for it. Many imports are renamed with aliases,
 * and initialize refers to the classes only through those alias names.
 */
package com.garlemex.sdk.init

import android.content.Context
import androidx.startup.Initializer
import com.garlemex.sdk.internal.di.locator.ServiceLocator
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.c.modules.PlayerModule2
import com.garlemex.sdk.internal.c.modules.DownloadModule as CacheDownloadModule
import com.garlemex.sdk.internal.c.modules.AndroidModule as DataSourceModule
import com.garlemex.sdk.internal.c.modules.NetworkModule as FileStorageModule
import com.garlemex.sdk.internal.c.modules.PlayerConfigModule as OffsetsModule
import com.garlemex.sdk.internal.bindings.ServiceModule as PlayerComponentsModule
import com.garlemex.sdk.internal.c.module.PlayerModule as PlayerControlModule
import com.garlemex.sdk.internal.c.modules.PlayerModule
import com.garlemex.sdk.internal.c.modules.RepositoryModule
import com.garlemex.sdk.internal.c.modules.PlayerSettingsModule as SettingsModule
import com.garlemex.sdk.internal.c.modules.LogCenterModule as StorageModule
import com.garlemex.sdk.internal.c.modules.ServiceModule2 as StorageModule2
import com.garlemex.sdk.internal.c.modules.ServiceModule3 as StorageModule3
import com.garlemex.sdk.internal.c.modules.DataSourceModule as TrackDataSourceModule
import com.garlemex.sdk.internal.c.modules.InfiniteTrackListModule as TrackListManagerModule
import com.garlemex.sdk.internal.c.modules.TrackListModule
import com.garlemex.sdk.internal.c.modules.DownloadModule as TrackListRepositoryModule
import com.garlemex.sdk.internal.c.modules.PlayerSleepTimer as TrackListResolverModule
import com.garlemex.sdk.internal.modules.PlaybackModule
import com.garlemex.sdk.internal.di2.SdkModule
import com.garlemex.sdk.internal.c.modules.ServiceModule as PlayerServiceModule
import com.garlemex.sdk.internal.c.modules.MiscModule as PlayerSupportModule

public class DeezerInternalPlayerInitializer internal constructor(
    private val repositoryFactory: () -> ServiceRegistry = { ServiceLocator.container },
) : Initializer<Unit> {
    // Class.package can be null, and then the fallback is used, so the lookup becomes
    // com.garlemex.sdk.player.DeezerPlayerEngineInitializer.
    private val packageName: String = DeezerInternalPlayerInitializer::class.java.`package`?.name ?: "com.garlemex.sdk.player"

    // The engine initializer is resolved by name at runtime, and Class.forName throws
    // ClassNotFoundException if that class is absent. For example, with this class in
    // com.garlemex.sdk.init the name is com.garlemex.sdk.init.DeezerPlayerEngineInitializer.
    override fun dependencies(): List<Class<out Initializer<*>>> {
        val playerEngineInitializerClass =
            Class.forName("$packageName.DeezerPlayerEngineInitializer") as Class<out Initializer<*>>
        // androidx.startup visits dependencies in this order: the authentication, engine,
        // player-repository and gatekeep initializers are all complete before create runs.
        // DeezerGateKeepRepositoryInitializer in turn brings in the network pipe and network
        // runtime initializers.
        return listOf(
            DeezerInternalAuthenticationInitializer::class.java,
            playerEngineInitializerClass,
            DeezerPlayerRepositoryInitializer::class.java,
            DeezerGateKeepRepositoryInitializer::class.java,
        )
    }

    override fun create(context: Context) {
        initialize(context)
    }

    /**
     * Initializes the SDK.
     *
     * @param context The application context.
     */
    public fun initialize(context: Context) {
        // The factory is called once per initialize, and the modules are installed in the listed
        // order. Five of them are given the application context: the ones aliased StorageModule,
        // StorageModule2, DataSourceModule and StorageModule3, plus SdkModule. The other seventeen
        // are built with no arguments.
        repositoryFactory().apply {
            install(OffsetsModule())
            install(TrackListModule())
            install(RepositoryModule())
            install(StorageModule(context))
            install(PlayerModule())
            install(SettingsModule())
            install(StorageModule2(context))
            install(DataSourceModule(context))
            install(PlayerComponentsModule())
            install(PlayerControlModule())
            install(StorageModule3(context))
            install(FileStorageModule())
            install(TrackListRepositoryModule())
            install(TrackListManagerModule())
            install(CacheDownloadModule())
            install(TrackListResolverModule())
            install(TrackDataSourceModule())
            install(PlayerModule2())
            install(PlayerServiceModule())
            install(PlayerSupportModule())
            // SdkModule comes from the di2 package, unlike the aliased modules above.
            install(SdkModule(context))
            install(PlaybackModule())
        }
    }
}
