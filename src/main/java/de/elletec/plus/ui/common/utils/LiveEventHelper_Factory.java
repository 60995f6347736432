/*
 * Builds a LiveEventHelper from a Clock. The private constructor makes the static create the only
 * way to get a factory, and each get pulls a Clock from the stored provider and passes it to
 * newInstance.
 */
package de.elletec.plus.ui.common.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveEventHelper_Factory implements Factory<LiveEventHelper> {
  private Provider<Clock> clockProvider;

  private LiveEventHelper_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public LiveEventHelper get() {
    return newInstance(clockProvider.get());
  }

  public static LiveEventHelper_Factory create(Provider<Clock> clockProvider) {
    return new LiveEventHelper_Factory(clockProvider);
  }

  /**
   * Direct path that skips the provider, for callers already holding a Clock.
   */
  public static LiveEventHelper newInstance(Clock clock) {
    return new LiveEventHelper(clock);
  }
}
