/*
 * Fills the logger and navigation handler fields of a BaseBottomSheetDialogFragment after
 * construction. injectMembers fetches one value from each provider and writes it through the
 * static setters, logger first, then navigation handler.
 */
package de.elletec.plus.ui.mobile.common;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseBottomSheetDialogFragment_MembersInjector<B extends ViewBinding> implements MembersInjector<BaseBottomSheetDialogFragment<B>> {
  private final Provider<Logger> loggerProvider;

  private final Provider<NavigationHandler> navigationHandlerProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<NavigationHandler> navigationHandlerProvider) {
    this.loggerProvider = loggerProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment<B> instance) {
    injectLogger(instance, loggerProvider.get());
    injectNavigationHandler(instance, navigationHandlerProvider.get());
  }

  /**
   * Static and usable on its own to set just this field. It writes the package-visible field
   * directly, with no null check.
   */
  public static <B extends ViewBinding> void injectLogger(
      BaseBottomSheetDialogFragment<B> instance, Logger logger) {
    instance.logger = logger;
  }

  public static <B extends ViewBinding> void injectNavigationHandler(
      BaseBottomSheetDialogFragment<B> instance, NavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
