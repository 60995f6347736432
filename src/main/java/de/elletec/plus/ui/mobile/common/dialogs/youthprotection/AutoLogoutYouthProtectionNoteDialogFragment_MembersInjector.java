/*
 * Fills the navigationHandler field of an AutoLogoutYouthProtectionNoteDialogFragment from a
 * provider. injectMembers takes one NavigationHandler from the provider and passes it to the
 * static injectNavigationHandler, which writes the field directly.
 */
package de.elletec.plus.ui.mobile.common.dialogs.youthprotection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;

@QualifierMetadata
@DaggerGenerated
public final class AutoLogoutYouthProtectionNoteDialogFragment_MembersInjector implements MembersInjector<AutoLogoutYouthProtectionNoteDialogFragment> {
  private final Provider<NavigationHandler> navigationHandlerProvider;

  public AutoLogoutYouthProtectionNoteDialogFragment_MembersInjector(Provider<NavigationHandler> navigationHandlerProvider) {
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  @Override
  public void injectMembers(AutoLogoutYouthProtectionNoteDialogFragment instance) {
    // The provider is queried on every injectMembers call, so the fragment receives whatever
    // instance the binding yields at that moment.
    injectNavigationHandler(instance, navigationHandlerProvider.get());
  }

  public static void injectNavigationHandler(
      AutoLogoutYouthProtectionNoteDialogFragment instance, NavigationHandler navigationHandler) {
    // Plain field assignment, so the fragment's field must stay visible within this package.
    instance.navigationHandler = navigationHandler;
  }
}
