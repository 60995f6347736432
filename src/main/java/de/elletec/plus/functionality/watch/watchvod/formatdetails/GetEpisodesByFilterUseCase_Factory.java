/*
 * Supplies GetEpisodesByFilterUseCase objects to Dagger from five Providers that the constructor
 * stores in final fields. A call to get() asks each Provider for its value in the constructor's
 * order and passes the results to the static newInstance, which calls the use case constructor, so
 * every get() returns a new use case. Code outside the graph, such as a test, can also call
 * newInstance to build the use case from dependencies it already holds. Beyond those Provider
 * references the factory keeps no state.
 */
package de.elletec.plus.functionality.watch.watchvod.formatdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressByParentUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEpisodesByFilterUseCase_Factory implements Factory<GetEpisodesByFilterUseCase> {
  private final Provider<GetFormatEpisodesForFilterUseCase> formatEpisodesForFilterUseCaseProvider;

  private final Provider<GetMediaProgressByParentUseCase> mediaProgressByParentUseCaseProvider;

  private final Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  private final Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private final Provider<GetVideoDownloadStateUseCase> videoDownloadStateUseCaseProvider;

  // Only stores the Providers and calls none of them, so creating the factory resolves no
  // dependency and cannot fail on one.
  public GetEpisodesByFilterUseCase_Factory(
      Provider<GetFormatEpisodesForFilterUseCase> formatEpisodesForFilterUseCaseProvider,
      Provider<GetMediaProgressByParentUseCase> mediaProgressByParentUseCaseProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<GetVideoDownloadStateUseCase> videoDownloadStateUseCaseProvider) {
    this.formatEpisodesForFilterUseCaseProvider = formatEpisodesForFilterUseCaseProvider;
    this.mediaProgressByParentUseCaseProvider = mediaProgressByParentUseCaseProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
    this.videoDownloadStateUseCaseProvider = videoDownloadStateUseCaseProvider;
  }

  @Override
  public GetEpisodesByFilterUseCase get() {
    // Providers are queried on each call and nothing is cached. The values go in the same order as
    // newInstance's parameters: format episodes, media progress, tier access, auth state, download
    // state.
    return newInstance(formatEpisodesForFilterUseCaseProvider.get(), mediaProgressByParentUseCaseProvider.get(), hasAccessToMediaTierUseCaseProvider.get(), authStateUseCaseProvider.get(), videoDownloadStateUseCaseProvider.get());
  }

  public static GetEpisodesByFilterUseCase newInstance(
      GetFormatEpisodesForFilterUseCase formatEpisodesForFilterUseCase,
      GetMediaProgressByParentUseCase mediaProgressByParentUseCase,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase, GetAuthStateUseCase authStateUseCase,
      GetVideoDownloadStateUseCase videoDownloadStateUseCase) {
    return new GetEpisodesByFilterUseCase(formatEpisodesForFilterUseCase, mediaProgressByParentUseCase, hasAccessToMediaTierUseCase, authStateUseCase, videoDownloadStateUseCase);
  }
}
