/*
 * Assigns a RefreshAccessTokenUseCase to the refreshAccessTokenUseCase field of an existing
 * GetVerifiedAccessTokenUseCase. injectMembers pulls the value from the provider, while the static
 * method takes it directly and is the one the factory calls right after construction.
 */
package de.elletec.plus.functionality.core.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GetVerifiedAccessTokenUseCase_MembersInjector implements MembersInjector<GetVerifiedAccessTokenUseCase> {
  private Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider;

  @Override
  public void injectMembers(GetVerifiedAccessTokenUseCase instance) {
    injectRefreshAccessTokenUseCase(instance, refreshAccessTokenUseCaseProvider.get());
  }

  public static void injectRefreshAccessTokenUseCase(GetVerifiedAccessTokenUseCase instance,
      RefreshAccessTokenUseCase refreshAccessTokenUseCase) {
    instance.refreshAccessTokenUseCase = refreshAccessTokenUseCase;
  }
}
