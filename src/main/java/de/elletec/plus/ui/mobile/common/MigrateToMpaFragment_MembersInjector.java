/*
 * Single static helper that sets MigrateToMpaFragment's navigation handler field. The value comes
 * from the caller and is assigned directly, without checks or other effects.
 */
package de.elletec.plus.ui.mobile.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;

@QualifierMetadata
@DaggerGenerated
public final class MigrateToMpaFragment_MembersInjector implements MembersInjector<MigrateToMpaFragment> {
  public static void injectNavigationHandler(MigrateToMpaFragment instance,
      NavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
