/*
 * Provides Apollo's HTTP response cache, stored on disk under the app's cache directory.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import com.apollographql.apollo3.cache.http.CachingHttpInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File

@Module
@InstallIn(SingletonComponent::class)
object InterceptorModule {

    @Provides
    fun provideCachingHttpInterceptor(@ApplicationContext appContext: Context): CachingHttpInterceptor {
        // Files go in the "apollo_cache" folder inside the app cache directory.
        val cacheDir = File(appContext.cacheDir, "apollo_cache")
        // 20 * 1024 * 1024 = 20,971,520 bytes. The `L` suffix makes it a Long, as the interceptor
        // needs.
        val maxSize = 20 * 1024 * 1024L // 20MB
        // The provider is unscoped, so each injection gets a new interceptor over the same folder.
        return CachingHttpInterceptor(cacheDir, maxSize)
    }
}
