/*
 * Provides GetMusicDownloadedFlagUseCase by taking the concrete GetMusicDownloadedFlagUseCaseImpl
 * from its provider and returning what provideGetMusicDownloadedFlagUseCase on
 * DownloadMusicRepositoryModule maps it to, so callers see only the interface.
 */
package de.elletec.plus.functionality.shared.music.download.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.download.abstractions.GetMusicDownloadedFlagUseCase;
import de.elletec.plus.functionality.shared.music.download.usecase.GetMusicDownloadedFlagUseCaseImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadMusicRepositoryModule_ProvideGetMusicDownloadFlagUseCaseFactory implements Factory<GetMusicDownloadedFlagUseCase> {
  private Provider<GetMusicDownloadedFlagUseCaseImpl> implProvider;

  @Override
  public GetMusicDownloadedFlagUseCase get() {
    return provideGetMusicDownloadFlagUseCase(implProvider.get());
  }

  public static GetMusicDownloadedFlagUseCase provideGetMusicDownloadFlagUseCase(
      GetMusicDownloadedFlagUseCaseImpl impl) {
    // Wrapping the module result in checkNotNullFromProvides turns a null into an immediate
    // NullPointerException at injection.
    return Preconditions.checkNotNullFromProvides(DownloadMusicRepositoryModule.INSTANCE.provideGetMusicDownloadedFlagUseCase(impl));
  }
}
