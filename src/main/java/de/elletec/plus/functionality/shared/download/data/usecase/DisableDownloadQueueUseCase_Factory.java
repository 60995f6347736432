/*
 * Builds DisableDownloadQueueUseCase objects for injection. get() pulls an
 * InternalDownloadQueueRepository from repositoryProvider and passes it to newInstance, which runs
 * the use case constructor.
 */
package de.elletec.plus.functionality.shared.download.data.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.download.data.InternalDownloadQueueRepository;

/**
 * The Singleton scope recorded here is metadata only. get() itself constructs a fresh use case on
 * every call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DisableDownloadQueueUseCase_Factory implements Factory<DisableDownloadQueueUseCase> {
  private Provider<InternalDownloadQueueRepository> repositoryProvider;

  @Override
  public DisableDownloadQueueUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path that skips the provider, so a caller can pass the repository in directly.
   */
  public static DisableDownloadQueueUseCase newInstance(InternalDownloadQueueRepository repository) {
    return new DisableDownloadQueueUseCase(repository);
  }
}
