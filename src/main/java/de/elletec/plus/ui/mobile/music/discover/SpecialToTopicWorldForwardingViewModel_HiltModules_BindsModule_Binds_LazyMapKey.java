/*
 * Holds the view model's fully qualified class name as the lazy class key for the BindsModule map
 * entry.
 */
package de.elletec.plus.ui.mobile.music.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SpecialToTopicWorldForwardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.music.discover.SpecialToTopicWorldForwardingViewModel";
}
