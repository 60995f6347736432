/*
 * Supplies OfflinePrhAudiobookDao. get fetches the database from databaseProvider and gives it to
 * the module's providePrhAudiobookDao. The static method covers callers that already hold the
 * module and the database.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.db.AudiobooksOfflineDatabase;
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksOfflineDbModule_ProvideOfflinePrhAudiobookDaoFactory implements Factory<OfflinePrhAudiobookDao> {
  private AudiobooksOfflineDbModule module;

  private Provider<AudiobooksOfflineDatabase> databaseProvider;

  /**
   * Runs the lookup and the module call on each request. Any sharing of the DAO is decided outside
   * this factory.
   */
  @Override
  public OfflinePrhAudiobookDao get() {
    return provideOfflinePrhAudiobookDao(module, databaseProvider.get());
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if providePrhAudiobookDao yields null.
   */
  public static OfflinePrhAudiobookDao provideOfflinePrhAudiobookDao(AudiobooksOfflineDbModule instance,
      AudiobooksOfflineDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providePrhAudiobookDao(database));
  }
}
