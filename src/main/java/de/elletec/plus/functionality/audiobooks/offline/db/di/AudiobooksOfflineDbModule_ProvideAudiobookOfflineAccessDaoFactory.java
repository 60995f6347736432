/*
 * Supplies the offline access DAO by taking a database from databaseProvider and passing it,
 * together with the module instance, to the module's provideAccessDao method. The static method
 * does the same work when the caller already holds a module and a database.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.db.AudiobooksOfflineDatabase;
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksOfflineDbModule_ProvideAudiobookOfflineAccessDaoFactory implements Factory<AudiobookOfflineAccessDao> {
  private AudiobooksOfflineDbModule module;

  private Provider<AudiobooksOfflineDatabase> databaseProvider;

  /**
   * Each call fetches the database again and runs the module method again, so nothing is cached at
   * this level.
   */
  @Override
  public AudiobookOfflineAccessDao get() {
    return provideAudiobookOfflineAccessDao(module, databaseProvider.get());
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if provideAccessDao returns null, so
   * callers never receive a null DAO.
   */
  public static AudiobookOfflineAccessDao provideAudiobookOfflineAccessDao(
      AudiobooksOfflineDbModule instance, AudiobooksOfflineDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccessDao(database));
  }
}
