/*
 * Supplies PrhAccessMapper instances, which have no dependencies. get() delegates to newInstance.
 */
package de.elletec.plus.functionality.shared.mediapermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PrhAccessMapper_Factory implements Factory<PrhAccessMapper> {
  /**
   * No providers are involved, and a new mapper is returned on every call.
   */
  @Override
  public PrhAccessMapper get() {
    return newInstance();
  }

  public static PrhAccessMapper newInstance() {
    return new PrhAccessMapper();
  }

  /**
   * INSTANCE is initialized lazily and once, when this nested class is first accessed, per JVM
   * class-initialization rules.
   */
  private static final class InstanceHolder {
    static final PrhAccessMapper_Factory INSTANCE = new PrhAccessMapper_Factory();
  }
}
