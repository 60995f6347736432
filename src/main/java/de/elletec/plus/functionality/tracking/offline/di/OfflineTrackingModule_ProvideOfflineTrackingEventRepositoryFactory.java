/*
 * Exposes OfflineTrackingEventRepositoryImpl to Dagger under the OfflineTrackingEventRepository
 * type through OfflineTrackingModule.bindRepository. get() obtains the implementation from its
 * provider, passes it to the module, and checks the returned repository for null before handing it
 * out.
 */
package de.elletec.plus.functionality.tracking.offline.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.offline.OfflineTrackingEventRepository;
import de.elletec.plus.functionality.tracking.offline.OfflineTrackingEventRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineTrackingModule_ProvideOfflineTrackingEventRepositoryFactory implements Factory<OfflineTrackingEventRepository> {
  private final OfflineTrackingModule module;

  private final Provider<OfflineTrackingEventRepositoryImpl> implProvider;

  public OfflineTrackingModule_ProvideOfflineTrackingEventRepositoryFactory(
      OfflineTrackingModule module, Provider<OfflineTrackingEventRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OfflineTrackingEventRepository get() {
    // The implementation comes fresh from implProvider on each call, so any sharing of one
    // repository object depends on how that provider is scoped.
    return provideOfflineTrackingEventRepository(module, implProvider.get());
  }

  public static OfflineTrackingEventRepository provideOfflineTrackingEventRepository(
      OfflineTrackingModule instance, OfflineTrackingEventRepositoryImpl impl) {
    // Whatever bindRepository returns is what consumers of the interface receive; a null return
    // throws a NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.bindRepository(impl));
  }
}
