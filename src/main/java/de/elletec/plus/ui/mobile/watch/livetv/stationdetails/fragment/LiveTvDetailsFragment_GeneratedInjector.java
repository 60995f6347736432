/*
 * Entry point installed in the fragment component; the fragment base casts its generated component
 * to this type and calls injectFragment to fill the fragment's injected members.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = LiveTvDetailsFragment.class)
@GeneratedEntryPoint
public interface LiveTvDetailsFragment_GeneratedInjector {
    void injectFragment(LiveTvDetailsFragment liveTvDetailsFragment);
}
