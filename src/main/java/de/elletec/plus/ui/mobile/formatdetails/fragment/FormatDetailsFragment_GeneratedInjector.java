/*
 * Declares the Hilt entry point that the fragment component implements, so the generated base
 * class can cast that component to this interface and inject a FormatDetailsFragment.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FormatDetailsFragment.class
)
public interface FormatDetailsFragment_GeneratedInjector {
  void injectFormatDetailsFragment(FormatDetailsFragment formatDetailsFragment);
}
