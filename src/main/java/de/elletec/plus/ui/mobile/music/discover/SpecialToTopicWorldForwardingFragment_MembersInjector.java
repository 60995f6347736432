package de.elletec.plus.ui.mobile.music.discover;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;

@QualifierMetadata
@DaggerGenerated
public final class SpecialToTopicWorldForwardingFragment_MembersInjector implements MembersInjector<SpecialToTopicWorldForwardingFragment> {
  /**
   * Assigns the field directly, so navigationHandler must not be private in the fragment.
   */
  public static void injectNavigationHandler(SpecialToTopicWorldForwardingFragment instance,
      NavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
