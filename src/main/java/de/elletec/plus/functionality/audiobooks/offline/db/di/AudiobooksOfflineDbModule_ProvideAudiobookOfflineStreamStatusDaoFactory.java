/*
 * Supplies the offline stream status DAO. get takes the database from databaseProvider and hands
 * it, along with the module, to the module's provideStreamStatusDao method. The static overload
 * does the same work for callers that already hold both objects.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.db.AudiobooksOfflineDatabase;
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksOfflineDbModule_ProvideAudiobookOfflineStreamStatusDaoFactory implements Factory<AudiobookOfflineStreamStatusDao> {
  private AudiobooksOfflineDbModule module;

  private Provider<AudiobooksOfflineDatabase> databaseProvider;

  /**
   * Runs the module method anew on every call. Any reuse of the DAO depends on what the module or
   * the database returns, not on this factory.
   */
  @Override
  public AudiobookOfflineStreamStatusDao get() {
    return provideAudiobookOfflineStreamStatusDao(module, databaseProvider.get());
  }

  /**
   * A null result from provideStreamStatusDao is turned into a NullPointerException here instead
   * of being injected.
   */
  public static AudiobookOfflineStreamStatusDao provideAudiobookOfflineStreamStatusDao(
      AudiobooksOfflineDbModule instance, AudiobooksOfflineDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamStatusDao(database));
  }
}
