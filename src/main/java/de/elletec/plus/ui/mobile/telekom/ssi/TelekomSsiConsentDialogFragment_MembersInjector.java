package de.elletec.plus.ui.mobile.telekom.ssi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;

@QualifierMetadata
@DaggerGenerated
public final class TelekomSsiConsentDialogFragment_MembersInjector implements MembersInjector<TelekomSsiConsentDialogFragment> {
  /**
   * Assigns the field directly, so navigationHandler must not be private and must stay in this
   * package; the value is not checked for null.
   */
  public static void injectNavigationHandler(TelekomSsiConsentDialogFragment instance,
      NavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
