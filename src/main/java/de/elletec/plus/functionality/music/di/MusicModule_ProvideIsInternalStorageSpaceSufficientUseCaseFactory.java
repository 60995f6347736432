/*
 * Exposes the module's provideIsInternalStorageSpaceSufficientUseCase method as a factory. get()
 * obtains a Logger and passes it to the static helper, which calls that method on MusicModule's
 * companion object. The result is typed only as IsStorageSpaceSufficientUseCase.
 */
package de.elletec.plus.functionality.music.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicModule_ProvideIsInternalStorageSpaceSufficientUseCaseFactory implements Factory<IsStorageSpaceSufficientUseCase> {
  private final Provider<Logger> loggerProvider;

  public MusicModule_ProvideIsInternalStorageSpaceSufficientUseCaseFactory(
      Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IsStorageSpaceSufficientUseCase get() {
    return provideIsInternalStorageSpaceSufficientUseCase(loggerProvider.get());
  }

  public static IsStorageSpaceSufficientUseCase provideIsInternalStorageSpaceSufficientUseCase(
      Logger logger) {
    // checkNotNullFromProvides throws NullPointerException if the companion method returns null,
    // so callers of get() never receive a null use case.
    return Preconditions.checkNotNullFromProvides(
        MusicModule.Companion.provideIsInternalStorageSpaceSufficientUseCase(logger));
  }
}
