/*
 * Supplies CreditRedeemDialogBinder objects to the dependency graph: get delegates to newInstance,
 * which calls the no-argument constructor, so the binder itself needs no injected dependencies.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CreditRedeemDialogBinder_Factory implements Factory<CreditRedeemDialogBinder> {
  @Override
  public CreditRedeemDialogBinder get() {
    return newInstance();
  }

  /**
   * Static, so CreditRedeemDialogFragment_MembersInjector calls it directly to get a binder
   * without holding a factory object.
   */
  public static CreditRedeemDialogBinder newInstance() {
    return new CreditRedeemDialogBinder();
  }

  private static final class InstanceHolder {
    static final CreditRedeemDialogBinder_Factory INSTANCE = new CreditRedeemDialogBinder_Factory();
  }
}
