/*
 * Static helpers that write the environment, logger and navigation handler fields of a
 * BaseFragment. Each one takes the value from its caller and assigns it directly to the
 * package-visible field.
 */
package de.elletec.plus.ui.mobile.common;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@QualifierMetadata
@DaggerGenerated
public final class BaseFragment_MembersInjector<B extends ViewBinding> implements MembersInjector<BaseFragment<B>> {
  /**
   * The type parameter B only matches the fragment's generic signature; the assignment is the same
   * for every binding type.
   */
  public static <B extends ViewBinding> void injectEnvironment(BaseFragment<B> instance,
      Environment environment) {
    instance.environment = environment;
  }

  public static <B extends ViewBinding> void injectLogger(BaseFragment<B> instance, Logger logger) {
    instance.logger = logger;
  }

  public static <B extends ViewBinding> void injectNavigationHandler(BaseFragment<B> instance,
      NavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
