package de.elletec.plus.framework.ds.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.AppDatabase;
import de.elletec.plus.framework.ds.room.podcast.OfflinePodcastDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvideOfflinePodcastDaoFactory implements Factory<OfflinePodcastDao> {
  private RoomModule module;

  private Provider<AppDatabase> provider;

  @Override
  public OfflinePodcastDao get() {
    return provideOfflinePodcastDao(module, provider.get());
  }

  public static OfflinePodcastDao provideOfflinePodcastDao(RoomModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflinePodcastDao(database));
  }
}
