package de.elletec.plus.ui.mobile.core.profilemenu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.environment.Environment;

@DaggerGenerated
@QualifierMetadata
public final class ProfileMenuFragment_MembersInjector implements MembersInjector<ProfileMenuFragment> {
  /**
   * Writes the field directly, so environment must stay non-private in ProfileMenuFragment.
   */
  public static void injectEnvironment(ProfileMenuFragment instance, Environment environment) {
    instance.environment = environment;
  }
}
