/*
 * Builds HasPodcastPremiumAccessUseCaseImpl objects as a Dagger factory whose only dependency is a
 * GetAuthStateUseCase.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HasPodcastPremiumAccessUseCaseImpl_Factory implements Factory<HasPodcastPremiumAccessUseCaseImpl> {
  private Provider authStateUseCaseProvider;

  @Override
  public HasPodcastPremiumAccessUseCaseImpl get() {
    // On each call the single provider is read and its result is cast to GetAuthStateUseCase,
    // producing a new use case every time.
    return newInstance((GetAuthStateUseCase) authStateUseCaseProvider.get());
  }

  public static HasPodcastPremiumAccessUseCaseImpl newInstance(
      GetAuthStateUseCase authStateUseCase) {
    return new HasPodcastPremiumAccessUseCaseImpl(authStateUseCase);
  }
}
