/*
 * Exposes the AirtimeRepository binding by taking an AirtimeRepositoryImpl from the stored
 * provider and passing it through WatchRepositoryModule.INSTANCE.provideAirtimeRepository.
 */
package de.elletec.plus.functionality.watch.watchvod.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.abstractions.AirtimeRepository;
import de.elletec.plus.functionality.watch.watchvod.data.AirtimeRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WatchRepositoryModule_AirtimeRepositoryFactory implements Factory<AirtimeRepository> {
  private Provider implProvider;

  @Override
  public AirtimeRepository get() {
    return provideAirtimeRepository((AirtimeRepositoryImpl) implProvider.get());
  }

  public static AirtimeRepository provideAirtimeRepository(AirtimeRepositoryImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // users of AirtimeRepository never receive null from this path.
    return Preconditions.checkNotNullFromProvides(WatchRepositoryModule.INSTANCE.provideAirtimeRepository(impl));
  }
}
