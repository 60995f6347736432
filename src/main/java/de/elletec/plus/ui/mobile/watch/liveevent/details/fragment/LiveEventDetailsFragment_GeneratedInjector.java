/*
 * Entry point installed in Hilt's FragmentComponent; Hilt_LiveEventDetailsFragment casts its
 * component to this interface and calls injectFragment to fill the fragment's fields.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LiveEventDetailsFragment.class
)
public interface LiveEventDetailsFragment_GeneratedInjector {
  void injectFragment(LiveEventDetailsFragment fragment);
}
