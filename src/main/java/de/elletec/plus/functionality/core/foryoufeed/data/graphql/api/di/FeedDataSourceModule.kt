/*
 * Lets classes in the singleton component inject ForYouFeedGraphQlDataSource and receive
 * ForYouFeedGraphQlDataSourceImpl, which Hilt must itself be able to construct.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.ForYouFeedGraphQlDataSource
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.ForYouFeedGraphQlDataSourceImpl

/**
 * Hilt module providing the [ForYouFeedGraphQlDataSource] binding.
 */
@Module
@InstallIn(SingletonComponent::class)
object FeedDataSourceModule {
    /**
     * Unscoped provider: each injection gets whatever instance Hilt supplies for the impl.
     */
    @Provides
    fun provideFeedDataSource(impl: ForYouFeedGraphQlDataSourceImpl): ForYouFeedGraphQlDataSource = impl
}
