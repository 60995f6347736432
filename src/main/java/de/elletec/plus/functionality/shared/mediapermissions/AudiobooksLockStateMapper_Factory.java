/*
 * Builds AudiobooksLockStateMapper from two mappers in this package, PrhAccessMapper and
 * DeezerAccessMapper. get() resolves both providers and newInstance passes them to the
 * constructor.
 */
package de.elletec.plus.functionality.shared.mediapermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudiobooksLockStateMapper_Factory implements Factory<AudiobooksLockStateMapper> {
  private Provider<PrhAccessMapper> prhAccessMapperProvider;

  private Provider<DeezerAccessMapper> deezerAccessMapperProvider;

  /**
   * The PRH mapper is resolved before the Deezer mapper, matching the constructor's parameter
   * order.
   */
  @Override
  public AudiobooksLockStateMapper get() {
    return newInstance(prhAccessMapperProvider.get(), deezerAccessMapperProvider.get());
  }

  /**
   * Direct construction for callers that already hold both mappers.
   */
  public static AudiobooksLockStateMapper newInstance(PrhAccessMapper prhAccessMapper,
      DeezerAccessMapper deezerAccessMapper) {
    return new AudiobooksLockStateMapper(prhAccessMapper, deezerAccessMapper);
  }
}
