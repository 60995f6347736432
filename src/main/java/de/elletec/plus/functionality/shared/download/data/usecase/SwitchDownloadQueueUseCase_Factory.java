/*
 * Builds SwitchDownloadQueueUseCase objects from an InternalDownloadQueueRepository. The public
 * constructor stores the provider, and get() resolves it on each call and forwards the result to
 * newInstance.
 */
package de.elletec.plus.functionality.shared.download.data.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.download.data.InternalDownloadQueueRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SwitchDownloadQueueUseCase_Factory implements Factory<SwitchDownloadQueueUseCase> {
  private Provider<InternalDownloadQueueRepository> repositoryProvider;

  /**
   * There is no create() here, so this constructor is the only way to obtain the factory.
   */
  public SwitchDownloadQueueUseCase_Factory(
      Provider<InternalDownloadQueueRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new use case is produced per call, and the provider is consulted each time.
   */
  @Override
  public SwitchDownloadQueueUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SwitchDownloadQueueUseCase newInstance(InternalDownloadQueueRepository repository) {
    return new SwitchDownloadQueueUseCase(repository);
  }
}
