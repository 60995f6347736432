/*
 * Supplies PodcastEpisodesPagingSource by calling providePodcastEpisodesPagingSource on the
 * PodcastEpisodesPagingModule singleton with no arguments. get delegates to the static
 * provideProxy. Because the scope metadata is empty, each request gets whatever the module method
 * returns at that moment.
 */
package de.elletec.plus.functionality.podcast.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodesPagingSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastEpisodesPagingModule_ProvidesPodcastEpisodesPagingSourceFactory implements Factory<PodcastEpisodesPagingSource> {
  @Override
  public PodcastEpisodesPagingSource get() {
    return provideProxy();
  }

  public static PodcastEpisodesPagingSource provideProxy() {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PodcastEpisodesPagingModule.INSTANCE.providePodcastEpisodesPagingSource());
  }

  private static final class InstanceHolder {
    static final PodcastEpisodesPagingModule_ProvidesPodcastEpisodesPagingSourceFactory INSTANCE = new PodcastEpisodesPagingModule_ProvidesPodcastEpisodesPagingSourceFactory();
  }
}
