/*
 * Supplies Logger instances for Dagger by calling provideLogger on the LoggerModule given at
 * construction. The singleton scope is applied by the component that wraps this factory in
 * DoubleCheck; each get call here invokes the module again.
 */
package de.elletec.unifiedtracking.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.unifiedtracking.util.Logger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoggerModule_ProvideLoggerFactory implements Factory<Logger> {
  private final LoggerModule module;

  public LoggerModule_ProvideLoggerFactory(LoggerModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static LoggerModule_ProvideLoggerFactory create(LoggerModule module) {
    return new LoggerModule_ProvideLoggerFactory(module);
  }

  public static Logger provideLogger(LoggerModule instance) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
