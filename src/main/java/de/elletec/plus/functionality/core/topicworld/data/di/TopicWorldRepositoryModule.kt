/*
 * Makes TopicWorldRepository injectable in the app-wide singleton component.
 */
package de.elletec.plus.functionality.core.topicworld.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.topicworld.abstractions.TopicWorldRepository
import de.elletec.plus.functionality.core.topicworld.data.TopicWorldRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
internal object TopicWorldRepositoryModule {

    @Provides
    fun bindTopicWorldRepository(impl: TopicWorldRepositoryImpl): TopicWorldRepository = impl
}
