/*
 * Dagger members injector that sets ProfileMenuFragment's environment field from its provider each
 * time injectMembers runs.
 */
package de.elletec.plus.ui.mobile.core.profilemenu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.elletec.plus.environment.Environment;

@DaggerGenerated
@QualifierMetadata
public final class ProfileMenuFragment_MembersInjector implements MembersInjector<ProfileMenuFragment> {
  private final Provider<Environment> environmentProvider;

  public ProfileMenuFragment_MembersInjector(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public void injectMembers(ProfileMenuFragment instance) {
    injectEnvironment(instance, environmentProvider.get());
  }
  /**
   * Writes the field directly, so environment must not be private. A value passed here bypasses
   * the provider.
   */
  public static void injectEnvironment(ProfileMenuFragment instance, Environment environment) {
    instance.environment = environment;
  }
}
