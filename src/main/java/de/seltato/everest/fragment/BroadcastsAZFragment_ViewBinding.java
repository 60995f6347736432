/*
 * Binds the inflated A-to-Z layout to a BroadcastsAZFragment. The constructor looks up each view
 * by id, casts it and assigns it to the fragment's field, then attaches debounced click listeners
 * to the station and genre spinner views that call the fragment's click handlers. unbind later
 * nulls those fields and removes both listeners, and it may run only once.
 */
package de.seltato.everest.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.everest.R;
import de.seltato.everest.view.CustomRecyclerView;
import de.seltato.everest.view.LoadingProgressView;
import de.seltato.everest.view.dialog.SpinnerDialogLayout;
import de.seltato.everest.view.mosaic.RecyclerViewFastScroller;

public class BroadcastsAZFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private BroadcastsAZFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's fields are cleared.
   */
  private View stationSpinnerView;
  private View genreSpinnerView;

  public BroadcastsAZFragment_ViewBinding(final BroadcastsAZFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so every view here except
    // scrollContainer must exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.stationSpinner, "field 'stationSpinner'");
    target.stationSpinner = Utils.castView(view, R.id.stationSpinner, "field 'stationSpinner'", SpinnerDialogLayout.class);
    stationSpinnerView = view;
    // The debouncing listener ignores further clicks until the first one is handled, so a double
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpinnerStationLayout();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, de.seltato.tvnow.R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.genreSpinner, "field 'genreSpinner' and method 'onClickSpinnerGenreLayout'");
    target.genreSpinner = Utils.castView(view, R.id.genreSpinner, "field 'genreSpinner'", SpinnerDialogLayout.class);
    genreSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpinnerGenreLayout();
      }
    });
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastScroller, "field 'fastScroller'", RecyclerViewFastScroller.class);
    target.loadingProgressView = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingProgressView'", LoadingProgressView.class);
    target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.loadingTextView, "field 'loadingTextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The only optional lookup: scrollContainer stays null when the layout lacks it, and
    // computeSpinnerY handles that case.
    target.scrollContainer = Utils.findOptionalViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", RelativeLayout.class);
    target.azToolbar = Utils.findRequiredViewAsType(source, R.id.azToolbar, "field 'azToolbar'", Toolbar.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.azInfoTextView, "field 'infoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BroadcastsAZFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stationSpinner = null;
    target.recyclerView = null;
    target.genreSpinner = null;
    target.fastScroller = null;
    target.loadingProgressView = null;
    target.loadingTextView = null;
    target.swipeRefreshLayout = null;
    target.scrollContainer = null;
    target.azToolbar = null;
    target.infoTextView = null;

    // The views kept in this class are the only references left after the fields are nulled, so
    // their listeners are cleared here.
    stationSpinnerView.setOnClickListener(null);
    stationSpinnerView = null;

    genreSpinnerView.setOnClickListener(null);
    genreSpinnerView = null;
  }
}
