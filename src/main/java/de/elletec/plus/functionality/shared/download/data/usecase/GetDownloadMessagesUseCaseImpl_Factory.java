/*
 * Supplies GetDownloadMessagesUseCaseImpl instances. get() resolves a DownloadProcessor from
 * processorProvider and hands it to newInstance, which wraps it in a new use case.
 */
package de.elletec.plus.functionality.shared.download.data.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.download.data.DownloadProcessor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetDownloadMessagesUseCaseImpl_Factory implements Factory<GetDownloadMessagesUseCaseImpl> {
  private Provider<DownloadProcessor> processorProvider;

  /**
   * No scope is declared, and each call asks the provider again and returns a new use case.
   */
  @Override
  public GetDownloadMessagesUseCaseImpl get() {
    return newInstance(processorProvider.get());
  }

  /**
   * Builds the use case straight from a processor, without any provider lookup.
   */
  public static GetDownloadMessagesUseCaseImpl newInstance(DownloadProcessor processor) {
    return new GetDownloadMessagesUseCaseImpl(processor);
  }
}
