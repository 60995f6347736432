/*
 * Builds GetPlayNavigationTargetMobileUseCase for Dagger from seven use cases covering auth state,
 * player config, access validation, cast connection, connectivity and offline downloads. Each
 * dependency is kept as a Provider and resolved only when get() runs, so every call yields a new
 * use case with freshly resolved dependencies. The static newInstance lets callers that already
 * hold the dependencies build the use case without providers.
 */
package de.elletec.plus.functionality.watch.common.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.cast.CastConnectedUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetPlayerConfigUseCase;
import de.elletec.plus.functionality.watch.watchvod.ValidateAccessToWatchMediaUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.GetOfflinePlayableDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.HasOfflinePlayableDownloadsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPlayNavigationTargetMobileUseCase_Factory implements Factory<GetPlayNavigationTargetMobileUseCase> {
  // The seven provider fields match the constructor parameters one for one and are never
  // reassigned after construction.
  private final Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private final Provider<GetPlayerConfigUseCase> playerConfigUseCaseProvider;

  private final Provider<ValidateAccessToWatchMediaUseCase> validateAccessUseCaseProvider;

  private final Provider<CastConnectedUseCase> castConnectedUseCaseProvider;

  private final Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private final Provider<HasOfflinePlayableDownloadsUseCase> hasOfflineDownloadsUseCaseProvider;

  private final Provider<GetOfflinePlayableDownloadUseCase> offlineDownloadUseCaseProvider;

  public GetPlayNavigationTargetMobileUseCase_Factory(
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<GetPlayerConfigUseCase> playerConfigUseCaseProvider,
      Provider<ValidateAccessToWatchMediaUseCase> validateAccessUseCaseProvider,
      Provider<CastConnectedUseCase> castConnectedUseCaseProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider,
      Provider<HasOfflinePlayableDownloadsUseCase> hasOfflineDownloadsUseCaseProvider,
      Provider<GetOfflinePlayableDownloadUseCase> offlineDownloadUseCaseProvider) {
    this.authStateUseCaseProvider = authStateUseCaseProvider;
    this.playerConfigUseCaseProvider = playerConfigUseCaseProvider;
    this.validateAccessUseCaseProvider = validateAccessUseCaseProvider;
    this.castConnectedUseCaseProvider = castConnectedUseCaseProvider;
    this.connectivityStateUseCaseProvider = connectivityStateUseCaseProvider;
    this.hasOfflineDownloadsUseCaseProvider = hasOfflineDownloadsUseCaseProvider;
    this.offlineDownloadUseCaseProvider = offlineDownloadUseCaseProvider;
  }

  @Override
  public GetPlayNavigationTargetMobileUseCase get() {
    // Providers are resolved left to right in constructor order; if any provider throws, no use
    // case is built and the exception reaches the caller.
    return newInstance(authStateUseCaseProvider.get(), playerConfigUseCaseProvider.get(), validateAccessUseCaseProvider.get(), castConnectedUseCaseProvider.get(), connectivityStateUseCaseProvider.get(), hasOfflineDownloadsUseCaseProvider.get(), offlineDownloadUseCaseProvider.get());
  }

  // The argument order here must match the use case constructor exactly; two dependencies of
  // different types cannot be swapped silently, because the compiler would reject it.
  public static GetPlayNavigationTargetMobileUseCase newInstance(
      GetAuthStateUseCase authStateUseCase, GetPlayerConfigUseCase playerConfigUseCase,
      ValidateAccessToWatchMediaUseCase validateAccessUseCase,
      CastConnectedUseCase castConnectedUseCase,
      GetConnectivityStateUseCase connectivityStateUseCase,
      HasOfflinePlayableDownloadsUseCase hasOfflineDownloadsUseCase,
      GetOfflinePlayableDownloadUseCase offlineDownloadUseCase) {
    // No null checks are made here, so any null dependency reaches the use case constructor as is.
    return new GetPlayNavigationTargetMobileUseCase(authStateUseCase, playerConfigUseCase, validateAccessUseCase, castConnectedUseCase, connectivityStateUseCase, hasOfflineDownloadsUseCase, offlineDownloadUseCase);
  }
}
