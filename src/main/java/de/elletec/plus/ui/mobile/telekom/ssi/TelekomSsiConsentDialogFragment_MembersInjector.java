/*
 * Fills the consent dialog fragment's navigationHandler field: injectMembers takes a handler from
 * the provider and passes it to the static injectNavigationHandler, which writes the field.
 */
package de.elletec.plus.ui.mobile.telekom.ssi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TelekomSsiConsentDialogFragment_MembersInjector implements MembersInjector<TelekomSsiConsentDialogFragment> {
  /**
   * get is called once per injectMembers call; whether each call returns the same handler depends
   * on how the handler is scoped.
   */
  private final Provider<NavigationHandler> navigationHandlerProvider;

  public TelekomSsiConsentDialogFragment_MembersInjector(
      Provider<NavigationHandler> navigationHandlerProvider) {
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  @Override
  public void injectMembers(TelekomSsiConsentDialogFragment instance) {
    injectNavigationHandler(instance, navigationHandlerProvider.get());
  }

  public static void injectNavigationHandler(TelekomSsiConsentDialogFragment instance,
      NavigationHandler navigationHandler) {
    // A direct field write, so the field must not be private and must be visible from this
    // package.
    instance.navigationHandler = navigationHandler;
  }
}
