/*
 * Supplies GetPodcastContextMenuActionsUseCase by calling
 * provideGetPodcastContextMenuActionsUseCase on the PodcastContextMenuModule singleton, which
 * needs no inputs. get forwards to the static provideProxy, so every request runs the module
 * method again and no instance is kept here.
 */
package de.elletec.plus.functionality.podcast.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.GetPodcastContextMenuActionsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastContextMenuModule_ProvidesGetPodcastPodcastContextMenuActionsUseCaseFactory implements Factory<GetPodcastContextMenuActionsUseCase> {
  @Override
  public GetPodcastContextMenuActionsUseCase get() {
    return provideProxy();
  }

  public static GetPodcastContextMenuActionsUseCase provideProxy() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing use case is stopped at creation time.
    return Preconditions.checkNotNullFromProvides(PodcastContextMenuModule.INSTANCE.provideGetPodcastContextMenuActionsUseCase());
  }

  private static final class InstanceHolder {
    static final PodcastContextMenuModule_ProvidesGetPodcastPodcastContextMenuActionsUseCaseFactory INSTANCE = new PodcastContextMenuModule_ProvidesGetPodcastPodcastContextMenuActionsUseCaseFactory();
  }
}
