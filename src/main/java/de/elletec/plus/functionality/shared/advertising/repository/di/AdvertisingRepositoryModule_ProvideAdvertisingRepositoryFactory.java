/*
 * Dagger factory that binds the AdvertisingRepository interface by passing an
 * AdvertisingRepositoryImpl to the AdvertisingRepositoryModule singleton's provider method. get()
 * resolves the implementation first and then calls the static helper, which asks the module for
 * the binding and rejects a null result.
 */
package de.elletec.plus.functionality.shared.advertising.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.advertising.abstractions.AdvertisingRepository;
import de.elletec.plus.functionality.shared.advertising.repository.AdvertisingRepositoryImpl;

/**
 * The binding is unscoped and unqualified, so caching, if any, comes from the scope of the
 * implementation's own factory.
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
public final class AdvertisingRepositoryModule_ProvideAdvertisingRepositoryFactory implements Factory<AdvertisingRepository> {
  private final Provider<AdvertisingRepositoryImpl> implProvider;

  public AdvertisingRepositoryModule_ProvideAdvertisingRepositoryFactory(
      Provider<AdvertisingRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AdvertisingRepository get() {
    // Resolving implProvider may build a full AdvertisingRepositoryImpl with all four of its
    // dependencies.
    return provideAdvertisingRepository(implProvider.get());
  }

  public static AdvertisingRepositoryModule_ProvideAdvertisingRepositoryFactory create(
      Provider<AdvertisingRepositoryImpl> implProvider) {
    return new AdvertisingRepositoryModule_ProvideAdvertisingRepositoryFactory(implProvider);
  }

  public static AdvertisingRepository provideAdvertisingRepository(
      AdvertisingRepositoryImpl impl) {
    // A null returned by the module raises a NullPointerException right here.
    return Preconditions.checkNotNullFromProvides(AdvertisingRepositoryModule.INSTANCE.provideAdvertisingRepository(impl));
  }
}
