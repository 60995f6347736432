/*
 * Dagger factory that builds an AdvertisingRepositoryImpl from four dependencies: a
 * ConsentRepository, an AdvertisingInfoRepository, an application Context and an
 * AdvertisingGraphQlDataSource. create() stores one Provider for each. Each get() resolves all
 * four and passes them to newInstance(), which calls the constructor in that fixed argument order.
 */
package de.elletec.plus.functionality.shared.advertising.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.advertising.data.graphql.api.AdvertisingGraphQlDataSource;
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;
import de.elletec.plus.interactor.repositories.AdvertisingInfoRepository;

/**
 * The Singleton scope is recorded as metadata only, because get() builds a new repository on every
 * call. The ApplicationContext qualifier marks which Context is injected.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdvertisingRepositoryImpl_Factory implements Factory<AdvertisingRepositoryImpl> {
  private final Provider<ConsentRepository> consentRepositoryProvider;

  private final Provider<AdvertisingInfoRepository> infoRepositoryProvider;

  // Bound under the ApplicationContext qualifier, so the injected Context is the application's own
  // context rather than one from a screen.
  private final Provider<Context> contextProvider;

  private final Provider<AdvertisingGraphQlDataSource> graphQlDataSourceProvider;

  public AdvertisingRepositoryImpl_Factory(Provider<ConsentRepository> consentRepositoryProvider,
      Provider<AdvertisingInfoRepository> infoRepositoryProvider, Provider<Context> contextProvider,
      Provider<AdvertisingGraphQlDataSource> graphQlDataSourceProvider) {
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.contextProvider = contextProvider;
    this.graphQlDataSourceProvider = graphQlDataSourceProvider;
  }

  @Override
  public AdvertisingRepositoryImpl get() {
    // The providers are called left to right, in the order the constructor takes its arguments. If
    // any provider throws, no repository is built.
    return newInstance(consentRepositoryProvider.get(), infoRepositoryProvider.get(), contextProvider.get(), graphQlDataSourceProvider.get());
  }

  // Argument order must match the constructor parameters, because the four providers are separate
  // fields and are not matched by type.
  public static AdvertisingRepositoryImpl_Factory create(
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<AdvertisingInfoRepository> infoRepositoryProvider, Provider<Context> contextProvider,
      Provider<AdvertisingGraphQlDataSource> graphQlDataSourceProvider) {
    return new AdvertisingRepositoryImpl_Factory(consentRepositoryProvider, infoRepositoryProvider, contextProvider, graphQlDataSourceProvider);
  }

  // Forwards the four arguments unchanged and without null checks.
  public static AdvertisingRepositoryImpl newInstance(ConsentRepository consentRepository,
      AdvertisingInfoRepository infoRepository, Context context,
      AdvertisingGraphQlDataSource graphQlDataSource) {
    return new AdvertisingRepositoryImpl(consentRepository, infoRepository, context, graphQlDataSource);
  }
}
