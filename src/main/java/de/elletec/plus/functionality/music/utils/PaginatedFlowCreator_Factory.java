/*
 * Supplies PaginatedFlowCreator objects to Dagger; the creator takes no dependencies, so the
 * factory has no providers and get() just calls newInstance.
 */
package de.elletec.plus.functionality.music.utils;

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
public final class PaginatedFlowCreator_Factory implements Factory<PaginatedFlowCreator> {
  @Override
  public PaginatedFlowCreator get() {
    return newInstance();
  }

  // Returns a new PaginatedFlowCreator on every call, so separate get() calls never share one.
  public static PaginatedFlowCreator newInstance() {
    return new PaginatedFlowCreator();
  }

  private static final class InstanceHolder {
    static final PaginatedFlowCreator_Factory INSTANCE = new PaginatedFlowCreator_Factory();
  }
}
