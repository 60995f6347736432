/*
 * Dagger factory for the general NavigationHandler. It resolves five dependencies, including the
 * FlavorNavigationHandlerMobile binding and the artist-selection onboarding observer, and hands
 * them with the module instance to UiMainModule.createNavigationHandler. The static proxy can also
 * be called directly with values that are already resolved.
 */
package de.elletec.plus.ui.mobile.main.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;
import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.ui.mobile.main.navigation.FlavorNavigationHandlerMobile;
import de.elletec.plus.ui.mobile.main.navigation.NavigationObserverForArtistSelectionOnboarding;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UiMainModule_ProvideGeneralNavigationHandler$main_mpaReleaseFactory implements Factory<NavigationHandler> {
  private Provider<Context> contextProvider;

  private Provider<Environment> environmentProvider;

  private Provider<Logger> loggerProvider;

  private Provider<FlavorNavigationHandlerMobile> flavorNavigationHandlerMobileProvider;

  private Provider<NavigationObserverForArtistSelectionOnboarding> navigationObserverProvider;

  private UiMainModule module;

  @Override
  public NavigationHandler get() {
    // Each call resolves all five providers in parameter order and calls the module method again;
    // nothing is cached in this factory.
    return proxyProvideGeneralNavigationHandler(module, contextProvider.get(), environmentProvider.get(), loggerProvider.get(), flavorNavigationHandlerMobileProvider.get(), navigationObserverProvider.get());
  }

  public static NavigationHandler proxyProvideGeneralNavigationHandler(UiMainModule instance,
      Context context, Environment environment, Logger logger,
      FlavorNavigationHandlerMobile flavorNavigationHandlerMobile,
      NavigationObserverForArtistSelectionOnboarding navigationObserverForArtistSelectionOnboarding) {
    // Wrapping in checkNotNullFromProvides turns a null from createNavigationHandler into an
    // immediate exception instead of handing null to consumers.
    return Preconditions.checkNotNullFromProvides(instance.createNavigationHandler(context, environment, logger, flavorNavigationHandlerMobile, navigationObserverForArtistSelectionOnboarding));
  }
}
