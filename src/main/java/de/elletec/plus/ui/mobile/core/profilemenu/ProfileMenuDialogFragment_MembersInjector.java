/*
 * Fills the environment and navigationHandler fields of ProfileMenuDialogFragment for Dagger,
 * taking one value from each provider per injectMembers call.
 */
package de.elletec.plus.ui.mobile.core.profilemenu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.environment.Environment;
import javax.inject.Provider;
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;

@DaggerGenerated
@QualifierMetadata
public final class ProfileMenuDialogFragment_MembersInjector implements MembersInjector<ProfileMenuDialogFragment> {
  private final Provider<Environment> environmentProvider;

  private final Provider<NavigationHandler> navigationHandlerProvider;

  public ProfileMenuDialogFragment_MembersInjector(Provider<Environment> environmentProvider,
      Provider<NavigationHandler> navigationHandlerProvider) {
    this.environmentProvider = environmentProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  @Override
  public void injectMembers(ProfileMenuDialogFragment instance) {
    // Environment is set before NavigationHandler. Neither value is null-checked, so whatever the
    // providers return is stored.
    injectEnvironment(instance, environmentProvider.get());
    injectNavigationHandler(instance, navigationHandlerProvider.get());
  }

  /**
   * These static setters write the fields directly, so both fields must not be private. They also
   * let a caller inject a known value without going through a provider.
   */
  public static void injectEnvironment(ProfileMenuDialogFragment instance, Environment environment) {
    instance.environment = environment;
  }

  public static void injectNavigationHandler(ProfileMenuDialogFragment instance,
      NavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
