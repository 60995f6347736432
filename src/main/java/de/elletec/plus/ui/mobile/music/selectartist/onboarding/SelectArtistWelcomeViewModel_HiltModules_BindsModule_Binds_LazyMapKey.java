/*
 * Holds the fully qualified name of the view model as the lazy key for BindsModule.binds.
 * @IdentifierNameString marks it as a class name, so a code shrinker that renames the class can
 * update the string to match.
 */
package de.elletec.plus.ui.mobile.music.selectartist.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SelectArtistWelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "de.elletec.plus.ui.mobile.music.selectartist.onboarding.SelectArtistWelcomeViewModel";
}
