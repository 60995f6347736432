/*
 * Supplies GetMostRelevantFormatEpisodeUseCase objects to Dagger from five Providers kept in final
 * fields. get() reads each Provider once and passes the values to the static newInstance, which
 * constructs a new use case every time. Unlike the filter and metadata episode factories, this one
 * takes the VideoDetailsRepository directly. It also uses GetMediaProgressUseCase rather than the
 * by-parent progress use case. Nothing is cached between calls.
 */
package de.elletec.plus.functionality.watch.watchvod.formatdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMostRelevantFormatEpisodeUseCase_Factory implements Factory<GetMostRelevantFormatEpisodeUseCase> {
  private final Provider<VideoDetailsRepository> videoDetailsRepositoryProvider;

  private final Provider<GetMediaProgressUseCase> mediaProgressUseCaseProvider;

  private final Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  private final Provider<GetVideoDownloadStateUseCase> videoDownloadStateUseCaseProvider;

  private final Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  // Stores the Providers only; no dependency is created until get() runs.
  public GetMostRelevantFormatEpisodeUseCase_Factory(
      Provider<VideoDetailsRepository> videoDetailsRepositoryProvider,
      Provider<GetMediaProgressUseCase> mediaProgressUseCaseProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<GetVideoDownloadStateUseCase> videoDownloadStateUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider) {
    this.videoDetailsRepositoryProvider = videoDetailsRepositoryProvider;
    this.mediaProgressUseCaseProvider = mediaProgressUseCaseProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
    this.videoDownloadStateUseCaseProvider = videoDownloadStateUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
  }

  @Override
  public GetMostRelevantFormatEpisodeUseCase get() {
    // Order here is repository, media progress, tier access, download state, auth state. Auth
    // comes last, unlike in GetEpisodesByFilterUseCase_Factory, so arguments must follow this
    // class's newInstance and not a sibling's.
    return newInstance(videoDetailsRepositoryProvider.get(), mediaProgressUseCaseProvider.get(), hasAccessToMediaTierUseCaseProvider.get(), videoDownloadStateUseCaseProvider.get(), authStateUseCaseProvider.get());
  }

  // Lets a caller that already holds all five dependencies build the use case without going
  // through Providers.
  public static GetMostRelevantFormatEpisodeUseCase newInstance(
      VideoDetailsRepository videoDetailsRepository, GetMediaProgressUseCase mediaProgressUseCase,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase,
      GetVideoDownloadStateUseCase videoDownloadStateUseCase, GetAuthStateUseCase authStateUseCase) {
    return new GetMostRelevantFormatEpisodeUseCase(videoDetailsRepository, mediaProgressUseCase, hasAccessToMediaTierUseCase, videoDownloadStateUseCase, authStateUseCase);
  }
}
