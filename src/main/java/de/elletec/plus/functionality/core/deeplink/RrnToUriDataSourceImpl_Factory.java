/*
 * Supplies RrnToUriDataSourceImpl from a logger and a Context. The constructor and create only
 * store the two providers, while get resolves them on every call, logger first, before passing
 * them to newInstance. The Singleton metadata records the scope for the component, but this class
 * still builds a new object on each get.
 */
package de.elletec.plus.functionality.core.deeplink;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RrnToUriDataSourceImpl_Factory implements Factory<RrnToUriDataSourceImpl> {
  private Provider<Logger> loggerProvider;

  private Provider<Context> contextProvider;

  public RrnToUriDataSourceImpl_Factory(Provider<Logger> loggerProvider,
      Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RrnToUriDataSourceImpl get() {
    return newInstance(loggerProvider.get(), contextProvider.get());
  }

  public static RrnToUriDataSourceImpl_Factory create(Provider<Logger> loggerProvider,
      Provider<Context> contextProvider) {
    // create is equivalent to calling the constructor with the same two providers.
    return new RrnToUriDataSourceImpl_Factory(loggerProvider, contextProvider);
  }

  public static RrnToUriDataSourceImpl newInstance(Logger logger, Context context) {
    return new RrnToUriDataSourceImpl(logger, context);
  }
}
