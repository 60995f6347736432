/*
 * Supplies OfflineDeezerAudiobookDao by fetching the database from databaseProvider and asking the
 * module's provideDeezerAudiobookDao for the DAO. The static method is the same step for callers
 * that already hold the module and the database.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.db.AudiobooksOfflineDatabase;
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksOfflineDbModule_ProvideOfflineDeezerAudiobookDaoFactory implements Factory<OfflineDeezerAudiobookDao> {
  private AudiobooksOfflineDbModule module;

  private Provider<AudiobooksOfflineDatabase> databaseProvider;

  /**
   * Each call repeats the provider lookup and the module call, so every request reaches
   * provideDeezerAudiobookDao again.
   */
  @Override
  public OfflineDeezerAudiobookDao get() {
    return provideOfflineDeezerAudiobookDao(module, databaseProvider.get());
  }

  /**
   * Wraps the module result in checkNotNullFromProvides, which throws NullPointerException when
   * the DAO comes back null.
   */
  public static OfflineDeezerAudiobookDao provideOfflineDeezerAudiobookDao(AudiobooksOfflineDbModule instance,
      AudiobooksOfflineDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeezerAudiobookDao(database));
  }
}
