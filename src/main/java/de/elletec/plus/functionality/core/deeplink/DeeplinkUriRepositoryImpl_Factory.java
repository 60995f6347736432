/*
 * Supplies DeeplinkUriRepositoryImpl by wiring together a watch GraphQL data source, an RRN
 * repository, an RRN-to-URI data source, a logger and a Context. get resolves the five providers
 * in that order and passes the values to newInstance, which calls the constructor. The Singleton
 * scope metadata marks the binding as single-instance for the component, yet this factory itself
 * makes a new object on each get.
 */
package de.elletec.plus.functionality.core.deeplink;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeeplinkUriRepositoryImpl_Factory implements Factory<DeeplinkUriRepositoryImpl> {
  private Provider<WatchGraphQlDataSource> watchGraphQlDataSourceProvider;

  private Provider<DeeplinkRrnRepository> deeplinkRrnRepositoryProvider;

  private Provider<RrnToUriDataSource> rrnToUriDataSourceProvider;

  private Provider<Logger> loggerProvider;

  private Provider<Context> contextProvider;

  @Override
  public DeeplinkUriRepositoryImpl get() {
    return newInstance(watchGraphQlDataSourceProvider.get(), deeplinkRrnRepositoryProvider.get(), rrnToUriDataSourceProvider.get(), loggerProvider.get(), contextProvider.get());
  }

  public static DeeplinkUriRepositoryImpl newInstance(WatchGraphQlDataSource watchGraphQlDataSource,
      DeeplinkRrnRepository deeplinkRrnRepository, RrnToUriDataSource rrnToUriDataSource,
      Logger logger, Context context) {
    // newInstance can be called with ready-made dependencies, bypassing the providers, as long as
    // the argument order matches the constructor.
    return new DeeplinkUriRepositoryImpl(watchGraphQlDataSource, deeplinkRrnRepository, rrnToUriDataSource, logger, context);
  }
}
