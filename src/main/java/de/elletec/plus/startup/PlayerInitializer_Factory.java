/*
 * Supplies PlayerInitializer objects that take no dependencies: get() forwards to newInstance(),
 * which builds a new one with the no-argument constructor each call.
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
public final class PlayerInitializer_Factory implements Factory<PlayerInitializer> {
  @Override
  public PlayerInitializer get() {
    return newInstance();
  }

  public static PlayerInitializer newInstance() {
    return new PlayerInitializer();
  }

  // Lazy holder: the shared factory is created only on first access to INSTANCE.
  private static final class InstanceHolder {
    static final PlayerInitializer_Factory INSTANCE = new PlayerInitializer_Factory();
  }
}
