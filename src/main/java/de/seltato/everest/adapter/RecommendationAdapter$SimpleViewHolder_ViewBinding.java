/*
 * Binds the five teaser views of a RecommendationAdapter.SimpleViewHolder by resource id from the
 * inflated item view when constructed, and nulls them again on unbind. Each lookup uses
 * ButterKnife's required variant, which throws if the id is missing from the layout or the view
 * has a different type, so the layout and the holder's fields must stay in step.
 */
package de.seltato.everest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class RecommendationAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private RecommendationAdapter.SimpleViewHolder target;

  public RecommendationAdapter$SimpleViewHolder_ViewBinding(RecommendationAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.teaserImageView = Utils.findRequiredViewAsType(source, R.id.teaser_image, "field 'teaserImageView'", ImageView.class);
    target.imageLogoImageView = Utils.findRequiredViewAsType(source, R.id.teaser_image_logo, "field 'imageLogoImageView'", ImageView.class);
    target.cornerLogoImageView = Utils.findRequiredViewAsType(source, R.id.teaser_corner_logo, "field 'cornerLogoImageView'", ImageView.class);
    target.teaserHeadlineTextView = Utils.findRequiredViewAsType(source, R.id.teaser_headline, "field 'teaserHeadlineTextView'", TextView.class);
    target.teaserSubHeadlineTextView = Utils.findRequiredViewAsType(source, R.id.teaser_sub_headline, "field 'teaserSubHeadlineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendationAdapter.SimpleViewHolder target = this.target;
    // The first unbind nulls target, so a second call lands here and throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teaserImageView = null;
    target.imageLogoImageView = null;
    target.cornerLogoImageView = null;
    target.teaserHeadlineTextView = null;
    target.teaserSubHeadlineTextView = null;
  }
}
