/*
 * Supplies PlayerPluginApi by calling providePlugin on the module's INSTANCE each time get() or
 * providePlayerPluginApi() runs, with nothing cached in this factory. A null from providePlugin
 * becomes an exception rather than an injected value.
 */
package de.elletec.plus.functionality.player.cbccommon.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.cyletra.vp2gen.plugin.PlayerPluginApi;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CbcPlayerWrapperProvidesModule_ProvidePlayerPluginApiFactory implements Factory<PlayerPluginApi> {
  @Override
  public PlayerPluginApi get() {
    return providePlayerPluginApi();
  }

  public static PlayerPluginApi providePlayerPluginApi() {
    return Preconditions.checkNotNullFromProvides(CbcPlayerWrapperProvidesModule.INSTANCE.providePlugin());
  }

  private static final class InstanceHolder {
    static final CbcPlayerWrapperProvidesModule_ProvidePlayerPluginApiFactory INSTANCE = new CbcPlayerWrapperProvidesModule_ProvidePlayerPluginApiFactory();
  }
}
