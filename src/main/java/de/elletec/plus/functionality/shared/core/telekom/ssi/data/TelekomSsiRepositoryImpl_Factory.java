/*
 * Builds TelekomSsiRepositoryImpl objects for Dagger's Factory contract from two Providers, a
 * partner service data source and a token data source. The constructor or create stores the
 * providers. Each get() then pulls one value from each provider and hands them to newInstance,
 * which calls the repository constructor.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.PartnerServiceDataSource;
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider.TelekomSsiTokenDataSource;

/**
 * The javax.inject.Singleton scope is only recorded here. get() below still constructs a new
 * repository on every call and caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TelekomSsiRepositoryImpl_Factory implements Factory<TelekomSsiRepositoryImpl> {
  private Provider<PartnerServiceDataSource> partnerServiceDataSourceProvider;

  private Provider<TelekomSsiTokenDataSource> telekomSsiTokenDataSourceProvider;

  public TelekomSsiRepositoryImpl_Factory(
      Provider<PartnerServiceDataSource> partnerServiceDataSourceProvider,
      Provider<TelekomSsiTokenDataSource> telekomSsiTokenDataSourceProvider) {
    this.partnerServiceDataSourceProvider = partnerServiceDataSourceProvider;
    this.telekomSsiTokenDataSourceProvider = telekomSsiTokenDataSourceProvider;
  }

  public static TelekomSsiRepositoryImpl_Factory create(
      Provider<PartnerServiceDataSource> partnerServiceDataSourceProvider,
      Provider<TelekomSsiTokenDataSource> telekomSsiTokenDataSourceProvider) {
    return new TelekomSsiRepositoryImpl_Factory(partnerServiceDataSourceProvider, telekomSsiTokenDataSourceProvider);
  }

  @Override
  public TelekomSsiRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the partner provider is asked first. If it
    // throws, the token provider is never called.
    return newInstance(partnerServiceDataSourceProvider.get(), telekomSsiTokenDataSourceProvider.get());
  }

  public static TelekomSsiRepositoryImpl newInstance(
      PartnerServiceDataSource partnerServiceDataSource,
      TelekomSsiTokenDataSource telekomSsiTokenDataSource) {
    return new TelekomSsiRepositoryImpl(partnerServiceDataSource, telekomSsiTokenDataSource);
  }
}
