/*
 * Supplies the CategoryPodcastsPagingSource binding by calling provideCategoryPodcastsPagingSource
 * on the CategoryPodcastsPagingModule singleton, and needs no inputs of its own. get forwards to
 * the static provideProxy, so the module method runs on every call.
 */
package de.elletec.plus.functionality.podcast.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.abstractions.usecases.CategoryPodcastsPagingSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryPodcastsPagingModule_ProvidesCategoryPodcastsPagingSourceFactory implements Factory<CategoryPodcastsPagingSource> {
  @Override
  public CategoryPodcastsPagingSource get() {
    return provideProxy();
  }

  public static CategoryPodcastsPagingSource provideProxy() {
    // A null return from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CategoryPodcastsPagingModule.INSTANCE.provideCategoryPodcastsPagingSource());
  }

  private static final class InstanceHolder {
    static final CategoryPodcastsPagingModule_ProvidesCategoryPodcastsPagingSourceFactory INSTANCE = new CategoryPodcastsPagingModule_ProvidesCategoryPodcastsPagingSourceFactory();
  }
}
