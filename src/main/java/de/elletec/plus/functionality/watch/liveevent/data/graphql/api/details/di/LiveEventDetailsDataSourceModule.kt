/*
 * Supplies two named LiveEventDetailsGraphQlDataSource bindings, both built from the same
 * @RtlApolloClient Apollo client and the same StatefulGraphQlDataSourceImpl. The primary binding
 * is the v1 implementation and the fallback binding is the v2 implementation. The repository
 * module asks for these exact names, so renaming a qualifier here without renaming it there makes
 * Dagger report a missing binding at compile time.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.di

import com.apollographql.apollo3.ApolloClient

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.LiveEventDetailsGraphQlDataSource
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v1.LiveEventDetailsGraphQlDataSourceImpl

import javax.inject.Named

@Module
@InstallIn(ActivityRetainedComponent::class)
internal object LiveEventDetailsDataSourceModule {

    @Provides
    @Named("LiveEventDetails_DataSource_Primary")
    fun provideDataSourceV1(
        @RtlApolloClient apolloClient: ApolloClient,
        statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl,
    ): LiveEventDetailsGraphQlDataSource {
        return LiveEventDetailsGraphQlDataSourceImpl(apolloClient, statefulGraphQlDataSourceImpl)
    }

    @Provides
    @Named("LiveEventDetails_DataSource_Fallback")
    fun provideDataSourceV2(
        @RtlApolloClient apolloClient: ApolloClient,
        statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl,
    ): LiveEventDetailsGraphQlDataSource {
        // This class is written fully qualified because the v1 class with the same simple name is
        // already imported above.
        return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v2.LiveEventDetailsGraphQlDataSourceImpl(
            apolloClient,
            statefulGraphQlDataSourceImpl,
        )
    }
}
