/*
 * Supplies PlayerControlsApi by calling provideControls on the module's single INSTANCE, through
 * either get() or the static method. No scope is recorded, so this factory caches nothing and
 * every request asks the module again; a null result is rejected by the precondition check.
 */
package de.elletec.plus.functionality.player.cbccommon.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.cyletra.vp2gen.PlayerControlsApi;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CbcPlayerWrapperProvidesModule_ProvidePlayerControlsApiFactory implements Factory<PlayerControlsApi> {
  @Override
  public PlayerControlsApi get() {
    return providePlayerControlsApi();
  }

  public static PlayerControlsApi providePlayerControlsApi() {
    return Preconditions.checkNotNullFromProvides(CbcPlayerWrapperProvidesModule.INSTANCE.provideControls());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when this nested class is first referenced.
   */
  private static final class InstanceHolder {
    static final CbcPlayerWrapperProvidesModule_ProvidePlayerControlsApiFactory INSTANCE = new CbcPlayerWrapperProvidesModule_ProvidePlayerControlsApiFactory();
  }
}
