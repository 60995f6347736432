/*
 * Dagger factory creating ProductOfferingRepositoryImpl from an InAppPurchaseGraphQlDataSource;
 * get() resolves the provider and delegates construction to the static newInstance.
 */
package de.elletec.plus.functionality.inapppurchase.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.inapppurchase.data.graphql.api.InAppPurchaseGraphQlDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProductOfferingRepositoryImpl_Factory implements Factory<ProductOfferingRepositoryImpl> {
  private Provider<InAppPurchaseGraphQlDataSource> sourceProvider;

  @Override
  public ProductOfferingRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Can be called directly with a source already in hand, bypassing the provider; it builds a new
   * repository each time.
   */
  public static ProductOfferingRepositoryImpl newInstance(InAppPurchaseGraphQlDataSource source) {
    return new ProductOfferingRepositoryImpl(source);
  }
}
