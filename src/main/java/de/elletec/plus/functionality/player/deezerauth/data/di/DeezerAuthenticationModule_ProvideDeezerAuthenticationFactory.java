/*
 * Supplies the DeezerAuthentication object by delegating to the module's provide method. That
 * method takes no inputs, so this factory needs no providers.
 */
package de.elletec.plus.functionality.player.deezerauth.data.di;

import com.garlemex.sdk.authentication.DeezerAuthentication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerAuthenticationModule_ProvideDeezerAuthenticationFactory implements Factory<DeezerAuthentication> {
  @Override
  public DeezerAuthentication get() {
    return provideDeezerAuthentication();
  }

  public static DeezerAuthentication provideDeezerAuthentication() {
    // The module result passes through checkNotNullFromProvides, which throws if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(DeezerAuthenticationModule.INSTANCE.provideDeezerAuthentication());
  }

  /**
   * Holder idiom that keeps one instance of this stateless factory, created when the holder class
   * is first used.
   */
  private static final class InstanceHolder {
    static final DeezerAuthenticationModule_ProvideDeezerAuthenticationFactory INSTANCE = new DeezerAuthenticationModule_ProvideDeezerAuthenticationFactory();
  }
}
