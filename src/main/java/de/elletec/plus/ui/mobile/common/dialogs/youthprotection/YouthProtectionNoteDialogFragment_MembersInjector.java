/*
 * Fills the navigationHandler field of a YouthProtectionNoteDialogFragment from a provider.
 * injectMembers takes one NavigationHandler from the provider and passes it to the static
 * injectNavigationHandler, which assigns the field directly.
 */
package de.elletec.plus.ui.mobile.common.dialogs.youthprotection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;

@QualifierMetadata
@DaggerGenerated
public final class YouthProtectionNoteDialogFragment_MembersInjector implements MembersInjector<YouthProtectionNoteDialogFragment> {
  private final Provider<NavigationHandler> navigationHandlerProvider;

  public YouthProtectionNoteDialogFragment_MembersInjector(Provider<NavigationHandler> navigationHandlerProvider) {
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  @Override
  public void injectMembers(YouthProtectionNoteDialogFragment instance) {
    // The provider is queried on every injectMembers call, so each injection gets whatever
    // instance the binding yields at that moment.
    injectNavigationHandler(instance, navigationHandlerProvider.get());
  }

  public static void injectNavigationHandler(YouthProtectionNoteDialogFragment instance,
      NavigationHandler navigationHandler) {
    // Plain field assignment, so the fragment's field must stay visible within this package.
    instance.navigationHandler = navigationHandler;
  }
}
