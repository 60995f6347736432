/*
 * Supplies BrazeWrapper objects to Dagger; BrazeWrapper takes no dependencies, so get just
 * delegates to newInstance, which calls the no-argument constructor.
 */
package de.elletec.plus.functionality.core.braze.data.braze.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrazeWrapper_Factory implements Factory<BrazeWrapper> {
  /**
   * Returns a new BrazeWrapper on each call, because this factory keeps no instance of its own.
   */
  @Override
  public BrazeWrapper get() {
    return newInstance();
  }

  public static BrazeWrapper newInstance() {
    return new BrazeWrapper();
  }

  private static final class InstanceHolder {
    static final BrazeWrapper_Factory INSTANCE = new BrazeWrapper_Factory();
  }
}
