/*
 * Looks up the cover-flow fragment's recycler view, loading bar and optional swipe-refresh layout
 * in the inflated source view and stores them in the fragment's fields, then clears them again in
 * unbind. Subclass bindings call this constructor first through super and call unbind last, so
 * these fields are set before and cleared after their own.
 */
package de.seltato.everest.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import de.seltato.everest.fragment.base.BaseFragment_ViewBinding;
import de.seltato.everest.view.CustomRecyclerView;
import de.seltato.everest.view.LoadingProgressView;
import de.seltato.tvnow.R;

public class AbstractCoverFlowFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AbstractCoverFlowFragment fragment;

  public AbstractCoverFlowFragment_ViewBinding(AbstractCoverFlowFragment target, View source) {
    super(target, source);

    this.fragment = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recyclerview, "field 'recyclerView'", CustomRecyclerView.class);
    target.loadingProgressView = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingProgressView'", LoadingProgressView.class);
    // Optional lookup: a layout without home_swiperefreshlayout leaves the field null instead of
    // failing, so fragment code must null-check it.
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.home_swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AbstractCoverFlowFragment target = fragment;
    // The fragment reference doubles as the bound flag, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.recyclerView = null;
    target.loadingProgressView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
