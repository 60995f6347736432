package de.elletec.plus.functionality.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;

/**
 * Each get() builds a new GetAuthenticationDataUseCase; the verified-token use case it receives is
 * itself assembled in two steps by its own factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAuthenticationDataUseCase_Factory implements Factory<GetAuthenticationDataUseCase> {
  private Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<GetVerifiedAccessTokenUseCase> verifiedAccessTokenUseCaseProvider;

  @Override
  public GetAuthenticationDataUseCase get() {
    return newInstance(selectedProfileUseCaseProvider.get(), authStateUseCaseProvider.get(), verifiedAccessTokenUseCaseProvider.get());
  }

  /**
   * Parameters follow the constructor: selected profile, auth state, then verified access token.
   */
  public static GetAuthenticationDataUseCase newInstance(
      GetSelectedProfileUseCase selectedProfileUseCase, GetAuthStateUseCase authStateUseCase,
      GetVerifiedAccessTokenUseCase verifiedAccessTokenUseCase) {
    return new GetAuthenticationDataUseCase(selectedProfileUseCase, authStateUseCase, verifiedAccessTokenUseCase);
  }
}
