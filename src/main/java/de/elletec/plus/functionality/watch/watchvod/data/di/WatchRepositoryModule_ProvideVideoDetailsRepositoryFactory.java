/*
 * Binds the VideoDetailsRepository interface by fetching a VideoDetailsRepositoryImpl from the
 * stored provider and returning what WatchRepositoryModule.INSTANCE.provideVideoDetailsRepository
 * makes of it.
 */
package de.elletec.plus.functionality.watch.watchvod.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository;
import de.elletec.plus.functionality.watch.watchvod.data.VideoDetailsRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WatchRepositoryModule_ProvideVideoDetailsRepositoryFactory implements Factory<VideoDetailsRepository> {
  private Provider implProvider;

  @Override
  public VideoDetailsRepository get() {
    return provideVideoDetailsRepository((VideoDetailsRepositoryImpl) implProvider.get());
  }

  public static VideoDetailsRepository provideVideoDetailsRepository(VideoDetailsRepositoryImpl impl) {
    // A null result from the module method becomes a NullPointerException here, so the interface
    // binding is never filled with null.
    return Preconditions.checkNotNullFromProvides(WatchRepositoryModule.INSTANCE.provideVideoDetailsRepository(impl));
  }
}
