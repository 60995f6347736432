/*
 * Builds DeleteDownloadViewModelImpl from caller-supplied DeleteDownloadFragmentArgs plus two
 * injected use cases. It does not implement Factory because get needs the args;
 * DeleteDownloadViewModelAssistedFactory_Impl holds an instance and calls get(args). Each get
 * resolves both providers and passes the args first, then the cancel-and-delete use case, then the
 * selected-profile use case to newInstance.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.usecase.CancelAndDeleteAudiobookDownloadUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteDownloadViewModelImpl_Factory {
  private final Provider<CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteProvider;

  private final Provider<GetSelectedProfileUseCase> getSelectedProfileProvider;

  public DeleteDownloadViewModelImpl_Factory(
      Provider<CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileProvider) {
    this.cancelAndDeleteProvider = cancelAndDeleteProvider;
    this.getSelectedProfileProvider = getSelectedProfileProvider;
  }

  public DeleteDownloadViewModelImpl get(DeleteDownloadFragmentArgs args) {
    // The providers are resolved on every call, so two view models built from this factory receive
    // different use case objects whenever the providers return new ones.
    return newInstance(args, cancelAndDeleteProvider.get(), getSelectedProfileProvider.get());
  }

  public static DeleteDownloadViewModelImpl_Factory create(
      Provider<CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileProvider) {
    return new DeleteDownloadViewModelImpl_Factory(cancelAndDeleteProvider, getSelectedProfileProvider);
  }

  /**
   * Argument order follows the DeleteDownloadViewModelImpl constructor: args, cancelAndDelete,
   * getSelectedProfile.
   */
  public static DeleteDownloadViewModelImpl newInstance(DeleteDownloadFragmentArgs args,
      CancelAndDeleteAudiobookDownloadUseCase cancelAndDelete,
      GetSelectedProfileUseCase getSelectedProfile) {
    return new DeleteDownloadViewModelImpl(args, cancelAndDelete, getSelectedProfile);
  }
}
