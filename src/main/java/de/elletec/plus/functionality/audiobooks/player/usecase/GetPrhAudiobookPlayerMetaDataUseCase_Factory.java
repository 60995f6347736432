/*
 * Supplies GetPrhAudiobookPlayerMetaDataUseCase objects to Dagger. The use case takes no
 * dependencies, so get() and newInstance() simply construct a new, unscoped instance on each call.
 */
package de.elletec.plus.functionality.audiobooks.player.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPrhAudiobookPlayerMetaDataUseCase_Factory implements Factory<GetPrhAudiobookPlayerMetaDataUseCase> {
  @Override
  public GetPrhAudiobookPlayerMetaDataUseCase get() {
    return newInstance();
  }

  public static GetPrhAudiobookPlayerMetaDataUseCase newInstance() {
    return new GetPrhAudiobookPlayerMetaDataUseCase();
  }

  /**
   * Lazily created holder for one stateless factory instance.
   */
  private static final class InstanceHolder {
    static final GetPrhAudiobookPlayerMetaDataUseCase_Factory INSTANCE = new GetPrhAudiobookPlayerMetaDataUseCase_Factory();
  }
}
