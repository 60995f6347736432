/*
 * Supplies the DeezerOfflineService by taking a DeezerPlayer from its Provider and handing it to
 * provideDeezerOfflineService on DeezerOfflineModule's Companion object.
 */
package de.elletec.plus.functionality.player.deezer.data.di;

import com.garlemex.sdk.player.api.DeezerOfflineService;
import com.garlemex.sdk.player.api.DeezerPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerOfflineModule_Companion_ProvideDeezerOfflineServiceFactory implements Factory<DeezerOfflineService> {
  private Provider<DeezerPlayer> playerProvider;

  @Override
  public DeezerOfflineService get() {
    return provideDeezerOfflineService(playerProvider.get());
  }

  public static DeezerOfflineService provideDeezerOfflineService(DeezerPlayer player) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this method never receive a null service.
    return Preconditions.checkNotNullFromProvides(DeezerOfflineModule.Companion.provideDeezerOfflineService(player));
  }
}
