/*
 * Dagger factory binding the InAppPurchaseGraphQlDataSource interface: get() resolves an
 * InAppPurchaseGraphQlDataSourceImpl from its provider and routes it through the provides method
 * on InAppPurchaseGraphQlDataSourceModule's INSTANCE.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.inapppurchase.data.graphql.api.InAppPurchaseGraphQlDataSource;
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.InAppPurchaseGraphQlDataSourceImpl;

/**
 * Empty scope metadata means this binding adds no caching of its own; each get() returns whatever
 * the module method yields for the resolved implementation.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseGraphQlDataSourceModule_ProvideInAppPurchaseGraphQlDataSourceFactory implements Factory<InAppPurchaseGraphQlDataSource> {
  private Provider<InAppPurchaseGraphQlDataSourceImpl> implProvider;

  @Override
  public InAppPurchaseGraphQlDataSource get() {
    return provideInAppPurchaseGraphQlDataSource(implProvider.get());
  }

  public static InAppPurchaseGraphQlDataSource provideInAppPurchaseGraphQlDataSource(
      InAppPurchaseGraphQlDataSourceImpl impl) {
    // A null from the module method raises a NullPointerException here rather than reaching code
    // that depends on the data source.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseGraphQlDataSourceModule.INSTANCE.provideInAppPurchaseGraphQlDataSource(impl));
  }
}
