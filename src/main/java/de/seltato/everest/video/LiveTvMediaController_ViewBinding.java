/*
 * Binds a live TV media controller's views and click handlers from a layout root, and undoes all
 * of it on unbind. The constructor looks up each view by resource id. It copies optional and
 * required views into the controller's fields, and it attaches click listeners that forward taps
 * to the controller's play or stop methods. Each view that gets a listener is also kept in this
 * binder's own fields, so unbind can detach exactly those listeners and then clear the
 * controller's fields.
 */
package de.seltato.everest.video;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class LiveTvMediaController_ViewBinding implements Unbinder {
  /**
   * Controller being bound; set to null by unbind, which doubles as the "already unbound" marker.
   */
  private LiveTvMediaController target;

  /**
   * Views that got a click listener, kept only so unbind can remove it; any optional one stays
   * null if the layout lacks it.
   */
  private View rtlPlusView;
  private View toggoPlusView;
  private View stopButtonView;
  private View rtlView;
  private View rtl2View;
  private View voxView;
  private View superRtlView;
  private View rtlNitroView;
  private View ntvView;

  /**
   * Views marked optional may be absent, so the layout can omit any station button or the toolbar.
   * The title, now text and stop button must exist for binding to succeed.
   */
  public LiveTvMediaController_ViewBinding(final LiveTvMediaController target, View source) {
    this.target = target;

    target.stationSelectionLayout = Utils.findOptionalViewAsType(source, R.id.station_selection_layout, "field 'stationSelectionLayout'", LinearLayout.class);
    target.toolbarFullScreen = Utils.findOptionalViewAsType(source, R.id.media_control_toolbar_fullscreen, "field 'toolbarFullScreen'", Toolbar.class);
    // The raw lookup result is held in view so that the listener is attached only when the station
    // view exists in this layout.
    View view = source.findViewById(R.id.player_station_rtlplus);
    target.rtlPlusButtonImageView = Utils.castView(view, R.id.player_station_rtlplus, "field 'rtlPlusButtonImageView'", ImageView.class);
    if (view != null) {
      rtlPlusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.playStationRtlPlus();
        }
      });
    }
    view = source.findViewById(R.id.player_station_toggoplus);
    target.toggoPlusButtonImageView = Utils.castView(view, R.id.player_station_toggoplus, "field 'toggoPlusButtonImageView'", ImageView.class);
    if (view != null) {
      toggoPlusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.playStationToggoPlus();
        }
      });
    }
    // Required lookups fail binding outright when the id is missing, unlike the optional lookups
    // above.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.media_control_title, "field 'titleTextView'", TextView.class);
    target.nowTextView = Utils.findRequiredViewAsType(source, R.id.media_control_now, "field 'nowTextView'", TextView.class);
    // The stop button is required, so no null check follows; unbind relies on stopButtonView being
    // non-null.
    view = Utils.findRequiredView(source, R.id.media_control_stop_button, "method 'stopButton'");
    stopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stopButton();
      }
    });
    // These station views are not stored on the controller; they only get a click listener that
    // calls the matching play method.
    view = source.findViewById(R.id.player_station_rtl);
    if (view != null) {
      rtlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.playStationRtl();
        }
      });
    }
    view = source.findViewById(R.id.player_station_rtl2);
    if (view != null) {
      rtl2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.playStationRtl2();
        }
      });
    }
    view = source.findViewById(R.id.player_station_vox);
    if (view != null) {
      voxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.playStationVox();
        }
      });
    }
    view = source.findViewById(R.id.player_station_superrtl);
    if (view != null) {
      superRtlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.playStationSuperRtl();
        }
      });
    }
    view = source.findViewById(R.id.player_station_rtlnitro);
    if (view != null) {
      rtlNitroView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.playStationRtlNitro();
        }
      });
    }
    view = source.findViewById(R.id.player_station_ntv);
    if (view != null) {
      ntvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.playStationNtv();
        }
      });
    }
  }

  @Override
  public void unbind() {
    LiveTvMediaController target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.stationSelectionLayout = null;
    target.toolbarFullScreen = null;
    target.rtlPlusButtonImageView = null;
    target.toggoPlusButtonImageView = null;
    target.titleTextView = null;
    target.nowTextView = null;

    // Optional views are null-checked because their listener was never set when the view was
    // missing.
    if (rtlPlusView != null) {
      rtlPlusView.setOnClickListener(null);
      rtlPlusView = null;
    }
    if (toggoPlusView != null) {
      toggoPlusView.setOnClickListener(null);
      toggoPlusView = null;
    }
    // No guard here, because the constructor always sets this view or fails.
    stopButtonView.setOnClickListener(null);
    stopButtonView = null;
    if (rtlView != null) {
      rtlView.setOnClickListener(null);
      rtlView = null;
    }
    if (rtl2View != null) {
      rtl2View.setOnClickListener(null);
      rtl2View = null;
    }
    if (voxView != null) {
      voxView.setOnClickListener(null);
      voxView = null;
    }
    if (superRtlView != null) {
      superRtlView.setOnClickListener(null);
      superRtlView = null;
    }
    if (rtlNitroView != null) {
      rtlNitroView.setOnClickListener(null);
      rtlNitroView = null;
    }
    if (ntvView != null) {
      ntvView.setOnClickListener(null);
      ntvView = null;
    }
  }
}
