/*
 * Entry point on the fragment component; the consent fragment's base class casts its component to
 * this type and calls injectFragment to inject its members.
 */
package de.elletec.plus.ui.mobile.telekom.ssi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TelekomSsiConsentDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TelekomSsiConsentDialogFragment_GeneratedInjector {
  void injectFragment(TelekomSsiConsentDialogFragment fragment);
}
