/*
 * Builds BrazeRepositoryImpl around the BrazeDataSource. get() hands the provided source to
 * newInstance, which calls the constructor. The singleton scope metadata lets the component keep
 * one repository, although this factory makes a new one whenever get() runs.
 */
package de.elletec.plus.functionality.core.braze.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.braze.data.braze.sdk.BrazeDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrazeRepositoryImpl_Factory implements Factory<BrazeRepositoryImpl> {
  private Provider<BrazeDataSource> sourceProvider;

  @Override
  public BrazeRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static BrazeRepositoryImpl newInstance(BrazeDataSource source) {
    return new BrazeRepositoryImpl(source);
  }
}
