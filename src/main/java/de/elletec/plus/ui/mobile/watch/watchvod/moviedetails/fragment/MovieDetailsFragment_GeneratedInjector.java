/*
 * Entry point installed in Hilt's FragmentComponent; the fragment casts its component to this
 * interface and calls it to fill MovieDetailsFragment's injected fields.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MovieDetailsFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MovieDetailsFragment_GeneratedInjector {
    void injectMovieDetailsFragment(MovieDetailsFragment movieDetailsFragment);
}
