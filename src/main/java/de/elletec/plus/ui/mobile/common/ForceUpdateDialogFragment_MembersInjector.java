package de.elletec.plus.ui.mobile.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@QualifierMetadata
@DaggerGenerated
public final class ForceUpdateDialogFragment_MembersInjector implements MembersInjector<ForceUpdateDialogFragment> {
  public static void injectEnvironment(ForceUpdateDialogFragment instance, Environment environment) {
    instance.environment = environment;
  }

  public static void injectLogger(ForceUpdateDialogFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
