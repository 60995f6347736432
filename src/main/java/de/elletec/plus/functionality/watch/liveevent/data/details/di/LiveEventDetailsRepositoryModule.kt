/*
 * Binds two LiveEventDetailsRepository instances of the same LiveEventDetailsRepositoryImpl class
 * in the activity-retained Hilt component. The unqualified one wraps the data source named
 * LiveEventDetails_DataSource_Primary. The one qualified as LiveEventDetails_Repository_Fallback
 * wraps the data source named LiveEventDetails_DataSource_Fallback. Injection sites pick between
 * them only by the @Named qualifier.
 */
package de.elletec.plus.functionality.watch.liveevent.data.details.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

import de.elletec.plus.functionality.watch.liveevent.abstraction.details.LiveEventDetailsRepository
import de.elletec.plus.functionality.watch.liveevent.data.details.LiveEventDetailsRepositoryImpl
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.LiveEventDetailsGraphQlDataSource

import javax.inject.Named

/**
 * Provides implementations of [LiveEventDetailsRepository].
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
internal object LiveEventDetailsRepositoryModule {

    /**
     * This has no scope annotation, so each injection builds a new repository instance.
     */
    @Provides
    fun provideLiveEventDetailsRepositoryV1(
        @Named("LiveEventDetails_DataSource_Primary") dataSource: LiveEventDetailsGraphQlDataSource
    ): LiveEventDetailsRepository {
        return LiveEventDetailsRepositoryImpl(dataSource)
    }

    @Provides
    @Named("LiveEventDetails_Repository_Fallback")
    fun provideLiveEventDetailsRepositoryV2(
        @Named("LiveEventDetails_DataSource_Fallback") dataSource: LiveEventDetailsGraphQlDataSource
    ): LiveEventDetailsRepository {
        return LiveEventDetailsRepositoryImpl(dataSource)
    }
}
