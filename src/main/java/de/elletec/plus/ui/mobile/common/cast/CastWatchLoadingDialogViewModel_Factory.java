/*
 * Builds CastWatchLoadingDialogViewModel from one provider of StartPlayableUseCase. Each get call
 * pulls a value from that provider and passes it to newInstance, which calls the constructor.
 */
package de.elletec.plus.ui.mobile.common.cast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CastWatchLoadingDialogViewModel_Factory implements Factory<CastWatchLoadingDialogViewModel> {
  private Provider<StartPlayableUseCase> startPlayableUseCaseProvider;

  /**
   * Public, so the factory can be built directly as well as through create.
   */
  public CastWatchLoadingDialogViewModel_Factory(
      Provider<StartPlayableUseCase> startPlayableUseCaseProvider) {
    this.startPlayableUseCaseProvider = startPlayableUseCaseProvider;
  }

  public static CastWatchLoadingDialogViewModel_Factory create(
      Provider<StartPlayableUseCase> startPlayableUseCaseProvider) {
    return new CastWatchLoadingDialogViewModel_Factory(startPlayableUseCaseProvider);
  }

  @Override
  public CastWatchLoadingDialogViewModel get() {
    // A new view model is built on every call; no instance is cached here.
    return newInstance(startPlayableUseCaseProvider.get());
  }

  public static CastWatchLoadingDialogViewModel newInstance(
      StartPlayableUseCase startPlayableUseCase) {
    return new CastWatchLoadingDialogViewModel(startPlayableUseCase);
  }
}
