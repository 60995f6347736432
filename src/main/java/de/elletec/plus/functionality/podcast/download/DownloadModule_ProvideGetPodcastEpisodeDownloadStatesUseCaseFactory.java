/*
 * Exposes GetPodcastEpisodeDownloadStatesUseCaseImpl as the GetPodcastEpisodeDownloadStatesUseCase
 * interface through provideGetPodcastEpisodeDownloadStatesUseCase on the DownloadModule singleton.
 * get resolves the implementation from implProvider and passes it through the static method, which
 * callers holding an implementation can invoke directly.
 */
package de.elletec.plus.functionality.podcast.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.download.abstractions.GetPodcastEpisodeDownloadStatesUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadModule_ProvideGetPodcastEpisodeDownloadStatesUseCaseFactory implements Factory<GetPodcastEpisodeDownloadStatesUseCase> {
  private Provider<GetPodcastEpisodeDownloadStatesUseCaseImpl> implProvider;

  @Override
  public GetPodcastEpisodeDownloadStatesUseCase get() {
    return provideGetPodcastEpisodeDownloadStatesUseCase(implProvider.get());
  }

  public static GetPodcastEpisodeDownloadStatesUseCase provideGetPodcastEpisodeDownloadStatesUseCase(
      GetPodcastEpisodeDownloadStatesUseCaseImpl impl) {
    // A null from the module produces a NullPointerException instead of an empty binding.
    return Preconditions.checkNotNullFromProvides(DownloadModule.INSTANCE.provideGetPodcastEpisodeDownloadStatesUseCase(impl));
  }
}
