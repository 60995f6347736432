/*
 * Builds CanDownloadMediaUseCase objects for Dagger from two providers, one for
 * IsPinCodeRequiredUseCase and one for GetConnectivityStateUseCase. The constructor only stores
 * the providers, so nothing is resolved until get() runs. get() asks each provider for a value and
 * hands both to newInstance, which calls the use case's constructor.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.core.youthprotection.IsPinCodeRequiredUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CanDownloadMediaUseCase_Factory implements Factory<CanDownloadMediaUseCase> {
  private final Provider<IsPinCodeRequiredUseCase> isPinCodeRequiredUseCaseProvider;

  private final Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  public CanDownloadMediaUseCase_Factory(
      Provider<IsPinCodeRequiredUseCase> isPinCodeRequiredUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider) {
    this.isPinCodeRequiredUseCaseProvider = isPinCodeRequiredUseCaseProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
  }

  @Override
  public CanDownloadMediaUseCase get() {
    // Each call yields a new use case object. The providers are queried left to right on every
    // call, so whether the dependencies are shared depends on how those providers are bound.
    return newInstance(isPinCodeRequiredUseCaseProvider.get(), getConnectivityStateUseCaseProvider.get());
  }

  public static CanDownloadMediaUseCase newInstance(IsPinCodeRequiredUseCase isPinCodeRequiredUseCase,
      GetConnectivityStateUseCase getConnectivityStateUseCase) {
    return new CanDownloadMediaUseCase(isPinCodeRequiredUseCase, getConnectivityStateUseCase);
  }
}
