/*
 * Binds the live TV screen by finding its scroll containers, station buttons, now/next containers,
 * header images and texts in the source view and assigning them to the fragment. It also wires
 * click handlers for the left title, the right title and the play button. The views that carry
 * listeners are kept in this binding's own fields, because unbind must detach those listeners
 * after the fragment's fields are nulled. unbind may run only once per binding, and a second call
 * throws.
 */
package de.seltato.everest.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.everest.fragment.base.BaseFragment_ViewBinding;
import de.seltato.everest.view.CustomHorizontalScrollView;
import de.seltato.everest.view.CustomScrollView;
import de.seltato.everest.view.LoadingProgressView;
import de.seltato.tvnow.R;

public class LiveTVFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LiveTVFragment fragment;

  private View titleRightView;

  private View titleLeftView;

  private View playButton;

  public LiveTVFragment_ViewBinding(final LiveTVFragment target, View source) {
    super(target, source);

    this.fragment = target;

    // Holder reused for each view that needs both a field and a click listener, so it is
    // reassigned before each listener setup.
    View view;
    // The two title arrows are optional, and when a layout lacks them the fields stay null, while
    // every other lookup here throws if its id is missing.
    target.arrowLeft = Utils.findOptionalViewAsType(source, R.id.live_tv_title_arrow_left, "field 'arrowLeft'", ImageView.class);
    target.arrowRight = Utils.findOptionalViewAsType(source, R.id.live_tv_title_arrow_right, "field 'arrowRight'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.live_tv_scrollview, "field 'scrollView'", CustomScrollView.class);
    target.stationButtons = Utils.findRequiredViewAsType(source, R.id.live_tv_station_buttons, "field 'stationButtons'", LinearLayout.class);
    target.nowContainer = Utils.findRequiredViewAsType(source, R.id.live_tv_now, "field 'nowContainer'", LinearLayout.class);
    target.nextContainer = Utils.findRequiredViewAsType(source, R.id.live_tv_next, "field 'nextContainer'", LinearLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.live_tv_horizontal_scrollview, "field 'horizontalScrollView'", CustomHorizontalScrollView.class);
    // Found as a plain View first so the same instance can be cast for the field, remembered for
    // unbind and given a listener. The description names both uses, so an error for a missing id
    // points at each of them.
    view = Utils.findRequiredView(source, R.id.live_tv_title_right, "field 'titleRightTextView' and method 'onTitleRightClicked'");
    target.titleRightTextView = Utils.castView(view, R.id.live_tv_title_right, "field 'titleRightTextView'", TextView.class);
    // Kept so unbind can remove the listener, because the target's field is nulled earlier and
    // could not be used for that.
    titleRightView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls onTitleRightClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_tv_title_left, "field 'titleLeftTextView' and method 'onTitleLeftClicked'");
    target.titleLeftTextView = Utils.castView(view, R.id.live_tv_title_left, "field 'titleLeftTextView'", TextView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleLeftClicked();
      }
    });
    target.liveTvImage = Utils.findRequiredViewAsType(source, R.id.live_tv_image, "field 'liveTvImage'", ImageView.class);
    target.liveTvImageAnimation = Utils.findRequiredViewAsType(source, R.id.live_tv_image_animation, "field 'liveTvImageAnimation'", ImageView.class);
    target.loadingProgressView = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingProgressView'", LoadingProgressView.class);
    target.liveTvButtonRtlPlusLayout = Utils.findRequiredViewAsType(source, R.id.live_tv_station_button_rtl_plus_layout, "field 'liveTvButtonRtlPlusLayout'", FrameLayout.class);
    target.liveTvButtonToggoPlusLayout = Utils.findRequiredViewAsType(source, R.id.live_tv_station_button_toggo_plus_layout, "field 'liveTvButtonToggoPlusLayout'", FrameLayout.class);
    target.castToTextView = Utils.findRequiredViewAsType(source, R.id.live_tv_header_cast_text, "field 'castToTextView'", TextView.class);
    target.castReadyText = Utils.findRequiredViewAsType(source, R.id.live_tv_header_ready_to_cast, "field 'castReadyText'", TextView.class);
    target.liveTvImageContainer = Utils.findRequiredViewAsType(source, R.id.live_tv_image_container, "field 'liveTvImageContainer'", RelativeLayout.class);
    // dimView is kept as a plain View, so no cast is done and any view type at that id is
    // accepted.
    target.dimView = Utils.findRequiredView(source, R.id.live_tv_image_header_dim, "field 'dimView'");
    // The play button has only a handler and no fragment field, so this binding's playButton field
    // is its only reference here.
    view = Utils.findRequiredView(source, R.id.btn_play, "method 'onPlayButtonClicked'");
    playButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveTVFragment target = fragment;
    // Clearing fragment right after this check makes the check reject any later call on the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.arrowLeft = null;
    target.arrowRight = null;
    target.scrollView = null;
    target.stationButtons = null;
    target.nowContainer = null;
    target.nextContainer = null;
    target.horizontalScrollView = null;
    target.titleRightTextView = null;
    target.titleLeftTextView = null;
    target.liveTvImage = null;
    target.liveTvImageAnimation = null;
    target.loadingProgressView = null;
    target.liveTvButtonRtlPlusLayout = null;
    target.liveTvButtonToggoPlusLayout = null;
    target.castToTextView = null;
    target.castReadyText = null;
    target.liveTvImageContainer = null;
    target.dimView = null;

    // Removing the listeners drops each anonymous class's captured reference to the fragment, so a
    // view that outlives the fragment does not keep it reachable.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    playButton.setOnClickListener(null);
    playButton = null;

    // The parent's unbind runs last, after this class has released everything it set, mirroring
    // the constructor where super ran first.
    super.unbind();
  }
}
