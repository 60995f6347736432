/*
 * Supplies DeezerMapper objects to Dagger. The binding is unscoped, so each get() or newInstance()
 * call returns a new mapper without dependencies.
 */
package de.elletec.plus.functionality.audiobooks.player.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerMapper_Factory implements Factory<DeezerMapper> {
  @Override
  public DeezerMapper get() {
    return newInstance();
  }

  public static DeezerMapper newInstance() {
    return new DeezerMapper();
  }

  /**
   * Lazily created holder for one shared factory instance.
   */
  private static final class InstanceHolder {
    static final DeezerMapper_Factory INSTANCE = new DeezerMapper_Factory();
  }
}
