/*
 * Finds the mosaic episode screen's recycler view, percent layout, loading bar and empty-state
 * text in the source view and assigns them to the fragment. unbind nulls the same four fields and
 * then runs the base unbind. All four lookups are required, so a layout missing any of these ids
 * fails at construction rather than later.
 */
package de.seltato.everest.fragment;

import android.support.percent.PercentRelativeLayout;
import android.view.View;

import butterknife.internal.Utils;

import de.seltato.everest.fragment.base.BaseFragment_ViewBinding;
import de.seltato.everest.view.CustomRecyclerView;
import de.seltato.everest.view.LoadingProgressView;
import de.seltato.everest.view.font.FontTextView;
import de.seltato.tvnow.R;

public class MosaicEpisodeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MosaicEpisodeFragment fragment;

  public MosaicEpisodeFragment_ViewBinding(MosaicEpisodeFragment target, View source) {
    super(target, source);

    this.fragment = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recyclerview, "field 'recyclerView'", CustomRecyclerView.class);
    target.percentLayout = Utils.findRequiredViewAsType(source, R.id.mosaic_percent_layout, "field 'percentLayout'", PercentRelativeLayout.class);
    target.loadingProgressView = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingProgressView'", LoadingProgressView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.mosaic_empty, "field 'emptyTextView'", FontTextView.class);
  }

  @Override
  public void unbind() {
    MosaicEpisodeFragment target = fragment;
    // Because fragment is nulled right after this check, unbinding twice throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.recyclerView = null;
    target.percentLayout = null;
    target.loadingProgressView = null;
    target.emptyTextView = null;

    super.unbind();
  }
}
