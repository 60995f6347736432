/*
 * Sets the navigationHandler field of a MiniPlayerErrorHandlerFragment. injectMembers takes the
 * value from the stored provider, while the static helper takes a caller-supplied value and is
 * also called by the fragment's factory.
 */
package de.elletec.plus.ui.mobile.main.errorhandling;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;

@QualifierMetadata
@DaggerGenerated
public final class MiniPlayerErrorHandlerFragment_MembersInjector implements MembersInjector<MiniPlayerErrorHandlerFragment> {
  private Provider navigationHandlerProvider;

  @Override
  public void injectMembers(MiniPlayerErrorHandlerFragment instance) {
    injectNavigationHandler(instance, (NavigationHandler) navigationHandlerProvider.get());
  }

  public static void injectNavigationHandler(MiniPlayerErrorHandlerFragment instance,
      NavigationHandler navigationHandler) {
    // Writes the field directly, so the field must be visible in this package; a null argument is
    // stored as it is.
    instance.navigationHandler = navigationHandler;
  }
}
