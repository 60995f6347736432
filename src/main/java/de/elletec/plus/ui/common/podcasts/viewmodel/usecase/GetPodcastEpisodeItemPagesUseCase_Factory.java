/*
 * Creates GetPodcastEpisodeItemPagesUseCase objects from six collaborators held as provider
 * fields: playback, premium access, login state, download states, premium label state and minimal
 * podcast details. get() resolves each provider once per call and forwards the results to
 * newInstance, whose parameter order matches the use case constructor.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetMinimalPodcastDetailsUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.HasPodcastPremiumAccessUseCase;
import de.elletec.plus.functionality.shared.download.abstractions.GetPodcastEpisodeDownloadStatesUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPodcastEpisodeItemPagesUseCase_Factory implements Factory<GetPodcastEpisodeItemPagesUseCase> {
  // There is one provider per constructor argument of the use case, and each is queried again
  // whenever get() runs.
  private Provider<BasePlayPodcastEpisodeUseCase> playEpisodeUseCaseProvider;

  private Provider<HasPodcastPremiumAccessUseCase> premiumAccessUseCaseProvider;

  private Provider<IsUserLoggedInUseCase> loggedInUseCaseProvider;

  private Provider<GetPodcastEpisodeDownloadStatesUseCase> downloadStatesUseCaseProvider;

  private Provider<GetPodcastEpisodePremiumLabelStateUseCase> premiumLabelStateUseCaseProvider;

  private Provider<GetMinimalPodcastDetailsUseCase> minimalDetailsUseCaseProvider;

  @Override
  public GetPodcastEpisodeItemPagesUseCase get() {
    // Java evaluates arguments left to right, so the six providers are queried in declaration
    // order. An exception from any one of them stops the remaining calls, and no use case is
    // built.
    return newInstance(playEpisodeUseCaseProvider.get(), premiumAccessUseCaseProvider.get(), loggedInUseCaseProvider.get(), downloadStatesUseCaseProvider.get(), premiumLabelStateUseCaseProvider.get(), minimalDetailsUseCaseProvider.get());
  }

  // The parameter order must match the GetPodcastEpisodeItemPagesUseCase constructor. All six
  // parameter types differ, so reordering them here fails to compile instead of silently swapping
  // arguments.
  public static GetPodcastEpisodeItemPagesUseCase newInstance(
      BasePlayPodcastEpisodeUseCase playEpisodeUseCase,
      HasPodcastPremiumAccessUseCase premiumAccessUseCase, IsUserLoggedInUseCase loggedInUseCase,
      GetPodcastEpisodeDownloadStatesUseCase downloadStatesUseCase,
      GetPodcastEpisodePremiumLabelStateUseCase premiumLabelStateUseCase,
      GetMinimalPodcastDetailsUseCase minimalDetailsUseCase) {
    return new GetPodcastEpisodeItemPagesUseCase(playEpisodeUseCase, premiumAccessUseCase, loggedInUseCase, downloadStatesUseCase, premiumLabelStateUseCase, minimalDetailsUseCase);
  }
}
