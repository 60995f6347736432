/*
 * Builds a PartnerApiService for dependency injection by taking an Environment and an OkHttpClient
 * from two providers and passing them to the companion's provides method. create stores the
 * providers once. Each get call asks both providers again and goes through the static method,
 * which throws if the provides method returns null.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.api.PartnerApiService;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PartnerServiceDataSourceModule_Companion_ProvidePartnerServiceApiServiceFactory implements Factory<PartnerApiService> {
  /**
   * Raw, untyped providers: get casts their values to Environment and OkHttpClient, so a provider
   * of another type fails there with a ClassCastException.
   */
  private Provider environmentProvider;

  private Provider okHttpClientProvider;

  private PartnerServiceDataSourceModule_Companion_ProvidePartnerServiceApiServiceFactory(Provider environmentProvider, Provider okHttpClientProvider) {
    this.environmentProvider = environmentProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static PartnerServiceDataSourceModule_Companion_ProvidePartnerServiceApiServiceFactory create(Provider environmentProvider, Provider okHttpClientProvider) {
    return new PartnerServiceDataSourceModule_Companion_ProvidePartnerServiceApiServiceFactory(environmentProvider, okHttpClientProvider);
  }

  /**
   * Can be called without a factory instance when both arguments are already at hand.
   */
  public static PartnerApiService providePartnerServiceApiService(Environment environment, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(PartnerServiceDataSourceModule.Companion.providePartnerServiceApiService(environment, client));
  }

  @Override
  public PartnerApiService get() {
    return providePartnerServiceApiService((Environment) environmentProvider.get(), (OkHttpClient) okHttpClientProvider.get());
  }
}
