/*
 * Binds the header item of the podcast details list, a ConstraintLayout with buttons, cover and
 * info images, text views, compose views, flows and two included sub-layouts. inflate inflates the
 * layout, optionally adds it to the parent, and calls bind. bind walks the children in a fixed
 * order. Most lookups are required and end in an exception naming the missing ID. The header-top
 * layout, the sort popup, the two flows and the divider are optional and become null fields when
 * absent. The root is stored twice, as rootLayout and as contentLayout.
 */
package de.elletec.plus.ui.mobile.podcasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelUpgradeBinding;
import de.elletec.plus.ui.mobile.podcasts.R;

public final class ItemPodcastDetailsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton followButton;

    /**
     * Typed as plain View, so bind accepts any view class under
     * btnNotificationPodcastDetailsHeader.
     */
    @NonNull
    public final View notificationButton;

    @NonNull
    public final MaterialButton playButton;

    /**
     * Null when clHeaderTop is absent from the inflated layout, so callers must check for null
     * before use.
     */
    @Nullable
    public final ConstraintLayout headerTop;

    @NonNull
    public final ConstraintLayout noEpisodeMessageView;

    /**
     * Holds the same object as rootLayout, because bind passes the cast root view for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Null when cvSortPopup is absent. A missing popup does not make bind fail.
     */
    @Nullable
    public final ComposeView sortPopup;

    @NonNull
    public final ComposeView spotlightCarousel;

    /**
     * Null when fFollowAndNotification is absent.
     */
    @Nullable
    public final Flow followAndNotificationFlow;

    /**
     * Null when flowPlayDownloadFollow is absent.
     */
    @Nullable
    public final Flow playDownloadFollowFlow;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final ImageView noEpisodeInfoLogo;

    /**
     * Nested binding built from the child under ivViewLabelUpgrade. Its own bind runs in the
     * middle of this method's lookups.
     */
    @NonNull
    public final ViewLabelUpgradeBinding viewLabelUpgrade;

    @NonNull
    public final LottieAnimationView notificationAnimation;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final MaterialTextView detailInfoText;

    @NonNull
    public final MaterialTextView episodesHeaderText;

    @NonNull
    public final MaterialTextView labelFreeEpisodesText;

    @NonNull
    public final MaterialTextView noEpisodeTitleText;

    @NonNull
    public final MaterialTextView publisherText;

    /**
     * Typed as plain View and filled from tvSortEpisodes. Callers get only the View API without a
     * cast.
     */
    @NonNull
    public final View sortEpisodesView;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Null when no viewDivider child exists. This differs from viewLabelUpgrade, whose absence
     * makes bind throw.
     */
    @Nullable
    public final ViewDividerBinding dividerBinding;

    private ItemPodcastDetailsHeaderBinding(@NonNull final ConstraintLayout constraintLayout, @NonNull final MaterialButton materialButton, @NonNull final View view, @NonNull final MaterialButton materialButton2, @Nullable final ConstraintLayout constraintLayout2, @NonNull final ConstraintLayout constraintLayout3, @NonNull final ConstraintLayout constraintLayout4, @Nullable final ComposeView composeView, @NonNull final ComposeView composeView2, @Nullable final Flow flow, @Nullable final Flow flow2, @NonNull final ShapeableImageView shapeableImageView, @NonNull final ImageView imageView, @NonNull final ViewLabelUpgradeBinding viewLabelUpgradeBinding, @NonNull final LottieAnimationView lottieAnimationView, @NonNull final MaterialTextView materialTextView, @NonNull final MaterialTextView materialTextView2, @NonNull final MaterialTextView materialTextView3, @NonNull final MaterialTextView materialTextView4, @NonNull final MaterialTextView materialTextView5, @NonNull final MaterialTextView materialTextView6, @NonNull final View view2, @NonNull final MaterialTextView materialTextView7, @Nullable final ViewDividerBinding dividerBinding) {
        this.rootLayout = constraintLayout;
        this.followButton = materialButton;
        this.notificationButton = view;
        this.playButton = materialButton2;
        this.headerTop = constraintLayout2;
        this.noEpisodeMessageView = constraintLayout3;
        this.contentLayout = constraintLayout4;
        this.sortPopup = composeView;
        this.spotlightCarousel = composeView2;
        this.followAndNotificationFlow = flow;
        this.playDownloadFollowFlow = flow2;
        this.coverImage = shapeableImageView;
        this.noEpisodeInfoLogo = imageView;
        this.viewLabelUpgrade = viewLabelUpgradeBinding;
        this.notificationAnimation = lottieAnimationView;
        this.descriptionText = materialTextView;
        this.detailInfoText = materialTextView2;
        this.episodesHeaderText = materialTextView3;
        this.labelFreeEpisodesText = materialTextView4;
        this.noEpisodeTitleText = materialTextView5;
        this.publisherText = materialTextView6;
        this.sortEpisodesView = view2;
        this.titleText = materialTextView7;
        this.dividerBinding = dividerBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemPodcastDetailsHeaderBinding bind(@NonNull final View view) {
        // id tracks the current required lookup, so the final throw names the first required child
        // that was not found.
        int id = R.id.btnFollowPodcastDetailsHeader;
        final MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.btnNotificationPodcastDetailsHeader;
            final View childViewById = ViewBindings.findChildViewById(view, id);
            if (childViewById != null) {
                id = R.id.btnPlayPodcast;
                final MaterialButton materialButton2 = (MaterialButton)ViewBindings.findChildViewById(view, id);
                if (materialButton2 != null) {
                    // Optional lookups use their own locals and have no null check, so they never
                    // overwrite id. A missing clHeaderTop lets bind continue.
                    final int clHeaderTop = R.id.clHeaderTop;
                    final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, clHeaderTop);
                    id = R.id.clNoEpisodeMessageView;
                    final ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                    if (constraintLayout2 != null) {
                        // The cast is reached only after the required views up to
                        // clNoEpisodeMessageView are found. A root of another class then throws
                        // ClassCastException rather than the missing-view exception.
                        final ConstraintLayout constraintLayout3 = (ConstraintLayout)view;
                        // Optional lookup: a null result is passed on as the sortPopup field.
                        final int cvSortPopup = R.id.cvSortPopup;
                        final ComposeView composeView = (ComposeView)ViewBindings.findChildViewById(view, cvSortPopup);
                        id = R.id.cvSpotlightCarousel;
                        final ComposeView composeView2 = (ComposeView)ViewBindings.findChildViewById(view, id);
                        if (composeView2 != null) {
                            // Both flow lookups are optional. Either may be null without stopping
                            // bind.
                            final int fFollowAndNotification = R.id.fFollowAndNotification;
                            final Flow flow = (Flow)ViewBindings.findChildViewById(view, fFollowAndNotification);
                            final int flowPlayDownloadFollow = R.id.flowPlayDownloadFollow;
                            final Flow flow2 = (Flow)ViewBindings.findChildViewById(view, flowPlayDownloadFollow);
                            id = R.id.ivCover;
                            final ShapeableImageView shapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(view, id);
                            if (shapeableImageView != null) {
                                id = R.id.ivNoEpisodeMessageViewInfoLogo;
                                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    id = R.id.ivViewLabelUpgrade;
                                    final View childViewById2 = ViewBindings.findChildViewById(view, id);
                                    if (childViewById2 != null) {
                                        // If the included label layout lacks its own required
                                        // views, this call throws before the lookups from
                                        // lavNotificationAnimation onward run.
                                        final ViewLabelUpgradeBinding bind = ViewLabelUpgradeBinding.bind(childViewById2);
                                        id = R.id.lavNotificationAnimation;
                                        final LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewBindings.findChildViewById(view, id);
                                        if (lottieAnimationView != null) {
                                            id = R.id.tvDescription;
                                            final MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                            if (materialTextView != null) {
                                                id = R.id.tvDetailInfo;
                                                final MaterialTextView materialTextView2 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                if (materialTextView2 != null) {
                                                    id = R.id.tvEpisodesHeader;
                                                    final MaterialTextView materialTextView3 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                    if (materialTextView3 != null) {
                                                        id = R.id.tvLabelFreeEpisodes;
                                                        final MaterialTextView materialTextView4 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                        if (materialTextView4 != null) {
                                                            id = R.id.tvNoEpisodeMessageViewTitle;
                                                            final MaterialTextView materialTextView5 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                            if (materialTextView5 != null) {
                                                                id = R.id.tvPublisher;
                                                                final MaterialTextView materialTextView6 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                                if (materialTextView6 != null) {
                                                                    id = R.id.tvSortEpisodes;
                                                                    final View childViewById3 = ViewBindings.findChildViewById(view, id);
                                                                    if (childViewById3 != null) {
                                                                        id = R.id.tvTitle;
                                                                        final MaterialTextView materialTextView7 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                                        if (materialTextView7 != null) {
                                                                            // The divider is optional. ViewDividerBinding.bind
                                                                            // runs only when the child exists, and bind2 stays
                                                                            // null otherwise.
                                                                            final int viewDivider = R.id.viewDivider;
                                                                            final View childViewById4 = ViewBindings.findChildViewById(view, viewDivider);
                                                                            ViewDividerBinding bind2 = null;
                                                                            if (childViewById4 != null) {
                                                                                bind2 = ViewDividerBinding.bind(childViewById4);
                                                                            }
                                                                            // The arguments follow the constructor order.
                                                                            // constraintLayout3 appears twice, filling both
                                                                            // rootLayout and contentLayout, and the four
                                                                            // optional values may be null.
                                                                            return new ItemPodcastDetailsHeaderBinding(constraintLayout3, materialButton, childViewById, materialButton2, constraintLayout, constraintLayout2, constraintLayout3, composeView, composeView2, flow, flow2, shapeableImageView, imageView, bind, lottieAnimationView, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, materialTextView6, childViewById3, materialTextView7, bind2);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if everything up to tvDetailInfo is found but tvEpisodesHeader is missing,
        // the message names tvEpisodesHeader. Optional IDs are never reported here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPodcastDetailsHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean andAttach) {
        // attachToRoot is false, so parent only supplies layout params. A non-null parent is
        // needed when andAttach is true.
        final View inflate = layoutInflater.inflate(R.layout.item_podcast_details_header, parent, false);
        if (andAttach) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
