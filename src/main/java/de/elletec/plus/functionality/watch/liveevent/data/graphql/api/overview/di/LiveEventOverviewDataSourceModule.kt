/*
 * Hilt module installed in the singleton component that answers requests for
 * LiveEventOverviewGraphQlDataSource with the injectable implementation class.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview.LiveEventOverviewGraphQlDataSource
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview.LiveEventOverviewGraphQlDataSourceImpl

/**
 * Binds [LiveEventOverviewGraphQlDataSource] to [LiveEventOverviewGraphQlDataSourceImpl].
 */
@Module
@InstallIn(SingletonComponent::class)
internal object LiveEventOverviewDataSourceModule {
    /**
     * Returns the injected implementation unchanged; neither this method nor that class carries a
     * scope annotation.
     */
    @Provides
    fun providesLiveEventOverviewDataSource(impl: LiveEventOverviewGraphQlDataSourceImpl): LiveEventOverviewGraphQlDataSource = impl
}
