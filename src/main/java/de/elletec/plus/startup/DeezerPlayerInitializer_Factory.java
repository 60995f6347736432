/*
 * Creates DeezerPlayerInitializer instances with no injected dependencies; get() defers to
 * newInstance(), which calls the no-argument constructor, so no instance is reused.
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
public final class DeezerPlayerInitializer_Factory implements Factory<DeezerPlayerInitializer> {
  @Override
  public DeezerPlayerInitializer get() {
    return newInstance();
  }

  public static DeezerPlayerInitializer newInstance() {
    return new DeezerPlayerInitializer();
  }

  // Holds one shared factory; the JVM builds it lazily, the first time INSTANCE is accessed.
  private static final class InstanceHolder {
    static final DeezerPlayerInitializer_Factory INSTANCE = new DeezerPlayerInitializer_Factory();
  }
}
