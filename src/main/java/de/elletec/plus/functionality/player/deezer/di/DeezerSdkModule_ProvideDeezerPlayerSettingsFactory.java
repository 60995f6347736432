/*
 * Supplies DeezerPlayerSettings derived from a DeezerPlayer. get() resolves the player Provider
 * and passes the player to DeezerSdkModule.provideDeezerPlayerSettings, so the settings come from
 * whichever player that Provider returns.
 */
package de.elletec.plus.functionality.player.deezer.di;

import com.garlemex.sdk.player.api.DeezerPlayer;
import com.garlemex.sdk.player.api.DeezerPlayerSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope is empty, so nothing is cached here; each get() first fetches a player and then asks
 * the module for its settings.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerSdkModule_ProvideDeezerPlayerSettingsFactory implements Factory<DeezerPlayerSettings> {
  private Provider<DeezerPlayer> playerProvider;

  public DeezerSdkModule_ProvideDeezerPlayerSettingsFactory(Provider<DeezerPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  public static DeezerSdkModule_ProvideDeezerPlayerSettingsFactory create(
      Provider<DeezerPlayer> playerProvider) {
    return new DeezerSdkModule_ProvideDeezerPlayerSettingsFactory(playerProvider);
  }

  @Override
  public DeezerPlayerSettings get() {
    return provideDeezerPlayerSettings(playerProvider.get());
  }

  public static DeezerPlayerSettings provideDeezerPlayerSettings(DeezerPlayer player) {
    // checkNotNullFromProvides rejects a null settings object by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DeezerSdkModule.INSTANCE.provideDeezerPlayerSettings(player));
  }
}
