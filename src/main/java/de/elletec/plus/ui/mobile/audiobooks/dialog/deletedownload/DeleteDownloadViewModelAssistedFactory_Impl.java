/*
 * Implements DeleteDownloadViewModelAssistedFactory by forwarding the caller's
 * DeleteDownloadFragmentArgs to DeleteDownloadViewModelImpl_Factory.get, which supplies the
 * remaining use cases.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class DeleteDownloadViewModelAssistedFactory_Impl implements DeleteDownloadViewModelAssistedFactory {
  private final DeleteDownloadViewModelImpl_Factory delegateFactory;

  DeleteDownloadViewModelAssistedFactory_Impl(DeleteDownloadViewModelImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeleteDownloadViewModelImpl createViewModel(DeleteDownloadFragmentArgs args) {
    // Each call builds a new view model; args pass through unchanged.
    return delegateFactory.get(args);
  }

  public static Provider<DeleteDownloadViewModelAssistedFactory> createFactoryProvider(
      DeleteDownloadViewModelImpl_Factory delegateFactory) {
    // InstanceFactory wraps one Impl, so every get on the returned provider yields that same
    // factory object.
    return InstanceFactory.create(new DeleteDownloadViewModelAssistedFactory_Impl(delegateFactory));
  }
}
