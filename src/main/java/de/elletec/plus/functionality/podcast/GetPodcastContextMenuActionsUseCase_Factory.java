/*
 * Dagger factory for GetPodcastContextMenuActionsUseCase. That class has no dependencies, so this
 * factory has no fields and relies on the implicit no-argument constructor.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPodcastContextMenuActionsUseCase_Factory implements Factory<GetPodcastContextMenuActionsUseCase> {
  @Override
  public GetPodcastContextMenuActionsUseCase get() {
    // Each call builds a new use case; nothing is shared between calls.
    return newInstance();
  }

  public static GetPodcastContextMenuActionsUseCase newInstance() {
    return new GetPodcastContextMenuActionsUseCase();
  }

  private static final class InstanceHolder {
    static final GetPodcastContextMenuActionsUseCase_Factory INSTANCE = new GetPodcastContextMenuActionsUseCase_Factory();
  }
}
