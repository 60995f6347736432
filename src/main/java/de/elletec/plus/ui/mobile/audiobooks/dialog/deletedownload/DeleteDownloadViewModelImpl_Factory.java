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
  private Provider<CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteProvider;

  private Provider<GetSelectedProfileUseCase> getSelectedProfileProvider;

  public DeleteDownloadViewModelImpl get(DeleteDownloadFragmentArgs args) {
    return newInstance(args, cancelAndDeleteProvider.get(), getSelectedProfileProvider.get());
  }

  /**
   * The parameter order must match the view model constructor.
   */
  public static DeleteDownloadViewModelImpl newInstance(DeleteDownloadFragmentArgs args,
      CancelAndDeleteAudiobookDownloadUseCase cancelAndDelete,
      GetSelectedProfileUseCase getSelectedProfile) {
    return new DeleteDownloadViewModelImpl(args, cancelAndDelete, getSelectedProfile);
  }
}
