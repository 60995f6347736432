/*
 * Dagger factory exposing ContractRepository by resolving a ContractRepositoryImpl and routing it
 * through provideContractRepository on InAppPurchaseRepositoryModule's INSTANCE, whose result
 * becomes the returned interface instance.
 */
package de.elletec.plus.functionality.inapppurchase.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.inapppurchase.abstractions.ContractRepository;
import de.elletec.plus.functionality.inapppurchase.data.ContractRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseRepositoryModule_ProvideContractRepositoryFactory implements Factory<ContractRepository> {
  private Provider<ContractRepositoryImpl> implProvider;

  @Override
  public ContractRepository get() {
    return provideContractRepository(implProvider.get());
  }

  public static ContractRepository provideContractRepository(ContractRepositoryImpl impl) {
    // A null from the module method fails here with a NullPointerException instead of being passed
    // on to dependents.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseRepositoryModule.INSTANCE.provideContractRepository(impl));
  }
}
