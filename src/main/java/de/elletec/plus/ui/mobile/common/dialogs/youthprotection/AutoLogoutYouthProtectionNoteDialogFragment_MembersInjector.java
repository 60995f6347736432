package de.elletec.plus.ui.mobile.common.dialogs.youthprotection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;

@QualifierMetadata
@DaggerGenerated
public final class AutoLogoutYouthProtectionNoteDialogFragment_MembersInjector implements MembersInjector<AutoLogoutYouthProtectionNoteDialogFragment> {
  /**
   * Assigns the field directly, so navigationHandler must stay visible within this package. A null
   * argument is stored as it is.
   */
  public static void injectNavigationHandler(
      AutoLogoutYouthProtectionNoteDialogFragment instance, NavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
