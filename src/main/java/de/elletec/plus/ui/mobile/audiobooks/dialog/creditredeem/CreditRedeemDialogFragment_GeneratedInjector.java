/*
 * Declares the entry point through which the fragment component injects a
 * CreditRedeemDialogFragment; Hilt_CreditRedeemDialogFragment.inject casts its component to this
 * interface and passes itself to injectFragment.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CreditRedeemDialogFragment.class
)
public interface CreditRedeemDialogFragment_GeneratedInjector {
  void injectFragment(CreditRedeemDialogFragment fragment);
}
