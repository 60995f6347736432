/*
 * Supplies DeezerHandleErrorUseCase objects to Dagger. The use case takes no dependencies, so
 * get() just delegates to newInstance, which calls the no-argument constructor.
 */
package de.elletec.plus.functionality.player.deezer.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata, and get() here creates a new object on each
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeezerHandleErrorUseCase_Factory implements Factory<DeezerHandleErrorUseCase> {
  @Override
  public DeezerHandleErrorUseCase get() {
    return newInstance();
  }

  public static DeezerHandleErrorUseCase newInstance() {
    return new DeezerHandleErrorUseCase();
  }

  private static final class InstanceHolder {
    static final DeezerHandleErrorUseCase_Factory INSTANCE = new DeezerHandleErrorUseCase_Factory();
  }
}
