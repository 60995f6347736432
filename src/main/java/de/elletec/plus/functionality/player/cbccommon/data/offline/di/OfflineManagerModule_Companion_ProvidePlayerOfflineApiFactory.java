/*
 * Supplies a PlayerOfflineApi for injection by delegating to the companion object's
 * providePlayerOfflineApi method. Both get() and the static providePlayerOfflineApi() take the
 * same path, so each call runs the module method again; the singleton scope is only recorded as
 * metadata and is not applied by this factory.
 */
package de.elletec.plus.functionality.player.cbccommon.data.offline.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.cyletra.vp2gen.offline.PlayerOfflineApi;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class OfflineManagerModule_Companion_ProvidePlayerOfflineApiFactory implements Factory<PlayerOfflineApi> {
  @Override
  public PlayerOfflineApi get() {
    return providePlayerOfflineApi();
  }

  public static PlayerOfflineApi providePlayerOfflineApi() {
    // If the module method returns null, this check throws instead of letting null reach an
    // injection site.
    return Preconditions.checkNotNullFromProvides(OfflineManagerModule.Companion.providePlayerOfflineApi());
  }

  private static final class InstanceHolder {
    static final OfflineManagerModule_Companion_ProvidePlayerOfflineApiFactory INSTANCE = new OfflineManagerModule_Companion_ProvidePlayerOfflineApiFactory();
  }
}
