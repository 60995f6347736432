/*
 * Creates GetWidgetsForVideosUseCase objects from four dependencies: the video rows repository,
 * the media tier access check, the auth state use case and the feature toggle use case for live
 * event explore teasers. get resolves the four providers and passes them to the static
 * newInstance. newInstance calls the constructor with them in the same order.
 */
package de.elletec.plus.functionality.watch.watchvod.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository;
import de.elletec.plus.functionality.watch.watchvod.discover.liveevent.GetLiveEventExploreTeasersFeatureToggleUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWidgetsForVideosUseCase_Factory implements Factory<GetWidgetsForVideosUseCase> {
  private Provider<VideoRowsRepository> repositoryProvider;

  private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<GetLiveEventExploreTeasersFeatureToggleUseCase> liveEventExploreTeasersToggleUseCaseProvider;

  /**
   * Each provider is queried on every call, and the binding is unscoped, so nothing is cached
   * between calls.
   */
  @Override
  public GetWidgetsForVideosUseCase get() {
    return newInstance(repositoryProvider.get(), hasAccessToMediaTierUseCaseProvider.get(), authStateUseCaseProvider.get(), liveEventExploreTeasersToggleUseCaseProvider.get());
  }

  /**
   * The four parameters all have different types, so passing them in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public static GetWidgetsForVideosUseCase newInstance(VideoRowsRepository repository,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase, GetAuthStateUseCase authStateUseCase,
      GetLiveEventExploreTeasersFeatureToggleUseCase liveEventExploreTeasersFeatureToggleUseCase) {
    return new GetWidgetsForVideosUseCase(repository, hasAccessToMediaTierUseCase, authStateUseCase, liveEventExploreTeasersFeatureToggleUseCase);
  }
}
