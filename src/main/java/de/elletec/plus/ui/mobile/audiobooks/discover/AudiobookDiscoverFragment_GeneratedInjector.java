/*
 * Hilt entry point in the fragment component; casting the component to this interface gives access
 * to inject, which fills AudiobookDiscoverFragment's injected fields.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = AudiobookDiscoverFragment.class
)
public interface AudiobookDiscoverFragment_GeneratedInjector {
    void inject(AudiobookDiscoverFragment audiobookDiscoverFragment);
}
