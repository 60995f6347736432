/*
 * Creates TimerNotificationUseCase instances for Dagger through the no-argument constructor, with
 * a new object on every get().
 */
package de.elletec.plus.functionality.watch.common.usecase;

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
public final class TimerNotificationUseCase_Factory implements Factory<TimerNotificationUseCase> {
  @Override
  public TimerNotificationUseCase get() {
    return newInstance();
  }

  public static TimerNotificationUseCase newInstance() {
    return new TimerNotificationUseCase();
  }

  // Holds one shared factory object, which the JVM creates lazily the first time this nested class
  // is used.
  private static final class InstanceHolder {
    static final TimerNotificationUseCase_Factory INSTANCE = new TimerNotificationUseCase_Factory();
  }
}
