/*
 * Produces GetPodcastEpisodeDownloadAllowedUseCaseImpl instances from two collaborators, premium
 * access and login state. Each is obtained through a provider field when get() runs and then
 * passed to the static newInstance.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.usecase.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.HasPodcastPremiumAccessUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPodcastEpisodeDownloadAllowedUseCaseImpl_Factory implements Factory<GetPodcastEpisodeDownloadAllowedUseCaseImpl> {
  private Provider<HasPodcastPremiumAccessUseCase> premiumAccessUseCaseProvider;

  private Provider<IsUserLoggedInUseCase> loggedInUseCaseProvider;

  @Override
  public GetPodcastEpisodeDownloadAllowedUseCaseImpl get() {
    // Left-to-right argument evaluation queries the premium access provider before the login
    // provider, and each call yields a new use case object.
    return newInstance(premiumAccessUseCaseProvider.get(), loggedInUseCaseProvider.get());
  }

  public static GetPodcastEpisodeDownloadAllowedUseCaseImpl newInstance(
      HasPodcastPremiumAccessUseCase premiumAccessUseCase, IsUserLoggedInUseCase loggedInUseCase) {
    return new GetPodcastEpisodeDownloadAllowedUseCaseImpl(premiumAccessUseCase, loggedInUseCase);
  }
}
