/*
 * Dagger factory for the complete-profile view model, which has no dependencies: get delegates to
 * newInstance, which calls the no-argument constructor, so each call returns a new view model.
 */
package de.elletec.plus.ui.mobile.telekom.ssi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TelekomSsiCompleteProfileDialogViewModel_Factory implements Factory<TelekomSsiCompleteProfileDialogViewModel> {
  @Override
  public TelekomSsiCompleteProfileDialogViewModel get() {
    return newInstance();
  }

  public static TelekomSsiCompleteProfileDialogViewModel newInstance() {
    return new TelekomSsiCompleteProfileDialogViewModel();
  }

  private static final class InstanceHolder {
    static final TelekomSsiCompleteProfileDialogViewModel_Factory INSTANCE = new TelekomSsiCompleteProfileDialogViewModel_Factory();
  }
}
