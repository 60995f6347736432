/*
 * Sets the logger field of a NavigationObserverForArtistSelectionOnboarding after the object has
 * been constructed. injectMembers reads the logger from the provider given at creation, while the
 * static injectLogger takes a ready value and is the path the observer's factory calls.
 */
package de.elletec.plus.ui.mobile.main.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@QualifierMetadata
@DaggerGenerated
public final class NavigationObserverForArtistSelectionOnboarding_MembersInjector implements MembersInjector<NavigationObserverForArtistSelectionOnboarding> {
  private Provider<Logger> loggerProvider;

  public NavigationObserverForArtistSelectionOnboarding_MembersInjector(
      Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<NavigationObserverForArtistSelectionOnboarding> create(
      Provider<Logger> loggerProvider) {
    return new NavigationObserverForArtistSelectionOnboarding_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(NavigationObserverForArtistSelectionOnboarding instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(NavigationObserverForArtistSelectionOnboarding instance,
      Logger logger) {
    // Writes the field directly, so the field must be visible in this package; the value replaces
    // any logger already set.
    instance.logger = logger;
  }
}
