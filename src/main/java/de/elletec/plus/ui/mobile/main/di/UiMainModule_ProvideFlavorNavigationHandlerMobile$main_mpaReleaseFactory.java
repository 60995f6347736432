/*
 * Dagger factory for the FlavorNavigationHandlerMobile binding. get resolves a Context and a
 * Logger from their providers and passes them, together with the module instance, to the static
 * proxy, which calls UiMainModule.createFlavorNavigationHandler.
 */
package de.elletec.plus.ui.mobile.main.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.ui.mobile.main.navigation.FlavorNavigationHandlerMobile;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UiMainModule_ProvideFlavorNavigationHandlerMobile$main_mpaReleaseFactory implements Factory<FlavorNavigationHandlerMobile> {
  private Provider<Context> contextProvider;

  private Provider<Logger> loggerProvider;

  private UiMainModule module;

  @Override
  public FlavorNavigationHandlerMobile get() {
    return proxyProvideFlavorNavigationHandlerMobile(module, contextProvider.get(), loggerProvider.get());
  }

  public static FlavorNavigationHandlerMobile proxyProvideFlavorNavigationHandlerMobile(
      UiMainModule instance, Context context, Logger logger) {
    // checkNotNullFromProvides throws if createFlavorNavigationHandler returns null, so consumers
    // of this binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.createFlavorNavigationHandler(context, logger));
  }
}
