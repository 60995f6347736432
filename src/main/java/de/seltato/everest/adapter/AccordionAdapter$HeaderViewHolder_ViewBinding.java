/*
 * Fills an accordion header holder's fields with the header row's views, looked up by resource id
 * in the given source view, and clears them again on unbind. Any required view that is absent or
 * of the wrong class makes the constructor fail. The three favorites views are looked up as
 * optional, so on a layout without them those fields stay null; the adapter's header binding
 * checks for that before using them. Each binding can be unbound only once.
 */
package de.seltato.everest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.everest.view.CircleProgressView;
import de.seltato.tvnow.R;

public class AccordionAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private AccordionAdapter.HeaderViewHolder target;

  public AccordionAdapter$HeaderViewHolder_ViewBinding(AccordionAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the named
    // class; the quoted field name only appears in that error message.
    target.videoPlaceholder = Utils.findRequiredViewAsType(source, R.id.teaser_set_image_header, "field 'videoPlaceholder'", ImageView.class);
    target.dimView = Utils.findRequiredView(source, R.id.teaser_set_image_header_dim, "field 'dimView'");
    target.videoPlayButton = Utils.findRequiredViewAsType(source, R.id.teaser_set_header_btn_play, "field 'videoPlayButton'", CircleProgressView.class);
    target.headerCornerLogo = Utils.findRequiredViewAsType(source, R.id.teaser_set_header_corner_logo, "field 'headerCornerLogo'", ImageView.class);
    target.stationImageView = Utils.findRequiredViewAsType(source, R.id.teaser_set_header_station_logo, "field 'stationImageView'", ImageView.class);
    target.descriptionContainer = Utils.findRequiredViewAsType(source, R.id.teaser_set_header_description_container, "field 'descriptionContainer'", RelativeLayout.class);
    target.teaserImageContainer = Utils.findRequiredViewAsType(source, R.id.teaser_image_container, "field 'teaserImageContainer'", RelativeLayout.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.teaser_set_header_description, "field 'descriptionTextView'", TextView.class);
    target.descriptionArrow = Utils.findRequiredViewAsType(source, R.id.teaser_set_header_description_arrow, "field 'descriptionArrow'", ImageView.class);
    target.episodeTitleTextView = Utils.findRequiredViewAsType(source, R.id.teaser_set_header_headline, "field 'episodeTitleTextView'", TextView.class);
    target.subHeadline = Utils.findRequiredViewAsType(source, R.id.teaser_set_header_sub_headline, "field 'subHeadline'", TextView.class);
    target.castText = Utils.findRequiredViewAsType(source, R.id.teaser_set_header_cast_text, "field 'castText'", TextView.class);
    target.castReadyText = Utils.findRequiredViewAsType(source, R.id.teaser_set_header_ready_to_cast, "field 'castReadyText'", TextView.class);
    // Optional lookups return null instead of throwing, so favoriteButton, favoriteButtonText and
    // favoriteButtonImage can each be null independently of the others.
    target.favoriteButton = Utils.findOptionalViewAsType(source, R.id.teaser_set_header_add_to_favorites, "field 'favoriteButton'", LinearLayout.class);
    target.favoriteButtonText = Utils.findOptionalViewAsType(source, R.id.teaser_set_header_add_to_favorites_text, "field 'favoriteButtonText'", TextView.class);
    target.favoriteButtonImage = Utils.findOptionalViewAsType(source, R.id.teaser_set_header_add_to_favorites_image, "field 'favoriteButtonImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccordionAdapter.HeaderViewHolder target = this.target;
    if (target == null) {
      // Getting here means unbind already ran, since the holder reference is cleared below before
      // the fields are.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field set in the constructor is nulled so the holder stops referencing the row's
    // views.
    target.videoPlaceholder = null;
    target.dimView = null;
    target.videoPlayButton = null;
    target.headerCornerLogo = null;
    target.stationImageView = null;
    target.descriptionContainer = null;
    target.teaserImageContainer = null;
    target.descriptionTextView = null;
    target.descriptionArrow = null;
    target.episodeTitleTextView = null;
    target.subHeadline = null;
    target.castText = null;
    target.castReadyText = null;
    target.favoriteButton = null;
    target.favoriteButtonText = null;
    target.favoriteButtonImage = null;
  }
}
