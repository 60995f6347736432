/*
 * Fills the forwarding fragment's navigationHandler. injectMembers asks the provider on every call
 * and hands the result to the static setter. Callers that already hold a handler can also use the
 * setter directly.
 */
package de.elletec.plus.ui.mobile.music.discover;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;

@QualifierMetadata
@DaggerGenerated
public final class SpecialToTopicWorldForwardingFragment_MembersInjector implements MembersInjector<SpecialToTopicWorldForwardingFragment> {
  private final Provider<NavigationHandler> navigationHandlerProvider;

  public SpecialToTopicWorldForwardingFragment_MembersInjector(Provider<NavigationHandler> navigationHandlerProvider) {
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  @Override
  public void injectMembers(SpecialToTopicWorldForwardingFragment instance) {
    injectNavigationHandler(instance, navigationHandlerProvider.get());
  }

  public static void injectNavigationHandler(SpecialToTopicWorldForwardingFragment instance,
      NavigationHandler navigationHandler) {
    // A direct field write, so navigationHandler cannot be private in the fragment.
    instance.navigationHandler = navigationHandler;
  }
}
