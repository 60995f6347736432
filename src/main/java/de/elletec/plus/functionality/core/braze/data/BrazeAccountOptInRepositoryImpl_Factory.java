/*
 * Builds BrazeAccountOptInRepositoryImpl around a BrazeAccountDataSource. get() passes the
 * provided source to newInstance. The singleton scope metadata tells the component to cache the
 * result; the factory itself constructs a new object on each call.
 */
package de.elletec.plus.functionality.core.braze.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrazeAccountOptInRepositoryImpl_Factory implements Factory<BrazeAccountOptInRepositoryImpl> {
  private Provider<BrazeAccountDataSource> sourceProvider;

  @Override
  public BrazeAccountOptInRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static BrazeAccountOptInRepositoryImpl newInstance(BrazeAccountDataSource source) {
    return new BrazeAccountOptInRepositoryImpl(source);
  }
}
