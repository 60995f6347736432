/*
 * Supplies the offline favorites DAO. get fetches the database from databaseProvider and passes it
 * to the module's provideFavoriteDao. The static method is the same call for callers that already
 * hold the module and the database.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.db.AudiobooksOfflineDatabase;
import de.elletec.plus.functionality.audiobooks.offline.db.favorite.OfflineFavoriteDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksOfflineDbModule_ProvideOfflineFavoriteDaoFactory implements Factory<OfflineFavoriteDao> {
  private AudiobooksOfflineDbModule module;

  private Provider<AudiobooksOfflineDatabase> databaseProvider;

  /**
   * Each call fetches the database and runs the module method again. This factory keeps no
   * instance.
   */
  @Override
  public OfflineFavoriteDao get() {
    return provideOfflineFavoriteDao(module, databaseProvider.get());
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if provideFavoriteDao returns
   * null, so injection fails early instead of passing null on.
   */
  public static OfflineFavoriteDao provideOfflineFavoriteDao(AudiobooksOfflineDbModule instance,
      AudiobooksOfflineDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteDao(database));
  }
}
