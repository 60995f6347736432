/*
 * Supplies DeezerAccessMapper instances, which need no dependencies. get() simply delegates to
 * newInstance.
 */
package de.elletec.plus.functionality.shared.mediapermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeezerAccessMapper_Factory implements Factory<DeezerAccessMapper> {
  /**
   * No providers are involved, and a fresh mapper is returned each call.
   */
  @Override
  public DeezerAccessMapper get() {
    return newInstance();
  }

  public static DeezerAccessMapper newInstance() {
    return new DeezerAccessMapper();
  }

  /**
   * By JVM class-initialization rules, INSTANCE is created lazily the first time this holder class
   * is touched, and only once.
   */
  private static final class InstanceHolder {
    static final DeezerAccessMapper_Factory INSTANCE = new DeezerAccessMapper_Factory();
  }
}
