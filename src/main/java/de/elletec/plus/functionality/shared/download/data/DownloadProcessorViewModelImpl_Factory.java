/*
 * Builds DownloadProcessorViewModelImpl from a CoroutineScope supplied by the caller plus four use
 * cases taken from providers. The scope is only known at call time, so this class does not
 * implement Dagger's Factory interface. Its instance method create(CoroutineScope) is reached
 * through DownloadProcessorViewModelImpl_Factory_Impl, which implements
 * DownloadProcessorViewModelImpl.Factory. The static create(...) builds the factory that holds the
 * providers, and newInstance performs the constructor call.
 */
package de.elletec.plus.functionality.shared.download.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.shared.download.data.usecase.DisableDownloadQueueUseCase;
import de.elletec.plus.functionality.shared.download.data.usecase.StartDownloadJobUseCase;
import de.elletec.plus.functionality.shared.download.data.usecase.SwitchDownloadQueueUseCase;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadProcessorViewModelImpl_Factory {
  /**
   * The fields store providers rather than resolved values. Each view model gets whatever the
   * providers return when it is created.
   */
  private Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private Provider<StartDownloadJobUseCase> startDownloadJobUseCaseProvider;

  private Provider<SwitchDownloadQueueUseCase> switchDownloadQueueUseCaseProvider;

  private Provider<DisableDownloadQueueUseCase> disableDownloadQueueUseCaseProvider;

  public DownloadProcessorViewModelImpl_Factory(
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<StartDownloadJobUseCase> startDownloadJobUseCaseProvider,
      Provider<SwitchDownloadQueueUseCase> switchDownloadQueueUseCaseProvider,
      Provider<DisableDownloadQueueUseCase> disableDownloadQueueUseCaseProvider) {
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.startDownloadJobUseCaseProvider = startDownloadJobUseCaseProvider;
    this.switchDownloadQueueUseCaseProvider = switchDownloadQueueUseCaseProvider;
    this.disableDownloadQueueUseCaseProvider = disableDownloadQueueUseCaseProvider;
  }

  /**
   * Each call resolves all four providers again, in the order profile, start, switch, disable, and
   * passes the caller's viewModelScope first. Two calls give two separate view models, each bound
   * to the scope it was given.
   */
  public DownloadProcessorViewModelImpl create(CoroutineScope viewModelScope) {
    return newInstance(viewModelScope, getSelectedProfileUseCaseProvider.get(), startDownloadJobUseCaseProvider.get(), switchDownloadQueueUseCaseProvider.get(), disableDownloadQueueUseCaseProvider.get());
  }

  /**
   * This static overload shares its name with the instance method create(CoroutineScope). Java
   * tells them apart by parameter list: four providers here, one scope there.
   */
  public static DownloadProcessorViewModelImpl_Factory create(
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<StartDownloadJobUseCase> startDownloadJobUseCaseProvider,
      Provider<SwitchDownloadQueueUseCase> switchDownloadQueueUseCaseProvider,
      Provider<DisableDownloadQueueUseCase> disableDownloadQueueUseCaseProvider) {
    return new DownloadProcessorViewModelImpl_Factory(getSelectedProfileUseCaseProvider, startDownloadJobUseCaseProvider, switchDownloadQueueUseCaseProvider, disableDownloadQueueUseCaseProvider);
  }

  public static DownloadProcessorViewModelImpl newInstance(CoroutineScope viewModelScope,
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      StartDownloadJobUseCase startDownloadJobUseCase,
      SwitchDownloadQueueUseCase switchDownloadQueueUseCase,
      DisableDownloadQueueUseCase disableDownloadQueueUseCase) {
    return new DownloadProcessorViewModelImpl(viewModelScope, getSelectedProfileUseCase, startDownloadJobUseCase, switchDownloadQueueUseCase, disableDownloadQueueUseCase);
  }
}
