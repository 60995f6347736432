/*
 * Builds PrepareFirstLevelFavoritesUseCase objects, which need no dependencies, so get() just
 * delegates to newInstance and each call returns a new use case.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrepareFirstLevelFavoritesUseCase_Factory implements Factory<PrepareFirstLevelFavoritesUseCase> {
  @Override
  public PrepareFirstLevelFavoritesUseCase get() {
    return newInstance();
  }

  public static PrepareFirstLevelFavoritesUseCase newInstance() {
    return new PrepareFirstLevelFavoritesUseCase();
  }

  /**
   * Holder idiom: the JVM initializes this nested class, and so creates INSTANCE, only on first
   * access to it, and does so once in a thread-safe way.
   */
  private static final class InstanceHolder {
    static final PrepareFirstLevelFavoritesUseCase_Factory INSTANCE = new PrepareFirstLevelFavoritesUseCase_Factory();
  }
}
