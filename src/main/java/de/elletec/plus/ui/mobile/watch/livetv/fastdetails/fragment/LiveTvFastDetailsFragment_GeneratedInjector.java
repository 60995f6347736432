/*
 * Entry point into the fragment component. The fragment base casts its component to this type and
 * calls the single method to fill the fragment's injected fields.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastdetails.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LiveTvFastDetailsFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LiveTvFastDetailsFragment_GeneratedInjector {
    void injectLiveTvFastDetailsFragment(LiveTvFastDetailsFragment liveTvFastDetailsFragment);
}
