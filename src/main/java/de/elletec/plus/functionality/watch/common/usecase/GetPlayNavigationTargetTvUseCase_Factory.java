/*
 * Builds GetPlayNavigationTargetTvUseCase for Dagger from an Android Context plus auth state,
 * player config and media access validation use cases. get() resolves the four providers and
 * passes them to newInstance, which calls the constructor directly.
 */
package de.elletec.plus.functionality.watch.common.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetPlayerConfigUseCase;
import de.elletec.plus.functionality.watch.watchvod.ValidateAccessToWatchMediaUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPlayNavigationTargetTvUseCase_Factory implements Factory<GetPlayNavigationTargetTvUseCase> {
  // The Context comes from a provider like the other dependencies, so which Context the use case
  // receives is decided by the binding behind this provider.
  private final Provider<Context> contextProvider;

  private final Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private final Provider<GetPlayerConfigUseCase> playerConfigUseCaseProvider;

  private final Provider<ValidateAccessToWatchMediaUseCase> validateAccessUseCaseProvider;

  public GetPlayNavigationTargetTvUseCase_Factory(Provider<Context> contextProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<GetPlayerConfigUseCase> playerConfigUseCaseProvider,
      Provider<ValidateAccessToWatchMediaUseCase> validateAccessUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
    this.playerConfigUseCaseProvider = playerConfigUseCaseProvider;
    this.validateAccessUseCaseProvider = validateAccessUseCaseProvider;
  }

  @Override
  public GetPlayNavigationTargetTvUseCase get() {
    // Dependencies are resolved in constructor order, Context first, on every call, so each get()
    // returns a new use case.
    return newInstance(contextProvider.get(), authStateUseCaseProvider.get(), playerConfigUseCaseProvider.get(), validateAccessUseCaseProvider.get());
  }

  public static GetPlayNavigationTargetTvUseCase newInstance(Context context,
      GetAuthStateUseCase authStateUseCase, GetPlayerConfigUseCase playerConfigUseCase,
      ValidateAccessToWatchMediaUseCase validateAccessUseCase) {
    // Unlike the mobile variant, no cast, connectivity or download dependencies are passed here.
    return new GetPlayNavigationTargetTvUseCase(context, authStateUseCase, playerConfigUseCase, validateAccessUseCase);
  }
}
