/*
 * Hilt module that makes LiveTvGraphQlDataSourceImpl serve any request for LiveTvGraphQlDataSource
 * across the singleton component, with Hilt building the implementation itself.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.watch.livetv.data.graphql.api.LiveTvGraphQlDataSource
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.LiveTvGraphQlDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
internal object LiveTvGraphQlDataSourceModule {
  /**
   * Returns the injected implementation unchanged, so its constructor dependencies decide how it
   * is built.
   */
  @Provides
  fun provideLiveTvGraphQlDataSource(impl: LiveTvGraphQlDataSourceImpl): LiveTvGraphQlDataSource =
      impl
}
