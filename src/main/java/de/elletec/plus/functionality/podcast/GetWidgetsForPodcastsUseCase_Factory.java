/*
 * Builds GetWidgetsForPodcastsUseCase objects as a Dagger factory. The use case takes no
 * dependencies, so get() simply delegates to newInstance.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWidgetsForPodcastsUseCase_Factory implements Factory<GetWidgetsForPodcastsUseCase> {
  @Override
  public GetWidgetsForPodcastsUseCase get() {
    return newInstance();
  }

  public static GetWidgetsForPodcastsUseCase newInstance() {
    return new GetWidgetsForPodcastsUseCase();
  }

  /**
   * Defers creating the single factory instance until the holder is first used, and JVM class
   * initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    static final GetWidgetsForPodcastsUseCase_Factory INSTANCE = new GetWidgetsForPodcastsUseCase_Factory();
  }
}
