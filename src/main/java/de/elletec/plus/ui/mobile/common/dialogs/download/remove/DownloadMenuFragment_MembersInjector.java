/*
 * Member injection for DownloadMenuFragment.
 */
package de.elletec.plus.ui.mobile.common.dialogs.download.remove;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DownloadMenuFragment_MembersInjector implements MembersInjector<DownloadMenuFragment> {
  /**
   * Assigns the assisted factory straight into the fragment's viewModelAssistedFactory field, so
   * that field has to be non-private and visible in this package.
   */
  public static void injectViewModelAssistedFactory(DownloadMenuFragment instance,
      DownloadMenuBottomSheetDialogViewModelAssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
