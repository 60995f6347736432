/*
 * Dagger factory for RtlPlusInAppMessageViewFactory. get hands off to newInstance, which calls the
 * no-argument constructor, so every call returns a new object.
 */
package de.elletec.plus.ui.mobile.braze.iam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RtlPlusInAppMessageViewFactory_Factory implements Factory<RtlPlusInAppMessageViewFactory> {
  @Override
  public RtlPlusInAppMessageViewFactory get() {
    return newInstance();
  }

  public static RtlPlusInAppMessageViewFactory newInstance() {
    return new RtlPlusInAppMessageViewFactory();
  }

  /**
   * Holder idiom: the shared factory instance is built only when this nested class is first
   * accessed.
   */
  private static final class InstanceHolder {
    static final RtlPlusInAppMessageViewFactory_Factory INSTANCE = new RtlPlusInAppMessageViewFactory_Factory();
  }
}
