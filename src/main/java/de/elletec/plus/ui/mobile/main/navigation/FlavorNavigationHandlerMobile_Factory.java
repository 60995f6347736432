/*
 * Supplies FlavorNavigationHandlerMobile objects built from an activity and a logger, each taken
 * from its provider at the moment get is called. create wraps the two providers in a factory,
 * while newInstance builds a handler directly from values already in hand.
 */
package de.elletec.plus.ui.mobile.main.navigation;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlavorNavigationHandlerMobile_Factory implements Factory<FlavorNavigationHandlerMobile> {
  private Provider<Activity> activityProvider;

  private Provider<Logger> loggerProvider;

  public FlavorNavigationHandlerMobile_Factory(
      Provider<Activity> activityProvider,
      Provider<Logger> loggerProvider) {
    this.activityProvider = activityProvider;
    this.loggerProvider = loggerProvider;
  }

  public static FlavorNavigationHandlerMobile newInstance(Activity activity, Logger logger) {
    return new FlavorNavigationHandlerMobile(activity, logger);
  }

  @Override
  public FlavorNavigationHandlerMobile get() {
    // There is no caching here: the scope metadata names no scope, and every get builds a new
    // handler.
    return newInstance(activityProvider.get(), loggerProvider.get());
  }

  public static FlavorNavigationHandlerMobile_Factory create(
      Provider<Activity> activityProvider,
      Provider<Logger> loggerProvider) {
    return new FlavorNavigationHandlerMobile_Factory(activityProvider, loggerProvider);
  }
}
