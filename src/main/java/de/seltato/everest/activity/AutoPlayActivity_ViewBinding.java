/*
 * Wires the eleven views of the auto-play screen into fields of an AutoPlayActivity and later
 * releases them. The constructor looks up each view by resource id under the given root and stores
 * it on the activity. unbind clears the same fields so the activity no longer holds any views. No
 * click listeners are attached here, so unbind only has fields to clear.
 */
package de.seltato.everest.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.everest.view.actionview.ActionView;
import de.seltato.tvnow.R;

public class AutoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is what marks the binding
   * as already released.
   */
  private AutoPlayActivity target;

  public AutoPlayActivity_ViewBinding(AutoPlayActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source, or if the view found is not of the given class. A layout change therefore breaks
    // binding at once rather than leaving a null field.
    target.autoPlayActionBarLayout = Utils.findRequiredViewAsType(source, R.id.view_autoplay_actionbar_layout, "field 'autoPlayActionBarLayout'", RelativeLayout.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.video_autoplay_countdown_textview, "field 'countDownTextView'", TextView.class);
    target.autoPlayBlurImageView = Utils.findRequiredViewAsType(source, R.id.video_autoplay_image_blur, "field 'autoPlayBlurImageView'", ImageView.class);
    target.autoPlayImageView = Utils.findRequiredViewAsType(source, R.id.video_autoplay_image_small, "field 'autoPlayImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.video_autoplay_title_textview, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.video_autoplay_subtitle_textview, "field 'subTitleTextView'", TextView.class);
    target.actionBarTextView = Utils.findRequiredViewAsType(source, R.id.view_autoplay_actionbar_text, "field 'actionBarTextView'", TextView.class);
    target.autoPlayContentLayout = Utils.findRequiredViewAsType(source, R.id.view_autoplay_content_layout, "field 'autoPlayContentLayout'", RelativeLayout.class);
    target.nowButton = Utils.findRequiredViewAsType(source, R.id.video_autoplay_now_button, "field 'nowButton'", FrameLayout.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.video_autoplay_cancel_button, "field 'cancelButton'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.actionbar_button, "field 'backButton'", ActionView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local because the field is nulled before the activity's fields are cleared; a
    // second call finds null and throws.
    AutoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoPlayActionBarLayout = null;
    target.countDownTextView = null;
    target.autoPlayBlurImageView = null;
    target.autoPlayImageView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.actionBarTextView = null;
    target.autoPlayContentLayout = null;
    target.nowButton = null;
    target.cancelButton = null;
    target.backButton = null;
  }
}
