/*
 * Dagger factory for GetWatchAccessPermissionForContentDownloadUseCase, whose single dependency is
 * GetAuthStateUseCase. get() resolves that use case from authStateUseCaseProvider on each call and
 * builds a fresh instance through newInstance.
 */
package de.elletec.plus.functionality.watch.watchvod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWatchAccessPermissionForContentDownloadUseCase_Factory implements Factory<GetWatchAccessPermissionForContentDownloadUseCase> {
  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  @Override
  public GetWatchAccessPermissionForContentDownloadUseCase get() {
    return newInstance(authStateUseCaseProvider.get());
  }

  /**
   * Static, so a caller that already holds a GetAuthStateUseCase can build the download permission
   * use case without a provider.
   */
  public static GetWatchAccessPermissionForContentDownloadUseCase newInstance(
      GetAuthStateUseCase authStateUseCase) {
    return new GetWatchAccessPermissionForContentDownloadUseCase(authStateUseCase);
  }
}
