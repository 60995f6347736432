/*
 * Binds one article teaser item: a ConstraintLayout root with poster, gradient and logo images,
 * title and subtitle texts, and three included layouts for a filler, a premium icon and a
 * limited-time label. inflate takes a parent argument, creates the tree and hands the root to
 * bind. bind resolves each child by ID, wraps each include in its own binding class and builds the
 * instance. A missing child ends bind with a NullPointerException naming its resource ID, so every
 * field of a returned binding is set.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumWhiteBinding;
import de.elletec.plus.ui.mobile.magazine.R;

public final class ItemArticleTeaserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind assigns the cast root to it.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final ShapeableImageView ivGradient;

    @NonNull
    public final ShapeableImageView ivLogo;

    @NonNull
    public final ShapeableImageView ivPoster;

    @NonNull
    public final MaterialTextView tvSubtitle;

    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * viewFiller, viewIconPremium and viewLimitedTimeLabel hold bindings of included layouts,
     * reached through their own fields rather than as raw views.
     */
    @NonNull
    public final ViewTeaserFillerBinding viewFiller;

    @NonNull
    public final ViewIconPremiumWhiteBinding viewIconPremium;

    @NonNull
    public final ViewLimitedTimeLabelBinding viewLimitedTimeLabel;

    private ItemArticleTeaserBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout itemContainer,
                                     @NonNull ShapeableImageView ivGradient,
                                     @NonNull ShapeableImageView ivLogo,
                                     @NonNull ShapeableImageView ivPoster,
                                     @NonNull MaterialTextView tvSubtitle,
                                     @NonNull MaterialTextView tvTitle,
                                     @NonNull ViewTeaserFillerBinding viewFiller,
                                     @NonNull ViewIconPremiumWhiteBinding viewIconPremium,
                                     @NonNull ViewLimitedTimeLabelBinding viewLimitedTimeLabel) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.ivGradient = ivGradient;
        this.ivLogo = ivLogo;
        this.ivPoster = ivPoster;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.viewFiller = viewFiller;
        this.viewIconPremium = viewIconPremium;
        this.viewLimitedTimeLabel = viewLimitedTimeLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists here, so callers always state a parent and whether to
     * attach. A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ItemArticleTeaserBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root, not the parent, is returned and bound. The
        // parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_article_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleTeaserBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Cast first, before any lookup, since findChildViewById never matches rootView
            // itself. A non-ConstraintLayout root throws ClassCastException here rather than the
            // missing-view error.
            ConstraintLayout itemContainer = (ConstraintLayout) rootView;

            // From here on, each step sets id before searching, so a break leaves the failing ID
            // for the message.
            id = R.id.ivGradient;
            ShapeableImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
            if (ivGradient == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivPoster;
            ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewFiller;
            View viewFiller = ViewBindings.findChildViewById(rootView, id);
            if (viewFiller == null) {
                break missingId;
            }
            ViewTeaserFillerBinding binding_viewFiller = ViewTeaserFillerBinding.bind(viewFiller);

            id = R.id.viewIconPremium;
            View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
            if (viewIconPremium == null) {
                break missingId;
            }
            // ViewIconPremiumWhiteBinding is imported from the common module's binding package,
            // while the other two includes use classes from this package.
            ViewIconPremiumWhiteBinding binding_viewIconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

            id = R.id.viewLimitedTimeLabel;
            View viewLimitedTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewLimitedTimeLabel == null) {
                break missingId;
            }
            // Each include is wrapped only after its root view is found, so a missing include is
            // reported by its own ID, such as viewLimitedTimeLabel.
            ViewLimitedTimeLabelBinding binding_viewLimitedTimeLabel = ViewLimitedTimeLabelBinding.bind(viewLimitedTimeLabel);

            return new ItemArticleTeaserBinding((ConstraintLayout) rootView, itemContainer, ivGradient, ivLogo, ivPoster,
                    tvSubtitle, tvTitle, binding_viewFiller, binding_viewIconPremium, binding_viewLimitedTimeLabel);
        }
        // Reached only through a break. getResourceName expands the stored id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
