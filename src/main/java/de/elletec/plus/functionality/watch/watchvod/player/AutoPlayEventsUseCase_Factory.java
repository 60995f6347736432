/*
 * Builds AutoPlayEventsUseCase objects, which need no dependencies, so get simply delegates to
 * newInstance and the no-argument constructor.
 */
package de.elletec.plus.functionality.watch.watchvod.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AutoPlayEventsUseCase_Factory implements Factory<AutoPlayEventsUseCase> {
  @Override
  public AutoPlayEventsUseCase get() {
    return newInstance();
  }

  public static AutoPlayEventsUseCase newInstance() {
    return new AutoPlayEventsUseCase();
  }

  /**
   * Holder whose INSTANCE is created only when this nested class is first initialized, and then
   * once.
   */
  private static final class InstanceHolder {
    static final AutoPlayEventsUseCase_Factory INSTANCE = new AutoPlayEventsUseCase_Factory();
  }
}
