/*
 * Installs a process-wide Coil image loader at app startup through androidx.startup. The disk
 * cache builder is configured immediately. Coil.setImageLoader receives a factory, though, so the
 * loader and its memory and disk caches are built only when Coil first needs a loader. All
 * requests share one translucent drawable as placeholder, error and fallback image, and SVG images
 * are decoded.
 */
package de.elletec.plus.startup

import android.content.Context
import androidx.startup.Initializer
import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import de.elletec.plus.R
import kotlinx.coroutines.Dispatchers

/**
 * Startup initializer that wires Coil image loading.
 */
@Suppress("unused")
class CoilInitializer : Initializer<Unit> {

    /**
     * With no dependencies, this initializer doesn't wait on any other startup initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        initializeCoil(context)
    }

    fun initializeCoil(context: Context) {
        val diskCacheBuilder = DiskCache.Builder()
            .directory(context.cacheDir.resolve("image_cache"))
            .maxSizePercent(0.01)
            .cleanupDispatcher(Dispatchers.IO)

        Coil.setImageLoader { buildImageLoader(context, diskCacheBuilder) }
    }

    private fun buildImageLoader(context: Context, diskCacheBuilder: DiskCache.Builder) =
        ImageLoader.Builder(context)
            .memoryCache { createMemoryCache(context) }
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCache(diskCacheBuilder.build())
            .diskCachePolicy(CachePolicy.ENABLED)
            .allowHardware(false)
            .placeholder(R.drawable.img_cover_fallback_translucent)
            .error(R.drawable.img_cover_fallback_translucent)
            .fallback(R.drawable.img_cover_fallback_translucent)
            .components { add(SvgDecoder.Factory()) }
            .build()

    private fun createMemoryCache(context: Context) =
        coil.memory.MemoryCache.Builder(context)
            .maxSizePercent(0.25)
            .build()
}
