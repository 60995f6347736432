/*
 * Sets the logger and navigation handler fields on a BaseDialogFragment. injectMembers reads each
 * provider once per call and assigns the results through the static helpers, in that order.
 */
package de.elletec.plus.ui.mobile.common;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@QualifierMetadata
@DaggerGenerated
public final class BaseDialogFragment_MembersInjector<B extends ViewBinding> implements MembersInjector<BaseDialogFragment<B>> {
  /**
   * Provider fields are final and consulted on each injectMembers call, so each injected fragment
   * gets whatever the providers return at that time.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<NavigationHandler> navigationHandlerProvider;

  public BaseDialogFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<NavigationHandler> navigationHandlerProvider) {
    this.loggerProvider = loggerProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  @Override
  public void injectMembers(BaseDialogFragment<B> instance) {
    injectLogger(instance, loggerProvider.get());
    injectNavigationHandler(instance, navigationHandlerProvider.get());
  }
  public static <B extends ViewBinding> void injectLogger(BaseDialogFragment<B> instance,
      Logger logger) {
    instance.logger = logger;
  }

  /**
   * Plain field assignment: a null handler is stored as is, because nothing checks it.
   */
  public static <B extends ViewBinding> void injectNavigationHandler(BaseDialogFragment<B> instance,
      NavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
