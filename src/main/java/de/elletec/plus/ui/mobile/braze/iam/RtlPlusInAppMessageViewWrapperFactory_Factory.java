/*
 * Dagger factory for RtlPlusInAppMessageViewWrapperFactory, which has no dependencies. get
 * forwards to newInstance, which builds a fresh wrapper factory on each call and caches nothing.
 */
package de.elletec.plus.ui.mobile.braze.iam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RtlPlusInAppMessageViewWrapperFactory_Factory implements Factory<RtlPlusInAppMessageViewWrapperFactory> {
  @Override
  public RtlPlusInAppMessageViewWrapperFactory get() {
    return newInstance();
  }

  public static RtlPlusInAppMessageViewWrapperFactory newInstance() {
    return new RtlPlusInAppMessageViewWrapperFactory();
  }

  /**
   * Nested holder: the JVM creates the shared factory instance lazily and thread-safely on first
   * access to this class.
   */
  private static final class InstanceHolder {
    static final RtlPlusInAppMessageViewWrapperFactory_Factory INSTANCE = new RtlPlusInAppMessageViewWrapperFactory_Factory();
  }
}
