/*
 * Supplies GetFormatEpisodesPageUseCase objects to Dagger from two Providers, one for
 * GetEpisodesWithMetadataUseCase and one for GetAuthStateUseCase. get() reads both in that order
 * and passes them to the static newInstance, which builds a new use case each time.
 */
package de.elletec.plus.functionality.watch.watchvod.formatdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFormatEpisodesPageUseCase_Factory implements Factory<GetFormatEpisodesPageUseCase> {
  private final Provider<GetEpisodesWithMetadataUseCase> episodesWithMetadataUseCaseProvider;

  private final Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  public GetFormatEpisodesPageUseCase_Factory(
      Provider<GetEpisodesWithMetadataUseCase> episodesWithMetadataUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider) {
    this.episodesWithMetadataUseCaseProvider = episodesWithMetadataUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
  }

  @Override
  public GetFormatEpisodesPageUseCase get() {
    // If the first Provider is backed by GetEpisodesWithMetadataUseCase_Factory, this call also
    // runs that factory's six Provider lookups, so one request can build a whole chain of use
    // cases.
    return newInstance(episodesWithMetadataUseCaseProvider.get(), authStateUseCaseProvider.get());
  }

  public static GetFormatEpisodesPageUseCase newInstance(
      GetEpisodesWithMetadataUseCase episodesWithMetadataUseCase,
      GetAuthStateUseCase authStateUseCase) {
    return new GetFormatEpisodesPageUseCase(episodesWithMetadataUseCase, authStateUseCase);
  }
}
