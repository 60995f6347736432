/*
 * Exposes UpsellingGraphQlDataSourceImpl as the UpsellingGraphQlDataSource interface. get()
 * resolves the implementation from its provider and routes it through the module's bindDataSource
 * method.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.UpsellingGraphQlDataSource;
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.UpsellingGraphQlDataSourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsellingGraphQlDataSourceModule_ProvideUpsellingGraphQlDataSourceFactory implements Factory<UpsellingGraphQlDataSource> {
  private Provider<UpsellingGraphQlDataSourceImpl> implProvider;

  @Override
  public UpsellingGraphQlDataSource get() {
    return provideUpsellingGraphQlDataSource(implProvider.get());
  }

  public static UpsellingGraphQlDataSource provideUpsellingGraphQlDataSource(
      UpsellingGraphQlDataSourceImpl impl) {
    // bindDataSource decides what is returned for the interface. checkNotNullFromProvides rejects
    // a null result with a NullPointerException, so a missing data source shows up when it is
    // provided.
    return Preconditions.checkNotNullFromProvides(UpsellingGraphQlDataSourceModule.INSTANCE.bindDataSource(impl));
  }
}
