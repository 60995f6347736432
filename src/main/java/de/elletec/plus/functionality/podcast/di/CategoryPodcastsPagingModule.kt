/*
 * Hilt module in the singleton component that supplies the category paging source and the category
 * use cases. None of the providers carries a scope annotation, so Dagger creates a new instance on
 * each injection.
 */
package de.elletec.plus.functionality.podcast.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.podcast.CategoryPodcastsPagingSourceImpl
import de.elletec.plus.functionality.podcast.GetCategoryPodcastsUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPagedCategoryPodcastsUseCaseImpl
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.CategoryPodcastsPagingSource
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetCategoryPodcastsUseCase

@Module
@InstallIn(SingletonComponent::class)
internal object CategoryPodcastsPagingModule {
    @Provides
    fun provideCategoryPodcastsPagingSource(): CategoryPodcastsPagingSource = CategoryPodcastsPagingSourceImpl()

    /**
     * The repository argument is resolved from the graph, so a PodcastsRepository binding must
     * exist elsewhere.
     */
    @Provides
    fun provideGetCategoryPodcastsUseCase(podcastsRepository: PodcastsRepository): GetCategoryPodcastsUseCase =
        GetCategoryPodcastsUseCaseImpl(podcastsRepository)

    /**
     * Declares the concrete Impl type as its return type, so consumers must inject
     * GetPagedCategoryPodcastsUseCaseImpl itself; no abstraction is bound here.
     */
    @Provides
    fun provideGetPagedCategoryPodcastsUseCase(): GetPagedCategoryPodcastsUseCaseImpl =
        GetPagedCategoryPodcastsUseCaseImpl()
}
