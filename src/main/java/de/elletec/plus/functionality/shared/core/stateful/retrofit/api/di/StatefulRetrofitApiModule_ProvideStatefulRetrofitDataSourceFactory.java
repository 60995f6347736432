/*
 * Dagger factory for the StatefulRetrofitDataSource binding. get() obtains a
 * StatefulRetrofitDataSourceImpl from its provider and hands it to the module's
 * provideStatefulRetrofitDataSource method, which returns it as the interface type. Nothing is
 * kept between calls, so each get() resolves the implementation again.
 */
package de.elletec.plus.functionality.shared.core.stateful.retrofit.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSource;
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatefulRetrofitApiModule_ProvideStatefulRetrofitDataSourceFactory implements Factory<StatefulRetrofitDataSource> {
  /**
   * Holds only the route to the implementation. The implementation itself is fetched inside get(),
   * so building the factory does not create it.
   */
  private final Provider<StatefulRetrofitDataSourceImpl> implementationProvider;

  public StatefulRetrofitApiModule_ProvideStatefulRetrofitDataSourceFactory(
      Provider<StatefulRetrofitDataSourceImpl> implementationProvider) {
    this.implementationProvider = implementationProvider;
  }

  @Override
  public StatefulRetrofitDataSource get() {
    return provideStatefulRetrofitDataSource(implementationProvider.get());
  }

  public static StatefulRetrofitDataSource provideStatefulRetrofitDataSource(
      StatefulRetrofitDataSourceImpl implementation) {
    // A null result from the module method throws here, so code that depends on the interface
    // never receives null from this factory.
    return Preconditions.checkNotNullFromProvides(StatefulRetrofitApiModule.INSTANCE.provideStatefulRetrofitDataSource(implementation));
  }
}
