/*
 * Fills the binder field of a CreditRedeemDialogFragment during member injection.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CreditRedeemDialogFragment_MembersInjector implements MembersInjector<CreditRedeemDialogFragment> {
  @Override
  public void injectMembers(CreditRedeemDialogFragment instance) {
    // The binder comes from the static newInstance, not from a provider, so each fragment instance
    // injected gets its own new binder.
    injectBinder(instance, CreditRedeemDialogBinder_Factory.newInstance());
  }

  public static void injectBinder(CreditRedeemDialogFragment instance, CreditRedeemDialogBinder binder) {
    // Direct assignment requires binder to be non-private in CreditRedeemDialogFragment, which
    // shares this package.
    instance.binder = binder;
  }
}
