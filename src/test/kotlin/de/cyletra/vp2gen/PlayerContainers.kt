package de.cyletra.vp2gen

import android.app.Application
import de.cyletra.player.ui.di.PlayerUiKoinContext
import de.cyletra.player.ui.di.PlayerUiKoinModules
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.di.PlayerCoreKoinModules
import de.cyletra.vp2gen.offline.PlayerOfflineDownloadCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.SingleInstanceFactory
import org.koin.dsl.koinApplication

/**
 * The player's containers are process-wide: the core's and the UI's Koin contexts are built once, on the Application
 * that first asks, their module objects (PlayerCoreKoinModules, PlayerUiKoinModules) hold the singletons for every
 * Koin that loads them, and PlayerApi keeps what it looked up first. Robolectric runs all test classes in one process,
 * each with a new Application. [on] gives a test the containers a new process would build on its Application;
 * [drop] (after the test) lets go of them again.
 */
object PlayerContainers {

    fun on(app: Application) {
        dropSingletons()
        PlayerCoreKoinContext.setKoinForTesting(
            koinApplication { androidContext(app); modules(PlayerCoreKoinModules.all, PlayerCoreKoinModules.geoBlocking) }.koin,
        )
        PlayerUiKoinContext.init(app)
        uiKoin(PlayerUiKoinContext::class.java.getDeclaredMethod("createKoin").apply { isAccessible = true }.invoke(PlayerUiKoinContext) as Koin)
        unresolveApi()
    }

    fun drop() {
        dropSingletons()
        PlayerCoreKoinContext.setKoinForTesting(null)
        uiKoin(null)
        unresolveApi()
    }

    /**
     * Koin's own close drops the instances its definitions hold; the definitions are the shared module objects. The
     * download cache (ExoPlayer's SimpleCache) locks its folder until it is released: released first.
     */
    @OptIn(KoinInternalApi::class)
    private fun dropSingletons() = koinApplication(createEagerInstances = false) {
        modules(PlayerCoreKoinModules.all, PlayerCoreKoinModules.geoBlocking, PlayerUiKoinModules.coreModule, PlayerUiKoinModules.viewModelModule)
    }.koin.run {
        val cache = instanceRegistry.instances.values
            .any { it is SingleInstanceFactory<*> && it.isCreated() && it.beanDefinition.primaryType == PlayerOfflineDownloadCache::class }
        if (cache) get<PlayerOfflineDownloadCache>().release()
        close()
    }

    private fun uiKoin(koin: Koin?) =
        PlayerUiKoinContext::class.java.getDeclaredField("koin").apply { isAccessible = true }.set(PlayerUiKoinContext, koin)

    /** PlayerApi's properties are lazy Koin lookups (`by inject()`): back to unresolved, resolving from the core's context. */
    private fun unresolveApi() = PlayerApi::class.java.declaredFields.filter { it.name.endsWith("\$delegate") }.forEach { field ->
        val type = PlayerApi::class.java.getMethod("get" + field.name.removeSuffix("\$delegate").replaceFirstChar(Char::uppercase)).returnType.kotlin
        val lookup = field.apply { isAccessible = true }.get(PlayerApi)
        val initializer: () -> Any = { PlayerCoreKoinContext.koin.get(type) }
        lookup.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lookup, initializer)
        lookup.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(lookup, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }
}
