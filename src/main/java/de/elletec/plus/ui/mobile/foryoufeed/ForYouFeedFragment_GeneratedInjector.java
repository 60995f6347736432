/*
 * Hilt entry point installed in the fragment component; Hilt_ForYouFeedFragment casts its
 * component to this interface and calls injectFragment to fill the fragment's fields.
 */
package de.elletec.plus.ui.mobile.foryoufeed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ForYouFeedFragment.class
)
@GeneratedEntryPoint
public interface ForYouFeedFragment_GeneratedInjector {
  void injectFragment(ForYouFeedFragment fragment);
}
