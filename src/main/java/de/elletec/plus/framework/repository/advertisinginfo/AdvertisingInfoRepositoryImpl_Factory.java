/*
 * Creates AdvertisingInfoRepositoryImpl for Dagger from an AdvertisingInfoDataSource provider. On
 * each call, get resolves the source and passes it to newInstance, which calls the constructor
 * directly.
 */
package de.elletec.plus.framework.repository.advertisinginfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.advertisinginfo.AdvertisingInfoDataSource;

/**
 * The Singleton scope metadata lets Dagger cache the result at component level, while this factory
 * itself builds a new object on every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisingInfoRepositoryImpl_Factory implements Factory<AdvertisingInfoRepositoryImpl> {
  private final Provider<AdvertisingInfoDataSource> sourceProvider;

  public AdvertisingInfoRepositoryImpl_Factory(Provider<AdvertisingInfoDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AdvertisingInfoRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static AdvertisingInfoRepositoryImpl newInstance(AdvertisingInfoDataSource source) {
    return new AdvertisingInfoRepositoryImpl(source);
  }
}
