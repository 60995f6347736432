/*
 * Holds a typed reference to the single station tile inside the item_teaser_live_tv_station_2
 * layout, whose root is a FrameLayout. inflate builds the layout, optionally attaches it, and
 * hands the root to bind, which looks up the tile and fails with a named error when it is absent.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv.LiveTvStationTeaserWidgetView;

public final class ItemTeaserLiveTvStation2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveTvStationTeaserWidgetView stationTile;

  private ItemTeaserLiveTvStation2Binding(@NonNull FrameLayout rootView,
      @NonNull LiveTvStationTeaserWidgetView stationTile) {
    this.rootView = rootView;
    this.stationTile = stationTile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaserLiveTvStation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, so parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_teaser_live_tv_station_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaserLiveTvStation2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The layout ID is viewStationTile while the field is named stationTile, so searching the
      // layout for the field name will not find it.
      id = R.id.viewStationTile;
      LiveTvStationTeaserWidgetView stationTile = ViewBindings.findChildViewById(rootView, id);
      if (stationTile == null) {
        break missingId;
      }

      // This cast requires the layout's top-level view to be a FrameLayout; any other root type
      // ends in a ClassCastException.
      return new ItemTeaserLiveTvStation2Binding((FrameLayout) rootView, stationTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
