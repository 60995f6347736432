/*
 * Satisfies VideoRowsRepository requests by getting a VideoRowsRepositoryImpl from the stored
 * provider and returning the module's provideVideoRowsRepository result for it.
 */
package de.elletec.plus.functionality.watch.watchvod.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository;
import de.elletec.plus.functionality.watch.watchvod.data.VideoRowsRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WatchRepositoryModule_ProvideVideoRowsRepositoryFactory implements Factory<VideoRowsRepository> {
  private Provider implProvider;

  @Override
  public VideoRowsRepository get() {
    return provideVideoRowsRepository((VideoRowsRepositoryImpl) implProvider.get());
  }

  public static VideoRowsRepository provideVideoRowsRepository(VideoRowsRepositoryImpl impl) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // injection fails at once rather than handing out null.
    return Preconditions.checkNotNullFromProvides(WatchRepositoryModule.INSTANCE.provideVideoRowsRepository(impl));
  }
}
