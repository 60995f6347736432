/*
 * Produces PartnerServiceDataSourceImpl objects for Dagger's Factory contract from three
 * Providers: a Logger, a PartnerApiService and a StatefulRetrofitDataSourceImpl. The constructor
 * or create keeps the providers. get() draws one value from each and passes them to newInstance,
 * which invokes the data source constructor in the same order.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSourceImpl;
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.api.PartnerApiService;
import de.elletec.plus.functionality.utils.core.logger.Logger;

/**
 * The scope is recorded only as javax.inject.Singleton metadata. The factory keeps no instance and
 * builds a new data source on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PartnerServiceDataSourceImpl_Factory implements Factory<PartnerServiceDataSourceImpl> {
  private Provider<Logger> loggerProvider;

  private Provider<PartnerApiService> partnerApiServiceProvider;

  private Provider<StatefulRetrofitDataSourceImpl> statefulRetrofitDataSourceImplProvider;

  public PartnerServiceDataSourceImpl_Factory(Provider<Logger> loggerProvider,
      Provider<PartnerApiService> partnerApiServiceProvider,
      Provider<StatefulRetrofitDataSourceImpl> statefulRetrofitDataSourceImplProvider) {
    this.loggerProvider = loggerProvider;
    this.partnerApiServiceProvider = partnerApiServiceProvider;
    this.statefulRetrofitDataSourceImplProvider = statefulRetrofitDataSourceImplProvider;
  }

  public static PartnerServiceDataSourceImpl_Factory create(Provider<Logger> loggerProvider,
      Provider<PartnerApiService> partnerApiServiceProvider,
      Provider<StatefulRetrofitDataSourceImpl> statefulRetrofitDataSourceImplProvider) {
    return new PartnerServiceDataSourceImpl_Factory(loggerProvider, partnerApiServiceProvider, statefulRetrofitDataSourceImplProvider);
  }

  @Override
  public PartnerServiceDataSourceImpl get() {
    // Providers are queried left to right, so the Logger is fetched first. An exception from any
    // provider stops the call before the later ones run.
    return newInstance(loggerProvider.get(), partnerApiServiceProvider.get(), statefulRetrofitDataSourceImplProvider.get());
  }

  /**
   * Builds the data source directly from ready dependencies without touching any provider.
   */
  public static PartnerServiceDataSourceImpl newInstance(Logger logger,
      PartnerApiService partnerApiService,
      StatefulRetrofitDataSourceImpl statefulRetrofitDataSourceImpl) {
    return new PartnerServiceDataSourceImpl(logger, partnerApiService, statefulRetrofitDataSourceImpl);
  }
}
