/*
 * Hilt module in the singleton component that answers every request for
 * TopicWorldGraphQlDataSource with the injected TopicWorldGraphQlDataSourceImpl, returning that
 * instance unchanged as the interface type.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.TopicWorldGraphQlDataSource
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.TopicWorldGraphQlDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
internal object TopicWorldDataSourceModule {

    @Provides
    fun bindTopicWorldDataSource(impl: TopicWorldGraphQlDataSourceImpl): TopicWorldGraphQlDataSource = impl
}
