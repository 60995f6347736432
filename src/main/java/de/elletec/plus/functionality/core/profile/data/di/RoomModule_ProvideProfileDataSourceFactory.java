/*
 * Supplies a LocalProfileDataSource to Dagger. It first obtains a LocalProfileDataSourceImpl from
 * the injected provider, then hands it to RoomModule's provideProfileDataSource, which returns it
 * as the interface-typed binding. The impl provider is queried on every get call, so whether the
 * same impl comes back depends on that provider's own scoping.
 */
package de.elletec.plus.functionality.core.profile.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource;
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvideProfileDataSourceFactory implements Factory<LocalProfileDataSource> {
  private final RoomModule module;

  private final Provider<LocalProfileDataSourceImpl> implProvider;

  public RoomModule_ProvideProfileDataSourceFactory(RoomModule module,
      Provider<LocalProfileDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocalProfileDataSource get() {
    return provideProfileDataSource(module, implProvider.get());
  }

  /**
   * Static, so the module method can be invoked with an already-resolved impl, without a factory
   * instance.
   */
  public static LocalProfileDataSource provideProfileDataSource(RoomModule instance,
      LocalProfileDataSourceImpl impl) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileDataSource(impl));
  }
}
