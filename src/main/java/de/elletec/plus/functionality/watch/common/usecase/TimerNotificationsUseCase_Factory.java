/*
 * Creates TimerNotificationsUseCase instances for Dagger through its no-argument constructor, with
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
public final class TimerNotificationsUseCase_Factory implements Factory<TimerNotificationsUseCase> {
  @Override
  public TimerNotificationsUseCase get() {
    return newInstance();
  }

  public static TimerNotificationsUseCase newInstance() {
    return new TimerNotificationsUseCase();
  }

  // The factory stored here is created lazily by class initialization, only when INSTANCE is first
  // read.
  private static final class InstanceHolder {
    static final TimerNotificationsUseCase_Factory INSTANCE = new TimerNotificationsUseCase_Factory();
  }
}
