/*
 * Supplies an UpsellDialogParamsHelperWatch by handing a Context to the
 * provideUpsellDialogParamsHelper method of the module's INSTANCE. The static create builds the
 * factory and stores the Context provider. Each get then reads one Context from that provider and
 * passes it to the static provideParamsHelperWatch, which other code can also call with its own
 * Context.
 */
package de.elletec.plus.ui.common.upselldialog.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsellDialogModule_ProvideUpsellDialogParamsHelperWatchFactory implements Factory<UpsellDialogParamsHelperWatch> {
  /**
   * Set only inside create, never through a constructor; a factory built any other way has no
   * provider for get to read.
   */
  private Provider<Context> contextProvider;

  public static UpsellDialogModule_ProvideUpsellDialogParamsHelperWatchFactory create(
      Provider<Context> contextProvider) {
    UpsellDialogModule_ProvideUpsellDialogParamsHelperWatchFactory factory =
        new UpsellDialogModule_ProvideUpsellDialogParamsHelperWatchFactory();
    factory.contextProvider = contextProvider;
    return factory;
  }

  @Override
  public UpsellDialogParamsHelperWatch get() {
    return provideParamsHelperWatch(contextProvider.get());
  }

  public static UpsellDialogParamsHelperWatch provideParamsHelperWatch(Context context) {
    // The module result goes through Preconditions.checkNotNullFromProvides, so get and direct callers of this static
    // method receive the same value.
    return Preconditions.checkNotNullFromProvides(UpsellDialogModule.INSTANCE.provideUpsellDialogParamsHelper(context));
  }
}
