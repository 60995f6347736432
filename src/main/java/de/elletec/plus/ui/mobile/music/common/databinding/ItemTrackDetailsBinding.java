/*
 * Binds one track row: artwork with overlay, a playing-state animation, an offline-state
 * animation, order number, title, artist, a more button, an explicit badge, and optional album,
 * duration and third-column views. bind looks up the nine required views in a fixed order and
 * stops at the first one missing, throwing NullPointerException with that view's resource name.
 * The three optional views are looked up without checks and stay null when absent. The explicit
 * badge is wrapped in its own ViewItemExplicitBinding, so callers reach it through
 * viewExplicit.getRoot().
 */
package de.elletec.plus.ui.mobile.music.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation;
import de.elletec.plus.ui.mobile.music.common.R;

public final class ItemTrackDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nullable, like tvAlbum and tvDuration. bind does not require these views, so callers must
     * check for null before using them.
     */
    @Nullable
    public final ConstraintLayout clThirdColumn;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LottieAnimationView ivPlayingState;

    @NonNull
    public final ShapeableImageView ivTrackImage;

    @NonNull
    public final DownloadAnimation lavOfflineState;

    @Nullable
    public final TextView tvAlbum;

    @NonNull
    public final MaterialTextView tvArtist;

    @Nullable
    public final TextView tvDuration;

    @NonNull
    public final MaterialTextView tvOrder;

    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * Holds a nested binding rather than the raw view; its root is the view found under
     * R.id.viewExplicit.
     */
    @NonNull
    public final ViewItemExplicitBinding viewExplicit;

    @NonNull
    public final View viewImageOverlay;

    private ItemTrackDetailsBinding(@NonNull ConstraintLayout rootView,
            @Nullable ConstraintLayout clThirdColumn, @NonNull ImageView ivMore,
            @NonNull LottieAnimationView ivPlayingState, @NonNull ShapeableImageView ivTrackImage,
            @NonNull DownloadAnimation lavOfflineState, @Nullable TextView tvAlbum,
            @NonNull MaterialTextView tvArtist, @Nullable TextView tvDuration,
            @NonNull MaterialTextView tvOrder, @NonNull MaterialTextView tvTitle,
            @NonNull ViewItemExplicitBinding viewExplicit, @NonNull View viewImageOverlay) {
        this.rootView = rootView;
        this.clThirdColumn = clThirdColumn;
        this.ivMore = ivMore;
        this.ivPlayingState = ivPlayingState;
        this.ivTrackImage = ivTrackImage;
        this.lavOfflineState = lavOfflineState;
        this.tvAlbum = tvAlbum;
        this.tvArtist = tvArtist;
        this.tvDuration = tvDuration;
        this.tvOrder = tvOrder;
        this.tvTitle = tvTitle;
        this.viewExplicit = viewExplicit;
        this.viewImageOverlay = viewImageOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated with attachToParent false, so the returned view is the row root
     * that bind expects. When attachment is requested, it happens afterwards through addView.
     */
    @NonNull
    public static ItemTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_track_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrackDetailsBinding bind(@NonNull View rootView) {
        // Tracks the id of the required lookup in progress. The optional lookups pass their ids
        // directly and leave it untouched, because they can never take the failure path.
        int id;
        missingId: {
            // Optional lookup: a null result is kept and passed to the constructor as is.
            ConstraintLayout clThirdColumn = ViewBindings.findChildViewById(rootView, R.id.clThirdColumn);

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivPlayingState;
            LottieAnimationView ivPlayingState = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayingState == null) {
                break missingId;
            }

            id = R.id.ivTrackImage;
            ShapeableImageView ivTrackImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTrackImage == null) {
                break missingId;
            }

            id = R.id.lavOfflineState;
            DownloadAnimation lavOfflineState = ViewBindings.findChildViewById(rootView, id);
            if (lavOfflineState == null) {
                break missingId;
            }

            TextView tvAlbum = ViewBindings.findChildViewById(rootView, R.id.tvAlbum);

            id = R.id.tvArtist;
            MaterialTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
            if (tvArtist == null) {
                break missingId;
            }

            TextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tvDuration);

            id = R.id.tvOrder;
            MaterialTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewExplicit;
            View viewExplicit = ViewBindings.findChildViewById(rootView, id);
            if (viewExplicit == null) {
                break missingId;
            }
            // Because the child is bound only after its null check, ViewItemExplicitBinding.bind
            // always receives a view. It still throws ClassCastException if that view is not a
            // ConstraintLayout.
            ViewItemExplicitBinding binding_viewExplicit = ViewItemExplicitBinding.bind(viewExplicit);

            id = R.id.viewImageOverlay;
            View viewImageOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewImageOverlay == null) {
                break missingId;
            }

            return new ItemTrackDetailsBinding((ConstraintLayout) rootView, clThirdColumn, ivMore,
                    ivPlayingState, ivTrackImage, lavOfflineState, tvAlbum, tvArtist, tvDuration,
                    tvOrder, tvTitle, binding_viewExplicit, viewImageOverlay);
        }
        // Example: if ivMore and ivPlayingState are found but ivTrackImage is not, id still holds
        // R.id.ivTrackImage at the break and the message names that resource. A later missing
        // view, such as tvTitle, is then never reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
