/*
 * Injects the environment and logger into a ForceUpdateDialogFragment. injectMembers pulls one
 * value from each provider and assigns them through the static methods, environment before logger.
 */
package de.elletec.plus.ui.mobile.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@QualifierMetadata
@DaggerGenerated
public final class ForceUpdateDialogFragment_MembersInjector implements MembersInjector<ForceUpdateDialogFragment> {
  /**
   * Both providers are set once in the constructor and queried again on every injectMembers call.
   */
  private final Provider<Environment> environmentProvider;

  private final Provider<Logger> loggerProvider;

  public ForceUpdateDialogFragment_MembersInjector(Provider<Environment> environmentProvider,
      Provider<Logger> loggerProvider) {
    this.environmentProvider = environmentProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(ForceUpdateDialogFragment instance) {
    injectEnvironment(instance, environmentProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Direct assignment to the fragment's package-visible field, with no null check and no other
   * side effect.
   */
  public static void injectEnvironment(ForceUpdateDialogFragment instance, Environment environment) {
    instance.environment = environment;
  }

  public static void injectLogger(ForceUpdateDialogFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
