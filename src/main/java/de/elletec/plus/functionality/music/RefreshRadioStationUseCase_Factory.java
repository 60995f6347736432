/*
 * Builds RefreshRadioStationUseCase objects, which take no constructor arguments; get() simply
 * calls newInstance, so each call yields a new use case.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshRadioStationUseCase_Factory implements Factory<RefreshRadioStationUseCase> {
  @Override
  public RefreshRadioStationUseCase get() {
    return newInstance();
  }

  public static RefreshRadioStationUseCase newInstance() {
    return new RefreshRadioStationUseCase();
  }

  /**
   * INSTANCE is created once, lazily, when this nested class is first touched, relying on JVM
   * class-initialization rules.
   */
  private static final class InstanceHolder {
    static final RefreshRadioStationUseCase_Factory INSTANCE = new RefreshRadioStationUseCase_Factory();
  }
}
