/*
 * Implements the assisted factory by forwarding the document ID to DownloadMenuViewModel_Factory,
 * which supplies the use cases and builds the ViewModel.
 */
package de.elletec.plus.ui.mobile.common.dialogs.download.remove;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadMenuBottomSheetDialogViewModelAssistedFactory_Impl implements DownloadMenuBottomSheetDialogViewModelAssistedFactory {
  private DownloadMenuViewModel_Factory delegateFactory;

  @Override
  public DownloadMenuViewModel create(String docID) {
    return delegateFactory.get(docID);
  }
}
