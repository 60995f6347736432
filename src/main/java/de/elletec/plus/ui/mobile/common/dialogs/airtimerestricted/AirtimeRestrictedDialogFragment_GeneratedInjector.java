/*
 * Declares the injection method the fragment component exposes for
 * AirtimeRestrictedDialogFragment; Hilt_AirtimeRestrictedDialogFragment casts its component to
 * this interface and calls it once on attach.
 */
package de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AirtimeRestrictedDialogFragment.class
)
@GeneratedEntryPoint
public interface AirtimeRestrictedDialogFragment_GeneratedInjector {
  void injectAirtimeRestrictedDialogFragment(AirtimeRestrictedDialogFragment airtimeRestrictedDialogFragment);
}
