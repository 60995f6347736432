/*
 * Supplies GetPodcastRecommendationForContentUseCaseImpl objects as a Dagger factory. create wraps
 * two providers in a factory, and each get() call pulls a PodcastsRepository and a
 * GetMediaPermissionsUseCase from them and hands both to newInstance. The providers are held
 * untyped, so get() casts what they return.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository;
import de.elletec.plus.functionality.shared.mediapermissions.GetMediaPermissionsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPodcastRecommendationForContentUseCaseImpl_Factory implements Factory<GetPodcastRecommendationForContentUseCaseImpl> {
  private Provider repositoryProvider;

  private Provider mediaPermissionsUseCaseProvider;

  /**
   * Stores the providers without calling or checking them, so a null provider fails only when
   * get() later uses it.
   */
  public GetPodcastRecommendationForContentUseCaseImpl_Factory(Provider repositoryProvider,
      Provider mediaPermissionsUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mediaPermissionsUseCaseProvider = mediaPermissionsUseCaseProvider;
  }

  @Override
  public GetPodcastRecommendationForContentUseCaseImpl get() {
    // The providers are read in argument order, repository first. A provider that returns the
    // wrong type throws ClassCastException here rather than when the factory is built.
    return newInstance((PodcastsRepository) repositoryProvider.get(), (GetMediaPermissionsUseCase) mediaPermissionsUseCaseProvider.get());
  }

  public static GetPodcastRecommendationForContentUseCaseImpl_Factory create(
      Provider repositoryProvider, Provider mediaPermissionsUseCaseProvider) {
    return new GetPodcastRecommendationForContentUseCaseImpl_Factory(repositoryProvider, mediaPermissionsUseCaseProvider);
  }

  public static GetPodcastRecommendationForContentUseCaseImpl newInstance(
      PodcastsRepository repository, GetMediaPermissionsUseCase mediaPermissionsUseCase) {
    return new GetPodcastRecommendationForContentUseCaseImpl(repository, mediaPermissionsUseCase);
  }
}
