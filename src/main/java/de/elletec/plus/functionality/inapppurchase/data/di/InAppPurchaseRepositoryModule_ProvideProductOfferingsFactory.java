/*
 * Dagger factory that supplies ProductOfferingRepository: get() obtains a
 * ProductOfferingRepositoryImpl from its provider and hands it to the module's provides method,
 * returning the result typed as the interface.
 */
package de.elletec.plus.functionality.inapppurchase.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.inapppurchase.abstractions.ProductOfferingRepository;
import de.elletec.plus.functionality.inapppurchase.data.ProductOfferingRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseRepositoryModule_ProvideProductOfferingsFactory implements Factory<ProductOfferingRepository> {
  private Provider<ProductOfferingRepositoryImpl> implProvider;

  @Override
  public ProductOfferingRepository get() {
    return provideProductOfferings(implProvider.get());
  }

  /**
   * Delegates to the module's provideProductOfferingRepository, whose name differs from this
   * method's, and rejects a null return with a NullPointerException.
   */
  public static ProductOfferingRepository provideProductOfferings(
      ProductOfferingRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(InAppPurchaseRepositoryModule.INSTANCE.provideProductOfferingRepository(impl));
  }
}
