/*
 * Builds GetWidgetsForSavedFavoritesPodcastUseCaseImpl objects as a Dagger factory from the
 * podcast repository and a HasAccessToMediaTierUseCase, each taken from an untyped provider.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWidgetsForSavedFavoritesPodcastUseCaseImpl_Factory implements Factory<GetWidgetsForSavedFavoritesPodcastUseCaseImpl> {
  private Provider repositoryProvider;

  private Provider hasAccessToMediaTierUseCaseProvider;

  @Override
  public GetWidgetsForSavedFavoritesPodcastUseCaseImpl get() {
    // Both providers are read on every call, repository first, and their results are cast to the
    // constructor's parameter types. A mismatched type fails here with ClassCastException.
    return newInstance((PodcastsRepository) repositoryProvider.get(), (HasAccessToMediaTierUseCase) hasAccessToMediaTierUseCaseProvider.get());
  }

  /**
   * Callers already holding both dependencies can build the use case directly.
   */
  public static GetWidgetsForSavedFavoritesPodcastUseCaseImpl newInstance(
      PodcastsRepository repository, HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase) {
    return new GetWidgetsForSavedFavoritesPodcastUseCaseImpl(repository, hasAccessToMediaTierUseCase);
  }
}
