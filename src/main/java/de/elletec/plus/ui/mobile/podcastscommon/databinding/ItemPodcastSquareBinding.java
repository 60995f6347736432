/*
 * Binds the square podcast item layout, whose children are a poster, four text views and a nested
 * premium icon layout. The root itself serves as container, so both fields point at one
 * ConstraintLayout. bind looks up children in a fixed order, wraps the premium icon view in its
 * own ViewIconPremiumWhiteBinding, and throws naming the first ID this method does not find.
 */
package de.elletec.plus.ui.mobile.podcastscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumWhiteBinding;
import de.elletec.plus.ui.mobile.podcastscommon.R;

public final class ItemPodcastSquareBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, taken from the cast at the start of bind, not a separate child view.
   */
  public final ConstraintLayout container;

  public final ShapeableImageView poster;

  public final MaterialTextView labelFreeEpisodes;

  public final MaterialTextView showMore;

  public final MaterialTextView subtitle;

  public final MaterialTextView title;

  /**
   * A binding for an included layout rather than a plain view; that layout's own views are reached
   * through this object.
   */
  public final ViewIconPremiumWhiteBinding viewIconPremium;

  private ItemPodcastSquareBinding(ConstraintLayout rootView,
      ConstraintLayout container, ShapeableImageView poster,
      MaterialTextView labelFreeEpisodes, MaterialTextView showMore,
      MaterialTextView subtitle, MaterialTextView title,
      ViewIconPremiumWhiteBinding viewIconPremium) {
    this.rootView = rootView;
    this.container = container;
    this.poster = poster;
    this.labelFreeEpisodes = labelFreeEpisodes;
    this.showMore = showMore;
    this.subtitle = subtitle;
    this.title = title;
    this.viewIconPremium = viewIconPremium;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPodcastSquareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when requested, so bind always receives the inflated
    // root.
    View root = inflater.inflate(R.layout.item_podcast_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPodcastSquareBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before a missing child could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivPoster;
      ShapeableImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.tvLabelFreeEpisodes;
      MaterialTextView labelFreeEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (labelFreeEpisodes == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      MaterialTextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewIconPremium;
      // Looked up as a plain View because only the nested binding needs its concrete type. The
      // null check runs before the nested bind, so a missing include is reported as
      // viewIconPremium by this method.
      View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewIconPremium == null) {
        break missingId;
      }
      // Hands the found view to the nested binding class; any checks on the views inside it belong
      // to that class, not to this method.
      ViewIconPremiumWhiteBinding binding_viewIconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

      // rootView is cast a second time here; it is the same object already held in container.
      return new ItemPodcastSquareBinding((ConstraintLayout) rootView, container, poster,
          labelFreeEpisodes, showMore, subtitle, title, binding_viewIconPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
