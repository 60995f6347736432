/*
 * Supplies TvRrnToUriDataSourceImpl from the same two dependencies that RrnToUriDataSourceImpl
 * takes, a logger and a Context, and records Singleton scope metadata.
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
public final class TvRrnToUriDataSourceImpl_Factory implements Factory<TvRrnToUriDataSourceImpl> {
  private Provider<Logger> loggerProvider;

  private Provider<Context> contextProvider;

  @Override
  public TvRrnToUriDataSourceImpl get() {
    // The logger is resolved before the Context, and each call returns a newly constructed data
    // source.
    return newInstance(loggerProvider.get(), contextProvider.get());
  }

  public static TvRrnToUriDataSourceImpl newInstance(Logger logger, Context context) {
    return new TvRrnToUriDataSourceImpl(logger, context);
  }
}
