/*
 * Holds the view model's fully qualified name as the lazy key for KeyModule.provide. The value
 * must equal the string used for BindsModule, because both map entries are matched on this key.
 */
package de.elletec.plus.ui.mobile.music.selectartist.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SelectArtistWelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "de.elletec.plus.ui.mobile.music.selectartist.onboarding.SelectArtistWelcomeViewModel";
}
