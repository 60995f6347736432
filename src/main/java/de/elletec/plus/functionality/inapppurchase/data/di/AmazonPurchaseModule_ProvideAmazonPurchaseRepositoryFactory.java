/*
 * Dagger factory binding the AmazonPurchaseRepository interface to an implementation: get() takes
 * an AmazonPurchaseRepositoryImpl from its provider and passes it through the provides method on
 * the AmazonPurchaseModule singleton object, returning the result typed as the interface.
 */
package de.elletec.plus.functionality.inapppurchase.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.inapppurchase.abstractions.AmazonPurchaseRepository;
import de.elletec.plus.functionality.inapppurchase.data.AmazonPurchaseRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmazonPurchaseModule_ProvideAmazonPurchaseRepositoryFactory implements Factory<AmazonPurchaseRepository> {
  private Provider<AmazonPurchaseRepositoryImpl> implProvider;

  @Override
  public AmazonPurchaseRepository get() {
    return provideAmazonPurchaseRepository(implProvider.get());
  }

  public static AmazonPurchaseRepository provideAmazonPurchaseRepository(
      AmazonPurchaseRepositoryImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of this binding are not handed a null repository.
    return Preconditions.checkNotNullFromProvides(AmazonPurchaseModule.INSTANCE.provideAmazonPurchaseRepository(impl));
  }
}
