package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DeleteDownloadViewModelAssistedFactory_Impl implements DeleteDownloadViewModelAssistedFactory {
  private DeleteDownloadViewModelImpl_Factory delegateFactory;

  @Override
  public DeleteDownloadViewModelImpl createViewModel(DeleteDownloadFragmentArgs args) {
    // Forwards the runtime args to the delegate. The remaining dependencies come from the
    // delegate's providers.
    return delegateFactory.get(args);
  }
}
