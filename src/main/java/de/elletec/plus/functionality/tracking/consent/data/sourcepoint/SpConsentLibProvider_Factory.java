/*
 * Creates SpConsentLibProvider through its no-argument constructor and needs no providers, so
 * every get() returns a new object.
 */
package de.elletec.plus.functionality.tracking.consent.data.sourcepoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpConsentLibProvider_Factory implements Factory<SpConsentLibProvider> {
  @Override
  public SpConsentLibProvider get() {
    return newInstance();
  }

  public static SpConsentLibProvider newInstance() {
    return new SpConsentLibProvider();
  }

  /**
   * A shared factory that the JVM creates lazily, only when this holder is first touched.
   */
  private static final class InstanceHolder {
    static final SpConsentLibProvider_Factory INSTANCE = new SpConsentLibProvider_Factory();
  }
}
