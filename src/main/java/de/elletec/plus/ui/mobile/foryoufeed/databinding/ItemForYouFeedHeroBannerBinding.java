/*
 * Binds one hero banner row of the feed: a ConstraintLayout root with a main content area, an
 * image container frame, a media image, six text views and a premium icon bound through its own
 * nested binding. inflate creates the row and passes it to bind. bind resolves the ten children in
 * a fixed order and throws for the first one not found, so in a returned binding every looked-up
 * view is non-null.
 */
package de.elletec.plus.ui.mobile.foryoufeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumWhiteBinding;
import de.elletec.plus.ui.mobile.foryoufeed.R;

public final class ItemForYouFeedHeroBannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout clMainContent;

    /**
     * Compared with the artist hero banner row, this row also requires this container and
     * tvSecondaryInformationTag, and bind fails if either is absent.
     */
    public final FrameLayout flMediaImageContainer;

    public final ShapeableImageView ivMediaImage;

    public final MaterialTextView tvDescription;

    public final MaterialTextView tvElementTitle;

    public final MaterialTextView tvSecondaryInformationTag;

    public final MaterialTextView tvSubTitle;

    public final MaterialTextView tvTitle;

    public final MaterialTextView tvTypeTag;

    public final ViewIconPremiumWhiteBinding viewIconPremium;

    private ItemForYouFeedHeroBannerBinding(ConstraintLayout rootView,
            ConstraintLayout clMainContent, FrameLayout flMediaImageContainer,
            ShapeableImageView ivMediaImage, MaterialTextView tvDescription,
            MaterialTextView tvElementTitle, MaterialTextView tvSecondaryInformationTag,
            MaterialTextView tvSubTitle, MaterialTextView tvTitle, MaterialTextView tvTypeTag,
            ViewIconPremiumWhiteBinding viewIconPremium) {
        this.rootView = rootView;
        this.clMainContent = clMainContent;
        this.flMediaImageContainer = flMediaImageContainer;
        this.ivMediaImage = ivMediaImage;
        this.tvDescription = tvDescription;
        this.tvElementTitle = tvElementTitle;
        this.tvSecondaryInformationTag = tvSecondaryInformationTag;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvTypeTag = tvTypeTag;
        this.viewIconPremium = viewIconPremium;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemForYouFeedHeroBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attach is false still gives the row layout params from the parent,
        // and the addView below does the attaching. attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_for_you_feed_hero_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemForYouFeedHeroBannerBinding bind(View rootView) {
        // Any missing child view breaks out to the error thrown below the block.
        int id;
        // Checks run from clMainContent to viewIconPremium. For example, if flMediaImageContainer
        // and tvSubTitle are both absent, id is left at flMediaImageContainer and the message
        // names that view.
        missingId: {
            id = R.id.clMainContent;
            ConstraintLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
            if (clMainContent == null) {
                break missingId;
            }

            id = R.id.flMediaImageContainer;
            FrameLayout flMediaImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (flMediaImageContainer == null) {
                break missingId;
            }

            id = R.id.ivMediaImage;
            ShapeableImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaImage == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvElementTitle;
            MaterialTextView tvElementTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvElementTitle == null) {
                break missingId;
            }

            id = R.id.tvSecondaryInformationTag;
            // findChildViewById is generic, so a view with this id but of another type surfaces as
            // a ClassCastException at this assignment rather than as the missing-view error.
            MaterialTextView tvSecondaryInformationTag = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondaryInformationTag == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            MaterialTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTypeTag;
            MaterialTextView tvTypeTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeTag == null) {
                break missingId;
            }

            id = R.id.viewIconPremium;
            // Kept as a plain View because it is only passed on to the nested binding's bind.
            View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
            if (viewIconPremium == null) {
                break missingId;
            }
            // The row stores this nested binding rather than the raw icon view, so callers reach
            // the icon's parts through it.
            ViewIconPremiumWhiteBinding binding_viewIconPremium =
                    ViewIconPremiumWhiteBinding.bind(viewIconPremium);

            // The root cast requires the layout's top view to be a ConstraintLayout; a root of
            // another type throws ClassCastException here, after every child was found.
            return new ItemForYouFeedHeroBannerBinding((ConstraintLayout) rootView, clMainContent,
                    flMediaImageContainer, ivMediaImage, tvDescription, tvElementTitle,
                    tvSecondaryInformationTag, tvSubTitle, tvTitle, tvTypeTag,
                    binding_viewIconPremium);
        }
        // Reached only through a break, with id holding the resource id of the failed lookup;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
