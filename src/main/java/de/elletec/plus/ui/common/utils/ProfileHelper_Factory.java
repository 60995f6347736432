/*
 * Builds a ProfileHelper that needs no dependencies; get simply delegates to newInstance, which
 * calls the no-argument constructor each time.
 */
package de.elletec.plus.ui.common.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileHelper_Factory implements Factory<ProfileHelper> {
  @Override
  public ProfileHelper get() {
    return newInstance();
  }

  public static ProfileHelper newInstance() {
    return new ProfileHelper();
  }

  /**
   * Holds one shared factory, which the JVM creates lazily the first time INSTANCE is read.
   */
  private static final class InstanceHolder {
    static final ProfileHelper_Factory INSTANCE = new ProfileHelper_Factory();
  }
}
