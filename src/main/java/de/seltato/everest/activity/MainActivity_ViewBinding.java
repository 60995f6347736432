/*
 * Binds the main screen's toolbar, sliding pane, layouts, video container and progress bar, a
 * favorite animation image, a coordinator layout and two debug logging panels onto a MainActivity.
 * A close button in the debug logging area gets a debounced listener that calls closeDebugLogging.
 * That button is held only by this binding. Every lookup is required, so the layout behind source
 * must contain the debug views as well as the regular ones, or construction throws. unbind clears
 * the eleven fields and the listener and may run only once.
 */
package de.seltato.everest.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.everest.view.NavigationSlidingPaneLayout;
import de.seltato.tvnow.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Keeps the close button only so unbind can detach its listener; the activity has no field for
   * it.
   */
  private View viewCloseDebugLogging;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_tool_bar, "field 'toolbar'", Toolbar.class);
    // The cast fails with IllegalStateException if the layout uses a different class for this id.
    target.slidingPaneLayout = Utils.findRequiredViewAsType(source, R.id.main_sliding_pane_layout, "field 'slidingPaneLayout'", NavigationSlidingPaneLayout.class);
    target.mainNavigationLayout = Utils.findRequiredViewAsType(source, R.id.main_navigation_layout, "field 'mainNavigationLayout'", RelativeLayout.class);
    target.mainActivityLayout = Utils.findRequiredViewAsType(source, R.id.main_activity_layout, "field 'mainActivityLayout'", RelativeLayout.class);
    // Required like every other view here, so this lookup throws if source lacks the debug panel.
    target.debugLogging = Utils.findRequiredViewAsType(source, R.id.debug___performance_logging, "field 'debugLogging'", LinearLayout.class);
    target.debugLoggingMain = Utils.findRequiredViewAsType(source, R.id.debug___performance_logging_main, "field 'debugLoggingMain'", ScrollView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.main_video_container, "field 'videoContainer'", FrameLayout.class);
    target.videoProgressBar = Utils.findRequiredViewAsType(source, R.id.main_video_progress, "field 'videoProgressBar'", ProgressBar.class);
    target.videoContainerLayout = Utils.findRequiredViewAsType(source, R.id.main_video_layout, "field 'videoContainerLayout'", RelativeLayout.class);
    target.favoriteAnimationView = Utils.findRequiredViewAsType(source, R.id.teaser_favorite_button_animation, "field 'favoriteAnimationView'", ImageView.class);
    target.coordinatorView = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorView'", CoordinatorLayout.class);
    // The description names only closeDebugLogging because no field receives this view.
    view = Utils.findRequiredView(source, R.id.debug___performance_close, "method 'closeDebugLogging'");
    viewCloseDebugLogging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDebugLogging();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.slidingPaneLayout = null;
    target.mainNavigationLayout = null;
    target.mainActivityLayout = null;
    target.debugLogging = null;
    target.debugLoggingMain = null;
    target.videoContainer = null;
    target.videoProgressBar = null;
    target.videoContainerLayout = null;
    target.favoriteAnimationView = null;
    target.coordinatorView = null;

    // Detaching breaks the listener's hold on the activity, which it captured as target.
    viewCloseDebugLogging.setOnClickListener(null);
    viewCloseDebugLogging = null;
  }
}
