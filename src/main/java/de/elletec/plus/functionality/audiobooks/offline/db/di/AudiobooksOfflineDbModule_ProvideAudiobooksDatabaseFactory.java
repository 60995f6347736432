/*
 * Builds the offline audiobooks database from a Context. get takes the Context from
 * contextProvider and passes it to the module's provideDatabase method. The other DAO factories in
 * this package take this database as their input.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.db.AudiobooksOfflineDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksOfflineDbModule_ProvideAudiobooksDatabaseFactory implements Factory<AudiobooksOfflineDatabase> {
  private AudiobooksOfflineDbModule module;

  private Provider<Context> contextProvider;

  /**
   * The module method runs on every call. Whether one database or many is created therefore
   * depends on that method.
   */
  @Override
  public AudiobooksOfflineDatabase get() {
    return provideAudiobooksDatabase(module, contextProvider.get());
  }

  /**
   * provideDatabase must not return null. checkNotNullFromProvides throws NullPointerException if
   * it does.
   */
  public static AudiobooksOfflineDatabase provideAudiobooksDatabase(AudiobooksOfflineDbModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
