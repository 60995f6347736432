/*
 * Creates CheckDownloadRequirementsUseCase objects for Dagger by combining a download-permission
 * use case with CanDownloadMediaUseCase. Because dagger.internal.Factory extends Provider, the
 * CanDownloadMediaUseCase provider passed in can be a CanDownloadMediaUseCase_Factory. In that
 * case each get() here also triggers that factory's get() and builds a fresh
 * CanDownloadMediaUseCase along with its dependencies.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForContentDownloadUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckDownloadRequirementsUseCase_Factory implements Factory<CheckDownloadRequirementsUseCase> {
  private final Provider<GetWatchAccessPermissionForContentDownloadUseCase> getWatchAccessPermissionForContentDownloadUseCaseProvider;

  private final Provider<CanDownloadMediaUseCase> canDownloadMediaUseCaseProvider;

  public CheckDownloadRequirementsUseCase_Factory(
      Provider<GetWatchAccessPermissionForContentDownloadUseCase> getWatchAccessPermissionForContentDownloadUseCaseProvider,
      Provider<CanDownloadMediaUseCase> canDownloadMediaUseCaseProvider) {
    this.getWatchAccessPermissionForContentDownloadUseCaseProvider = getWatchAccessPermissionForContentDownloadUseCaseProvider;
    this.canDownloadMediaUseCaseProvider = canDownloadMediaUseCaseProvider;
  }

  @Override
  public CheckDownloadRequirementsUseCase get() {
    // The permission use case is requested before CanDownloadMediaUseCase because Java evaluates
    // arguments left to right; this order matters only if a provider has side effects.
    return newInstance(getWatchAccessPermissionForContentDownloadUseCaseProvider.get(), canDownloadMediaUseCaseProvider.get());
  }

  public static CheckDownloadRequirementsUseCase newInstance(
      GetWatchAccessPermissionForContentDownloadUseCase getWatchAccessPermissionForContentDownloadUseCase,
      CanDownloadMediaUseCase canDownloadMediaUseCase) {
    return new CheckDownloadRequirementsUseCase(getWatchAccessPermissionForContentDownloadUseCase, canDownloadMediaUseCase);
  }
}
