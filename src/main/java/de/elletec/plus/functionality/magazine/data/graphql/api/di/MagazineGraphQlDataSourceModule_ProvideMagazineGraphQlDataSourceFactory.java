/*
 * Supplies a MagazineGraphQlDataSource by taking a MagazineGraphQlDataSourceImpl from its provider
 * and passing it to the module's provideDataSource. create() wraps the provider, and get()
 * delegates to the static provideMagazineGraphQlDataSource. That static method does the binding
 * and the null check, so it also works without a factory instance when the implementation is
 * already at hand.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.magazine.data.graphql.api.MagazineGraphQlDataSource;
import de.elletec.plus.functionality.magazine.data.graphql.api.MagazineGraphQlDataSourceImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MagazineGraphQlDataSourceModule_ProvideMagazineGraphQlDataSourceFactory implements Factory<MagazineGraphQlDataSource> {
  private Provider<MagazineGraphQlDataSourceImpl> implProvider;

  public MagazineGraphQlDataSourceModule_ProvideMagazineGraphQlDataSourceFactory(
      Provider<MagazineGraphQlDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  public static MagazineGraphQlDataSourceModule_ProvideMagazineGraphQlDataSourceFactory create(
      Provider<MagazineGraphQlDataSourceImpl> implProvider) {
    return new MagazineGraphQlDataSourceModule_ProvideMagazineGraphQlDataSourceFactory(implProvider);
  }

  @Override
  public MagazineGraphQlDataSource get() {
    // The provider is queried on every get(), so instance reuse depends on the scope of the
    // MagazineGraphQlDataSourceImpl binding.
    return provideMagazineGraphQlDataSource(implProvider.get());
  }

  public static MagazineGraphQlDataSource provideMagazineGraphQlDataSource(
      MagazineGraphQlDataSourceImpl impl) {
    // If provideDataSource returns null, checkNotNullFromProvides throws NullPointerException here
    // instead of passing null on to dependents.
    return Preconditions.checkNotNullFromProvides(MagazineGraphQlDataSourceModule.INSTANCE.provideDataSource(impl));
  }
}
