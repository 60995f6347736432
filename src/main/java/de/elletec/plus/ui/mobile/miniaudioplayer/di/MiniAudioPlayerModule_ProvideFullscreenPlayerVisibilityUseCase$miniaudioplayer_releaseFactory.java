/*
 * Supplies FullscreenPlayerVisibilityUseCase to Dagger by calling
 * provideFullscreenPlayerVisibilityUseCase on a stored MiniAudioPlayerModule. get delegates to the
 * static method, which rejects a null result. This factory keeps no instance of its own, so each
 * get calls the module method again.
 */
package de.elletec.plus.ui.mobile.miniaudioplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.mobile.miniaudioplayer.usecase.FullscreenPlayerVisibilityUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MiniAudioPlayerModule_ProvideFullscreenPlayerVisibilityUseCase$miniaudioplayer_releaseFactory implements Factory<FullscreenPlayerVisibilityUseCase> {
  /**
   * Set once at construction; neither create nor the constructor checks it for null, so a null
   * module fails only when get runs.
   */
  private MiniAudioPlayerModule module;

  public MiniAudioPlayerModule_ProvideFullscreenPlayerVisibilityUseCase$miniaudioplayer_releaseFactory(
      MiniAudioPlayerModule module) {
    this.module = module;
  }

  public static MiniAudioPlayerModule_ProvideFullscreenPlayerVisibilityUseCase$miniaudioplayer_releaseFactory create(
      MiniAudioPlayerModule module) {
    return new MiniAudioPlayerModule_ProvideFullscreenPlayerVisibilityUseCase$miniaudioplayer_releaseFactory(module);
  }

  public static FullscreenPlayerVisibilityUseCase provideFullscreenPlayerVisibilityUseCase(
      MiniAudioPlayerModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideFullscreenPlayerVisibilityUseCase());
  }

  @Override
  public FullscreenPlayerVisibilityUseCase get() {
    return provideFullscreenPlayerVisibilityUseCase(module);
  }
}
