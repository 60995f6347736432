/*
 * Creates AuthServiceProviderImpl instances that need no dependencies, so get simply calls
 * newInstance. InstanceHolder holds one factory object, which the JVM creates when the holder
 * class is first used.
 */
package de.elletec.plus.functionality.core.auth.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthServiceProviderImpl_Factory implements Factory<AuthServiceProviderImpl> {
  @Override
  public AuthServiceProviderImpl get() {
    return newInstance();
  }

  public static AuthServiceProviderImpl newInstance() {
    return new AuthServiceProviderImpl();
  }

  private static final class InstanceHolder {
    static final AuthServiceProviderImpl_Factory INSTANCE = new AuthServiceProviderImpl_Factory();
  }
}
