/*
 * Supplies GetEpisodesWithMetadataUseCase objects to Dagger from six Providers held in final
 * fields. get() reads every Provider once, in the order the constructor takes them, and hands the
 * values to the static newInstance, which creates the use case. Two of the inputs are episode
 * sources, one for free episodes and one looked up by season id. The other four have the same
 * types as the progress, tier access, auth and download dependencies in
 * GetEpisodesByFilterUseCase_Factory. No result is cached, so each get() builds a fresh use case.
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
public final class GetEpisodesWithMetadataUseCase_Factory implements Factory<GetEpisodesWithMetadataUseCase> {
  private final Provider<GetFormatFreeEpisodesUseCase> freeEpisodesUseCaseProvider;

  private final Provider<GetFormatEpisodesForSeasonIdUseCase> formatEpisodesForSeasonIdUseCaseProvider;

  private final Provider<GetMediaProgressByParentUseCase> mediaProgressByParentUseCaseProvider;

  private final Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  private final Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private final Provider<GetVideoDownloadStateUseCase> videoDownloadStateUseCaseProvider;

  // Keeps the six Providers as given and resolves them only in get(), so the factory can exist
  // before its dependencies can be built.
  public GetEpisodesWithMetadataUseCase_Factory(
      Provider<GetFormatFreeEpisodesUseCase> freeEpisodesUseCaseProvider,
      Provider<GetFormatEpisodesForSeasonIdUseCase> formatEpisodesForSeasonIdUseCaseProvider,
      Provider<GetMediaProgressByParentUseCase> mediaProgressByParentUseCaseProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<GetVideoDownloadStateUseCase> videoDownloadStateUseCaseProvider) {
    this.freeEpisodesUseCaseProvider = freeEpisodesUseCaseProvider;
    this.formatEpisodesForSeasonIdUseCaseProvider = formatEpisodesForSeasonIdUseCaseProvider;
    this.mediaProgressByParentUseCaseProvider = mediaProgressByParentUseCaseProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
    this.videoDownloadStateUseCaseProvider = videoDownloadStateUseCaseProvider;
  }

  @Override
  public GetEpisodesWithMetadataUseCase get() {
    // Argument order must follow newInstance: free episodes, episodes by season id, media
    // progress, tier access, auth state, download state.
    return newInstance(freeEpisodesUseCaseProvider.get(), formatEpisodesForSeasonIdUseCaseProvider.get(), mediaProgressByParentUseCaseProvider.get(), hasAccessToMediaTierUseCaseProvider.get(), authStateUseCaseProvider.get(), videoDownloadStateUseCaseProvider.get());
  }

  public static GetEpisodesWithMetadataUseCase newInstance(
      GetFormatFreeEpisodesUseCase freeEpisodesUseCase,
      GetFormatEpisodesForSeasonIdUseCase formatEpisodesForSeasonIdUseCase,
      GetMediaProgressByParentUseCase mediaProgressByParentUseCase,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase, GetAuthStateUseCase authStateUseCase,
      GetVideoDownloadStateUseCase videoDownloadStateUseCase) {
    // Calls the constructor straight away with the given objects, which also serves callers that
    // already hold all six dependencies.
    return new GetEpisodesWithMetadataUseCase(freeEpisodesUseCase, formatEpisodesForSeasonIdUseCase, mediaProgressByParentUseCase, hasAccessToMediaTierUseCase, authStateUseCase, videoDownloadStateUseCase);
  }
}
