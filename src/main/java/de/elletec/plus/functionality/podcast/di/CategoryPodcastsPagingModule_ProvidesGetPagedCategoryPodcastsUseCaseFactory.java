/*
 * Provides GetPagedCategoryPodcastsUseCaseImpl by calling provideGetPagedCategoryPodcastsUseCase
 * on the CategoryPodcastsPagingModule singleton. The module method takes no arguments, so the
 * factory holds no providers. get delegates to the static provideProxy, which runs the module
 * method each time.
 */
package de.elletec.plus.functionality.podcast.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.GetPagedCategoryPodcastsUseCaseImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryPodcastsPagingModule_ProvidesGetPagedCategoryPodcastsUseCaseFactory implements Factory<GetPagedCategoryPodcastsUseCaseImpl> {
  @Override
  public GetPagedCategoryPodcastsUseCaseImpl get() {
    return provideProxy();
  }

  public static GetPagedCategoryPodcastsUseCaseImpl provideProxy() {
    // A null from the module method becomes a NullPointerException here rather than later at a use
    // site.
    return Preconditions.checkNotNullFromProvides(CategoryPodcastsPagingModule.INSTANCE.provideGetPagedCategoryPodcastsUseCase());
  }

  private static final class InstanceHolder {
    static final CategoryPodcastsPagingModule_ProvidesGetPagedCategoryPodcastsUseCaseFactory INSTANCE = new CategoryPodcastsPagingModule_ProvidesGetPagedCategoryPodcastsUseCaseFactory();
  }
}
