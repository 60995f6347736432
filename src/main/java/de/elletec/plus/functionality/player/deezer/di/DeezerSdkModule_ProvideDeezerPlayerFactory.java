/*
 * Supplies the SDK's DeezerPlayer by calling provideDeezerPlayer on the DeezerSdkModule singleton
 * object. No dependencies are needed, so get() simply delegates to the static method.
 */
package de.elletec.plus.functionality.player.deezer.di;

import com.garlemex.sdk.player.api.DeezerPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerSdkModule_ProvideDeezerPlayerFactory implements Factory<DeezerPlayer> {
  @Override
  public DeezerPlayer get() {
    return provideDeezerPlayer();
  }

  public static DeezerPlayer provideDeezerPlayer() {
    // A null result from the module method is turned into a NullPointerException instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(DeezerSdkModule.INSTANCE.provideDeezerPlayer());
  }

  private static final class InstanceHolder {
    static final DeezerSdkModule_ProvideDeezerPlayerFactory INSTANCE = new DeezerSdkModule_ProvideDeezerPlayerFactory();
  }
}
