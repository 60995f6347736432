/*
 * Builds GeneralNavigationHandlerMobile from five dependencies: the activity, the environment, a
 * logger, the flavor-specific navigation handler and the artist-selection onboarding observer. get
 * asks each provider once, in constructor order, and passes the results to newInstance. The scope
 * metadata marks the handler as activity-scoped, so Hilt shares one handler per activity component
 * instead of calling get for every request.
 */
package de.elletec.plus.ui.mobile.main.navigation;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class GeneralNavigationHandlerMobile_Factory implements Factory<GeneralNavigationHandlerMobile> {
  private Provider<Activity> activityProvider;

  private Provider<Environment> environmentProvider;

  private Provider<Logger> loggerProvider;

  private Provider<FlavorNavigationHandlerMobile> flavorProvider;

  /**
   * The onboarding observer's logger is set as a field after construction by that observer's own
   * factory, not through its constructor.
   */
  private Provider<NavigationObserverForArtistSelectionOnboarding> onboardingProvider;

  public GeneralNavigationHandlerMobile_Factory(
      Provider<Activity> activityProvider,
      Provider<Environment> environmentProvider,
      Provider<Logger> loggerProvider,
      Provider<FlavorNavigationHandlerMobile> flavorProvider,
      Provider<NavigationObserverForArtistSelectionOnboarding> onboardingProvider) {
    this.activityProvider = activityProvider;
    this.environmentProvider = environmentProvider;
    this.loggerProvider = loggerProvider;
    this.flavorProvider = flavorProvider;
    this.onboardingProvider = onboardingProvider;
  }

  public static GeneralNavigationHandlerMobile newInstance(Activity activity,
      Environment environment, Logger logger, FlavorNavigationHandlerMobile flavor,
      NavigationObserverForArtistSelectionOnboarding onboarding) {
    return new GeneralNavigationHandlerMobile(activity, environment, logger, flavor, onboarding);
  }

  @Override
  public GeneralNavigationHandlerMobile get() {
    // Providers are called in parameter order; an exception from one stops construction before the
    // later providers are asked.
    return newInstance(activityProvider.get(), environmentProvider.get(), loggerProvider.get(), flavorProvider.get(), onboardingProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get runs.
   */
  public static GeneralNavigationHandlerMobile_Factory create(
      Provider<Activity> activityProvider,
      Provider<Environment> environmentProvider,
      Provider<Logger> loggerProvider,
      Provider<FlavorNavigationHandlerMobile> flavorProvider,
      Provider<NavigationObserverForArtistSelectionOnboarding> onboardingProvider) {
    return new GeneralNavigationHandlerMobile_Factory(activityProvider, environmentProvider, loggerProvider, flavorProvider, onboardingProvider);
  }
}
