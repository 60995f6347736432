/*
 * Supplies ConsentDisplayState from the ConsentRepositoryModule singleton and needs no
 * dependencies. get() and the static method both call the module on every request.
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package de.elletec.plus.functionality.tracking.consent.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.consent.ConsentDisplayState;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentRepositoryModule_ProvideConsentDisplayStateFactory implements Factory<ConsentDisplayState> {
  @Override
  public ConsentDisplayState get() {
    return provideConsentDisplayState();
  }

  public static ConsentDisplayState provideConsentDisplayState() {
    return Preconditions.checkNotNullFromProvides(ConsentRepositoryModule.INSTANCE.provideConsentDisplayState());
  }

  /**
   * The JVM initialises this holder, and so creates the shared factory, only when the holder is
   * first accessed.
   */
  private static final class InstanceHolder {
    static final ConsentRepositoryModule_ProvideConsentDisplayStateFactory INSTANCE = new ConsentRepositoryModule_ProvideConsentDisplayStateFactory();
  }
}
