/*
 * Builds LoadBitmapUseCase objects from an Android Context provider and a GetMusicImagePathUseCase
 * provider. get() resolves both on each call and passes them, context first, to newInstance, which
 * calls the use case constructor.
 */
package de.elletec.plus.functionality.music;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadBitmapUseCase_Factory implements Factory<LoadBitmapUseCase> {
  private Provider<Context> contextProvider;

  private Provider<GetMusicImagePathUseCase> getMusicImagePathUseCaseProvider;

  /**
   * Both dependencies are fetched anew per call; no use case is kept between calls.
   */
  @Override
  public LoadBitmapUseCase get() {
    return newInstance(contextProvider.get(), getMusicImagePathUseCaseProvider.get());
  }

  public static LoadBitmapUseCase newInstance(Context context,
      GetMusicImagePathUseCase getMusicImagePathUseCase) {
    return new LoadBitmapUseCase(context, getMusicImagePathUseCase);
  }
}
