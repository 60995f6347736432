/*
 * Supplies CbcMapper objects to Dagger. Each get() or newInstance() call constructs a new mapper
 * that has no dependencies.
 */
package de.elletec.plus.functionality.audiobooks.player.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CbcMapper_Factory implements Factory<CbcMapper> {
  @Override
  public CbcMapper get() {
    return newInstance();
  }

  public static CbcMapper newInstance() {
    return new CbcMapper();
  }

  /**
   * Lazily created holder for one shared, stateless factory.
   */
  private static final class InstanceHolder {
    static final CbcMapper_Factory INSTANCE = new CbcMapper_Factory();
  }
}
