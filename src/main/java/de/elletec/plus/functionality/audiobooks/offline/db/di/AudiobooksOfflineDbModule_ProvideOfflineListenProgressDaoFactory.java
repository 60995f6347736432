/*
 * Supplies the offline listen progress DAO. get takes the database from databaseProvider and hands
 * it to the module's provideListenProgressDao. The static method does the same for callers that
 * already hold the module and the database.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.db.AudiobooksOfflineDatabase;
import de.elletec.plus.functionality.audiobooks.offline.db.listenprogress.OfflineListenProgressDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksOfflineDbModule_ProvideOfflineListenProgressDaoFactory implements Factory<OfflineListenProgressDao> {
  private AudiobooksOfflineDbModule module;

  private Provider<AudiobooksOfflineDatabase> databaseProvider;

  /**
   * Every call reaches the database provider and the module method again. No result is remembered
   * between calls.
   */
  @Override
  public OfflineListenProgressDao get() {
    return provideOfflineListenProgressDao(module, databaseProvider.get());
  }

  /**
   * A null returned by provideListenProgressDao becomes a NullPointerException here, so consumers
   * may rely on a non-null DAO.
   */
  public static OfflineListenProgressDao provideOfflineListenProgressDao(AudiobooksOfflineDbModule instance,
      AudiobooksOfflineDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideListenProgressDao(database));
  }
}
