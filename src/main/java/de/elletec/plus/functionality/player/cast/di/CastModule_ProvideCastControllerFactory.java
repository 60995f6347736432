/*
 * Dagger Factory that exposes CastConnectionControllerImpl under its CastConnectionController
 * interface by routing it through CastModule.provideCastController. get() obtains an
 * implementation from implProvider and passes it to the static provideCastController. That method
 * calls the module's provideCastController on the INSTANCE object.
 */
package de.elletec.plus.functionality.player.cast.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.cast.CastConnectionControllerImpl;
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CastModule_ProvideCastControllerFactory implements Factory<CastConnectionController> {
  private final Provider<CastConnectionControllerImpl> implProvider;

  public CastModule_ProvideCastControllerFactory(
      Provider<CastConnectionControllerImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public CastConnectionController get() {
    return provideCastController(implProvider.get());
  }

  public static CastConnectionController provideCastController(CastConnectionControllerImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive a null controller.
    return Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.provideCastController(impl));
  }
}
