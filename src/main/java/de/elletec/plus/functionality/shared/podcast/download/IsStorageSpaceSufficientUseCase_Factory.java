/*
 * Supplies IsStorageSpaceSufficientUseCase to Dagger by pulling a Logger and a StatFs from their
 * providers and passing them to the constructor through newInstance.
 */
package de.elletec.plus.functionality.shared.podcast.download;

import android.os.StatFs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsStorageSpaceSufficientUseCase_Factory implements Factory<IsStorageSpaceSufficientUseCase> {
  private Provider<Logger> loggerProvider;

  private Provider<StatFs> statFsProvider;

  public IsStorageSpaceSufficientUseCase_Factory(Provider<Logger> loggerProvider,
      Provider<StatFs> statFsProvider) {
    this.loggerProvider = loggerProvider;
    this.statFsProvider = statFsProvider;
  }

  @Override
  public IsStorageSpaceSufficientUseCase get() {
    // The Logger is resolved before the StatFs. Both providers are asked again on every call, and
    // a new use case is built each time, with no caching in this class.
    return newInstance(loggerProvider.get(), statFsProvider.get());
  }

  public static IsStorageSpaceSufficientUseCase newInstance(Logger logger, StatFs statFs) {
    return new IsStorageSpaceSufficientUseCase(logger, statFs);
  }
}
