/*
 * Provides an in-memory normalized cache factory, limited by size in bytes.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di

import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NormalizedCacheFactoryModule {

    @Provides
    fun provideNormalizedCacheFactory(): NormalizedCacheFactory {
        // 10 * 1024 * 1024 = 10,485,760 bytes, held as an Int.
        val maxSize = 10 * 1024 * 1024 // 10MB
        // Each call gives a new factory, because the provider is unscoped.
        return MemoryCacheFactory(maxSizeBytes = maxSize)
    }
}
