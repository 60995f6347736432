/*
 * Connects each view field of a mosaic EpisodeViewHolder to its view in the inflated tile layout,
 * and releases those references again. The constructor does every lookup at once, so the holder's
 * fields are usable as soon as binding returns. unbind may run only once, because a second call
 * finds no target and throws.
 */
package de.seltato.everest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.everest.view.CircleProgressView;
import de.seltato.tvnow.R;

public class MosaicEpisodeAdapter$EpisodeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  private MosaicEpisodeAdapter.EpisodeViewHolder target;

  public MosaicEpisodeAdapter$EpisodeViewHolder_ViewBinding(MosaicEpisodeAdapter.EpisodeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name labels the error raised when a required view is absent.
    target.teaserImageView = Utils.findRequiredViewAsType(source, R.id.teaser_image, "field 'teaserImageView'", ImageView.class);
    target.teaserImageViewGradient = Utils.findRequiredViewAsType(source, R.id.teaser_image_gradient, "field 'teaserImageViewGradient'", ImageView.class);
    target.imageLogoImageView = Utils.findRequiredViewAsType(source, R.id.teaser_image_logo, "field 'imageLogoImageView'", ImageView.class);
    target.cornerLogoImageView = Utils.findRequiredViewAsType(source, R.id.teaser_corner_logo, "field 'cornerLogoImageView'", ImageView.class);
    target.teaserHeadlineTextView = Utils.findRequiredViewAsType(source, R.id.teaser_headline, "field 'teaserHeadlineTextView'", TextView.class);
    target.teaserSubHeadlineTextView = Utils.findRequiredViewAsType(source, R.id.teaser_sub_headline, "field 'teaserSubHeadlineTextView'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.teaser_button_play, "field 'playButton'", CircleProgressView.class);
  }

  @Override
  public void unbind() {
    MosaicEpisodeAdapter.EpisodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teaserImageView = null;
    target.teaserImageViewGradient = null;
    target.imageLogoImageView = null;
    target.cornerLogoImageView = null;
    target.teaserHeadlineTextView = null;
    target.teaserSubHeadlineTextView = null;
    target.playButton = null;
  }
}
