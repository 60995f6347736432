/*
 * Builds PlayerStartedEventsUseCase objects without dependencies. The Singleton scope metadata is
 * recorded for Dagger, yet get itself creates a new object on each call.
 */
package de.elletec.plus.functionality.watch.watchvod.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PlayerStartedEventsUseCase_Factory implements Factory<PlayerStartedEventsUseCase> {
  @Override
  public PlayerStartedEventsUseCase get() {
    return newInstance();
  }

  public static PlayerStartedEventsUseCase newInstance() {
    return new PlayerStartedEventsUseCase();
  }

  /**
   * Holder whose INSTANCE is created on the nested class's first initialization.
   */
  private static final class InstanceHolder {
    static final PlayerStartedEventsUseCase_Factory INSTANCE = new PlayerStartedEventsUseCase_Factory();
  }
}
