package de.elletec.plus.ui.mobile.core.profilemenu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;

@DaggerGenerated
@QualifierMetadata
public final class ProfileMenuDialogFragment_MembersInjector implements MembersInjector<ProfileMenuDialogFragment> {
  public static void injectEnvironment(ProfileMenuDialogFragment instance, Environment environment) {
    instance.environment = environment;
  }

  public static void injectNavigationHandler(ProfileMenuDialogFragment instance,
      NavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
