/*
 * Exposes a RetrofitDataSourceImpl as a HemDataSource. get() takes the implementation from
 * implProvider, and the static method hands it to ApiModule.INSTANCE.provideHemDataSource.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.retrofit.RetrofitDataSourceImpl;
import de.elletec.plus.functionality.tracking.hem.abstraction.HemDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideHemDataSourceFactory implements Factory<HemDataSource> {
  // Whether successive get() calls share one RetrofitDataSourceImpl depends on how this provider
  // is scoped, not on this factory.
  private Provider<RetrofitDataSourceImpl> implProvider;

  public ApiModule_ProvideHemDataSourceFactory(Provider<RetrofitDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public HemDataSource get() {
    return provideHemDataSource(implProvider.get());
  }

  public static HemDataSource provideHemDataSource(RetrofitDataSourceImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHemDataSource(impl));
  }
}
