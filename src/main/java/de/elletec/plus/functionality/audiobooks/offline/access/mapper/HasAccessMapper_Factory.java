/*
 * Supplies HasAccessMapper to dependency injection. The mapper has no dependencies, so get()
 * forwards to newInstance() and returns a new mapper each time.
 */
package de.elletec.plus.functionality.audiobooks.offline.access.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HasAccessMapper_Factory implements Factory<HasAccessMapper> {
  @Override
  public HasAccessMapper get() {
    return newInstance();
  }

  public static HasAccessMapper newInstance() {
    return new HasAccessMapper();
  }

  // INSTANCE is created once, when this nested class is first loaded, rather than when the factory
  // class loads.
  private static final class InstanceHolder {
    static final HasAccessMapper_Factory INSTANCE = new HasAccessMapper_Factory();
  }
}
