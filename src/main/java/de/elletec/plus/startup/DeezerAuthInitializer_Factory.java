/*
 * Produces DeezerAuthInitializer objects that need no dependencies: get() and newInstance() both
 * call the no-argument constructor, so every call returns a new initializer.
 */
package de.elletec.plus.startup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeezerAuthInitializer_Factory implements Factory<DeezerAuthInitializer> {
  @Override
  public DeezerAuthInitializer get() {
    return newInstance();
  }

  public static DeezerAuthInitializer newInstance() {
    return new DeezerAuthInitializer();
  }

  // The nested class is loaded, and its single factory built, only when INSTANCE is first read.
  private static final class InstanceHolder {
    static final DeezerAuthInitializer_Factory INSTANCE = new DeezerAuthInitializer_Factory();
  }
}
