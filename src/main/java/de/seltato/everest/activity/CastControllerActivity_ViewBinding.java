/*
 * Binds the views of the cast controller screen onto a CastControllerActivity and connects one
 * button to its ad-click handler. The constructor resolves twenty fields by id from the root view,
 * then registers a debounced listener on the ad button that calls onAdClicked on the activity. The
 * button itself is not stored on the activity. Only this binding keeps it, in viewAdClicked, so
 * that unbind can detach the listener. unbind may run at most once, after which both the
 * activity's fields and the binding's own references are null.
 */
package de.seltato.everest.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class CastControllerActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a repeated unbind detects this and throws.
   */
  private CastControllerActivity target;

  /**
   * Needed only by unbind: the activity has no field for this button, so without this reference
   * the listener could not be removed.
   */
  private View viewAdClicked;

  /**
   * target is final because the anonymous click listener below captures it and calls it on each
   * click.
   */
  public CastControllerActivity_ViewBinding(final CastControllerActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cast_activity_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cast_activity_toolbar, "field 'toolbar'", Toolbar.class);
    target.castTeaserImageContainer = Utils.findRequiredViewAsType(source, R.id.cast_teaser_image_container, "field 'castTeaserImageContainer'", FrameLayout.class);
    target.teaserImageView = Utils.findRequiredViewAsType(source, R.id.cast_teaser_image, "field 'teaserImageView'", ImageView.class);
    target.playPauseImageButton = Utils.findRequiredViewAsType(source, R.id.cast_play_pause_toggle, "field 'playPauseImageButton'", ImageButton.class);
    target.startTextView = Utils.findRequiredViewAsType(source, R.id.cast_start_text, "field 'startTextView'", TextView.class);
    target.endTextView = Utils.findRequiredViewAsType(source, R.id.cast_end_text, "field 'endTextView'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.cast_seekbar, "field 'seekbar'", SeekBar.class);
    target.seekbarLive = Utils.findRequiredViewAsType(source, R.id.cast_seekbar_live, "field 'seekbarLive'", SeekBar.class);
    target.startLiveTextView = Utils.findRequiredViewAsType(source, R.id.cast_live_start_text, "field 'startLiveTextView'", TextView.class);
    target.endLiveTextView = Utils.findRequiredViewAsType(source, R.id.cast_live_end_text, "field 'endLiveTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.cast_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.cast_subtitle, "field 'subtitleTextView'", TextView.class);
    target.fskTextView = Utils.findRequiredViewAsType(source, R.id.cast_fsk, "field 'fskTextView'", TextView.class);
    target.connectedWithTextView = Utils.findRequiredViewAsType(source, R.id.cast_connected_with, "field 'connectedWithTextView'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.cast_progressbar1, "field 'loadingProgressBar'", ProgressBar.class);
    target.liveHeaderTimeTextView = Utils.findRequiredViewAsType(source, R.id.cast_live_text, "field 'liveHeaderTimeTextView'", TextView.class);
    target.castVodControls = Utils.findRequiredViewAsType(source, R.id.cast_vod_controls, "field 'castVodControls'", RelativeLayout.class);
    // Looked up as a plain View with no cast, so any view type under this id is accepted.
    target.dimView = Utils.findRequiredView(source, R.id.cast_header_dim, "field 'dimView'");
    target.adClickedLayout = Utils.findRequiredViewAsType(source, R.id.cast_ad_layout, "field 'adClickedLayout'", LinearLayout.class);
    // The description names only the method, so a missing button fails with a message pointing at
    // onAdClicked rather than at a field.
    view = Utils.findRequiredView(source, R.id.cast_ad_clicked_button, "method 'onAdClicked'");
    viewAdClicked = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the one in
    // progress, so a double tap calls onAdClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CastControllerActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit a null viewAdClicked below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.castTeaserImageContainer = null;
    target.teaserImageView = null;
    target.playPauseImageButton = null;
    target.startTextView = null;
    target.endTextView = null;
    target.seekbar = null;
    target.seekbarLive = null;
    target.startLiveTextView = null;
    target.endLiveTextView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.fskTextView = null;
    target.connectedWithTextView = null;
    target.loadingProgressBar = null;
    target.liveHeaderTimeTextView = null;
    target.castVodControls = null;
    target.dimView = null;
    target.adClickedLayout = null;

    // Removing the listener drops its captured reference to the activity, so the button no longer
    // reaches the activity after unbind.
    viewAdClicked.setOnClickListener(null);
    viewAdClicked = null;
  }
}
