/*
 * Supplies ErrorLoggingRepositoryImpl by taking one ErrorLoggerDataSource from sourceProvider on
 * each get call and passing it to newInstance.
 */
package de.elletec.plus.functionality.shared.core.errorlogger.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope tells Dagger to keep one instance per component. get itself does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ErrorLoggingRepositoryImpl_Factory implements Factory<ErrorLoggingRepositoryImpl> {
  private Provider<ErrorLoggerDataSource> sourceProvider;

  @Override
  public ErrorLoggingRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static ErrorLoggingRepositoryImpl newInstance(ErrorLoggerDataSource source) {
    return new ErrorLoggingRepositoryImpl(source);
  }
}
