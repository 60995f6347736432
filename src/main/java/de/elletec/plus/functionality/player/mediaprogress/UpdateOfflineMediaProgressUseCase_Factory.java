/*
 * Creates UpdateOfflineMediaProgressUseCase around an OfflineMediaProgressRepository. The public
 * constructor stores the repository provider. Each get() resolves the provider and passes the
 * result to newInstance, which gives a new unscoped use case on every call.
 */
package de.elletec.plus.functionality.player.mediaprogress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateOfflineMediaProgressUseCase_Factory implements Factory<UpdateOfflineMediaProgressUseCase> {
  private Provider<OfflineMediaProgressRepository> repositoryProvider;

  public UpdateOfflineMediaProgressUseCase_Factory(
      Provider<OfflineMediaProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateOfflineMediaProgressUseCase newInstance(
      OfflineMediaProgressRepository repository) {
    // Wraps the given repository without checking it for null.
    return new UpdateOfflineMediaProgressUseCase(repository);
  }

  @Override
  public UpdateOfflineMediaProgressUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
