/*
 * Dagger factory for SendMusicPurposeManagedHeartbeatUseCase: get fetches a
 * MusicPurposeManagedHeartbeatRepository from repositoryProvider and forwards it to newInstance,
 * the single place where the use case constructor is called.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicPurposeManagedHeartbeatRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendMusicPurposeManagedHeartbeatUseCase_Factory implements Factory<SendMusicPurposeManagedHeartbeatUseCase> {
  private Provider<MusicPurposeManagedHeartbeatRepository> repositoryProvider;

  @Override
  public SendMusicPurposeManagedHeartbeatUseCase get() {
    // Nothing is cached, so every call yields a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static SendMusicPurposeManagedHeartbeatUseCase newInstance(
      MusicPurposeManagedHeartbeatRepository repository) {
    return new SendMusicPurposeManagedHeartbeatUseCase(repository);
  }
}
