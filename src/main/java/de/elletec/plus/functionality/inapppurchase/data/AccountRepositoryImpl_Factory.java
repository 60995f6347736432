/*
 * Dagger factory producing AccountRepositoryImpl instances. The static create wraps an
 * AccountDataSource provider in a new factory, and get() resolves that provider and passes the
 * result to newInstance, which invokes the constructor directly.
 */
package de.elletec.plus.functionality.inapppurchase.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  private Provider<AccountDataSource> sourceProvider;

  /**
   * Only stores the provider, so the data source is obtained when get() runs, not when the factory
   * is built.
   */
  public AccountRepositoryImpl_Factory(Provider<AccountDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static AccountRepositoryImpl_Factory create(
      Provider<AccountDataSource> sourceProvider) {
    return new AccountRepositoryImpl_Factory(sourceProvider);
  }

  @Override
  public AccountRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static AccountRepositoryImpl newInstance(AccountDataSource source) {
    return new AccountRepositoryImpl(source);
  }
}
