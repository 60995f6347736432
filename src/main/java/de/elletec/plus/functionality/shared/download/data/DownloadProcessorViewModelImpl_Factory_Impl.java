/*
 * Adapts DownloadProcessorViewModelImpl_Factory to the DownloadProcessorViewModelImpl.Factory
 * interface by forwarding each create(CoroutineScope) call to the wrapped factory.
 */
package de.elletec.plus.functionality.shared.download.data;

import dagger.internal.DaggerGenerated;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DownloadProcessorViewModelImpl_Factory_Impl implements DownloadProcessorViewModelImpl.Factory {
  private final DownloadProcessorViewModelImpl_Factory delegateFactory;

  /**
   * The constructor is package-private, so instances can only be made from within this package.
   */
  DownloadProcessorViewModelImpl_Factory_Impl(DownloadProcessorViewModelImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadProcessorViewModelImpl create(CoroutineScope viewModelScope) {
    return delegateFactory.create(viewModelScope);
  }
}
