/*
 * Supplies the OfflinePodcastDao by asking RoomModule.provideOfflinePodcastDao for it from the
 * AppDatabase the provider returns. The database therefore has to be resolvable before get is
 * called; create and the constructor only store the module and the provider.
 */
package de.elletec.plus.framework.ds.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.AppDatabase;
import de.elletec.plus.framework.ds.room.podcast.OfflinePodcastDao;

/**
 * Singleton scope is recorded as metadata only; get keeps no DAO, so every call asks the module
 * again with the provider's database.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvideOfflinePodcastDaoFactory implements Factory<OfflinePodcastDao> {
  private RoomModule module;

  private Provider<AppDatabase> provider;

  public RoomModule_ProvideOfflinePodcastDaoFactory(RoomModule module,
      Provider<AppDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RoomModule_ProvideOfflinePodcastDaoFactory create(RoomModule module,
      Provider<AppDatabase> provider) {
    return new RoomModule_ProvideOfflinePodcastDaoFactory(module, provider);
  }

  @Override
  public OfflinePodcastDao get() {
    return provideOfflinePodcastDao(module, provider.get());
  }

  /**
   * A null DAO from the module fails in checkNotNullFromProvides with a NullPointerException
   * instead of being returned.
   */
  public static OfflinePodcastDao provideOfflinePodcastDao(RoomModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflinePodcastDao(database));
  }
}
