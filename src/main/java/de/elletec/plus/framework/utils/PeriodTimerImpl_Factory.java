/*
 * Builds PeriodTimerImpl objects for Dagger; since the object needs no dependencies, the factory
 * holds no state and one shared factory serves every caller of create.
 */
package de.elletec.plus.framework.utils;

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
public final class PeriodTimerImpl_Factory implements Factory<PeriodTimerImpl> {
  @Override
  public PeriodTimerImpl get() {
    return newInstance();
  }

  public static PeriodTimerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PeriodTimerImpl newInstance() {
    return new PeriodTimerImpl();
  }

  // The holder class delays creating the shared factory until create first touches it, and JVM
  // class initialization makes that creation happen exactly once.
  private static final class InstanceHolder {
    static final PeriodTimerImpl_Factory INSTANCE = new PeriodTimerImpl_Factory();
  }
}
