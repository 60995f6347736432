/*
 * Supplies PlaylistApi from the module's providePlaylist method. get() forwards to the static
 * providePlaylistApi(), which checks the result for null. Nothing is cached here, so every request
 * reaches the module.
 */
package de.elletec.plus.functionality.player.cbccommon.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.cyletra.vp2gen.PlaylistApi;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CbcPlayerWrapperProvidesModule_ProvidePlaylistApiFactory implements Factory<PlaylistApi> {
  @Override
  public PlaylistApi get() {
    return providePlaylistApi();
  }

  public static PlaylistApi providePlaylistApi() {
    return Preconditions.checkNotNullFromProvides(CbcPlayerWrapperProvidesModule.INSTANCE.providePlaylist());
  }

  private static final class InstanceHolder {
    static final CbcPlayerWrapperProvidesModule_ProvidePlaylistApiFactory INSTANCE = new CbcPlayerWrapperProvidesModule_ProvidePlaylistApiFactory();
  }
}
