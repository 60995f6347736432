/*
 * Creates UpdateRemoteMediaProgressUseCaseV3 around a RemoteMediaProgressRepository. The public
 * constructor keeps the repository provider. Each get() resolves the provider and calls
 * newInstance, so every call returns a new use case, since the binding has no scope.
 */
package de.elletec.plus.functionality.player.mediaprogress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaprogress.abstractions.RemoteMediaProgressRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateRemoteMediaProgressUseCaseV3_Factory implements Factory<UpdateRemoteMediaProgressUseCaseV3> {
  private Provider<RemoteMediaProgressRepository> repositoryProvider;

  public UpdateRemoteMediaProgressUseCaseV3_Factory(
      Provider<RemoteMediaProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateRemoteMediaProgressUseCaseV3 newInstance(
      RemoteMediaProgressRepository repository) {
    // Passes the repository straight to the constructor, with no null check.
    return new UpdateRemoteMediaProgressUseCaseV3(repository);
  }

  @Override
  public UpdateRemoteMediaProgressUseCaseV3 get() {
    // Asks the provider again on each call; whether the same repository comes back depends on that
    // provider's own binding.
    return newInstance(repositoryProvider.get());
  }
}
