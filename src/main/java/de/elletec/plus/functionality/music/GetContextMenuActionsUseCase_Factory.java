/*
 * Creates GetContextMenuActionsUseCase objects, which take no dependencies. get() and newInstance
 * therefore both reduce to the no-argument constructor.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetContextMenuActionsUseCase_Factory implements Factory<GetContextMenuActionsUseCase> {
  @Override
  public GetContextMenuActionsUseCase get() {
    // With nothing to inject, get() only forwards to newInstance.
    return newInstance();
  }

  /**
   * Each call returns a new use case; this method caches no instance.
   */
  public static GetContextMenuActionsUseCase newInstance() {
    return new GetContextMenuActionsUseCase();
  }

  private static final class InstanceHolder {
    static final GetContextMenuActionsUseCase_Factory INSTANCE = new GetContextMenuActionsUseCase_Factory();
  }
}
