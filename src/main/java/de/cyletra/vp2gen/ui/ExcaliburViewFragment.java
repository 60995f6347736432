/*
 * Inflates the layout that holds the ExoPlayer view and a root view, and keeps both so
 * ExcaliburFragment can attach the player and a click listener. Both getters return null until
 * onCreateView runs, and the stored root is the child with id root, not the layout returned.
 */
package de.cyletra.vp2gen.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import de.cyletra.vp2gen.R;

public class ExcaliburViewFragment extends Fragment {
  private SimpleExoPlayerView playerView;
  private View rootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_excalibur, container, false);
    this.rootView = rootView.findViewById(R.id.root);
    playerView = (SimpleExoPlayerView) rootView.findViewById(R.id.player);
    return rootView;
  }

  public SimpleExoPlayerView getPlayerView() {
    return playerView;
  }

  public ViewGroup getRootView() {
    return (ViewGroup) rootView;
  }
}
