/*
 * Dagger factory that exposes the AdvertisingGraphQlDataSource interface by passing an
 * AdvertisingGraphQlDataSourceImpl to the provider method of the AdvertisingGraphQlApiModule
 * singleton. get() resolves the implementation first, then hands it to the static helper, which
 * calls the module and checks the result for null.
 */
package de.elletec.plus.functionality.shared.advertising.data.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.advertising.data.graphql.api.AdvertisingGraphQlDataSource;
import de.elletec.plus.functionality.shared.advertising.data.graphql.api.AdvertisingGraphQlDataSourceImpl;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and unqualified, so every get()
 * asks the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdvertisingGraphQlApiModule_ProvideAdvertisingGraphQlDataSourceFactory implements Factory<AdvertisingGraphQlDataSource> {
  // Supplies the implementation that the module method turns into the interface binding.
  private final Provider<AdvertisingGraphQlDataSourceImpl> implProvider;

  public AdvertisingGraphQlApiModule_ProvideAdvertisingGraphQlDataSourceFactory(
      Provider<AdvertisingGraphQlDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AdvertisingGraphQlDataSource get() {
    return provideAdvertisingGraphQlDataSource(implProvider.get());
  }

  public static AdvertisingGraphQlApiModule_ProvideAdvertisingGraphQlDataSourceFactory create(
      Provider<AdvertisingGraphQlDataSourceImpl> implProvider) {
    return new AdvertisingGraphQlApiModule_ProvideAdvertisingGraphQlDataSourceFactory(implProvider);
  }

  public static AdvertisingGraphQlDataSource provideAdvertisingGraphQlDataSource(
      AdvertisingGraphQlDataSourceImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here rather than in a later consumer.
    return Preconditions.checkNotNullFromProvides(AdvertisingGraphQlApiModule.INSTANCE.provideAdvertisingGraphQlDataSource(impl));
  }
}
