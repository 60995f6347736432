/*
 * Dagger factory that turns an InAppPurchaseGraphQlDataSource from its provider into a new
 * ContractRepositoryImpl on each get() call through newInstance.
 */
package de.elletec.plus.functionality.inapppurchase.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.inapppurchase.data.graphql.api.InAppPurchaseGraphQlDataSource;

/**
 * The empty scope metadata marks this binding as unscoped, unlike the singleton-scoped repository
 * factories in the same package.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContractRepositoryImpl_Factory implements Factory<ContractRepositoryImpl> {
  private Provider<InAppPurchaseGraphQlDataSource> sourceProvider;

  @Override
  public ContractRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static ContractRepositoryImpl newInstance(InAppPurchaseGraphQlDataSource source) {
    return new ContractRepositoryImpl(source);
  }
}
