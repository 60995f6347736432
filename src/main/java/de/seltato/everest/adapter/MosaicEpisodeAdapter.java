/*
 * Lays out episode teasers as mosaic tiles in a RecyclerView, one tile per Teaser in the list
 * given to setTeasers. The constructor fixes the image width by device class and computes the top
 * margin for the first headerCount rows. onBindViewHolder fills each tile's texts, images, station
 * logo and play progress, then sets the tile's margins. A click on a tile goes from the holder
 * through notifyItemClick to the listener as an adapter position, so setItemClickListener must be
 * called before tiles can be clicked.
 */
package de.seltato.everest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.seltato.everest.EverestApp;
import de.seltato.everest.controller.MovieStatisticsController;
import de.seltato.everest.controller.TeaserDimensionController;
import de.seltato.everest.domain.EverestDataHelper;
import de.seltato.everest.interfaces.OnItemClickWithPositionListener;
import de.seltato.everest.interfaces.OnRecyclerViewClickListener;
import de.seltato.everest.model.json.Teaser;
import de.seltato.everest.util.ColorUtil;
import de.seltato.everest.util.ImageViewUtils;
import de.seltato.everest.util.ResourcesUtils;
import de.seltato.everest.view.CircleProgressView;
import de.seltato.tvnow.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MosaicEpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Chosen once from the tablet or phone mosaic dimensions. It sizes the image and gradient on
     * tablets and is passed to createTeaserHeaderData.
     */
    private final int teaserWidth;
    private final int headerHeight;
    private final int bottomPadding;
    /**
     * Starts empty. After setTeasers it is the caller's own list, which clearTeasers then empties
     * in place.
     */
    private List<Teaser> teasers;
    private int spanCount;
    private OnItemClickWithPositionListener itemClickListener;
    /**
     * Number of leading rows that get the header top margin. It is 0 until setHeaderCount is
     * called, so by default no row is pushed down.
     */
    private int headerCount;

    public MosaicEpisodeAdapter(Context context, int spanCount) {
        this.context = context;
        this.spanCount = spanCount;

        this.teasers = new ArrayList<>();

        if (EverestApp.isTablet()) {
            teaserWidth = TeaserDimensionController.INSTANCE.mosaicDimensions.tabletWidth;
        } else {
            teaserWidth = TeaserDimensionController.INSTANCE.mosaicDimensions.width;
        }

        int actionBarHeight = (int) EverestApp.getAppResources().getDimension(R.dimen.action_bar_height);
        int stationButtonHeight = (int) EverestApp.getAppResources().getDimension(R.dimen.station_button_mosaic_full_height);
        bottomPadding = (int) EverestApp.getAppResources().getDimension(R.dimen.fragment_border_padding);

        // The three heights stack above the header rows, e.g. 56 + 48 + 16 = 120 px. The border
        // padding is also kept as the last row's bottom margin on tablets.
        headerHeight = actionBarHeight + stationButtonHeight + bottomPadding;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Only type 1 is inflated. getItemViewType always returns 1, so the exception below is
        // reached only if a new view type is added without a case here.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_mosaic_teaser, parent, false);
                return new EpisodeViewHolder(view, EpisodeViewHolder -> notifyItemClick(EpisodeViewHolder));
        }

        throw new IllegalStateException("there is no type that matches the type " + viewType + " + make sure you're using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpisodeViewHolder) {
            bindTeaserItem(holder, position);
        }

        // Margins are applied after binding because bindTeaserItem replaces the tile's layout
        // params with new ones, and those would drop any margins set earlier.
        applyItemLayoutParams(holder, position);
    }

    @Override
    public int getItemCount() {
        return teasers != null ? teasers.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    private void applyItemLayoutParams(RecyclerView.ViewHolder holder, int position) {
        Timber.d("handleLayoutParamsOfItem: position: " + position + " | getItemCount(): " + getItemCount() + " | spanCount: " + spanCount);

        if (holder.itemView.getLayoutParams() != null) {

            // The new params keep the width and height, and the margins are then set in every
            // branch, so a recycled holder never keeps old margins.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams());

            // Example with headerCount 2 and 12 teasers: positions 0 and 1 get headerHeight on
            // top. Position 11 gets bottomPadding at the bottom on a tablet and no margin on a
            // phone. Every other row gets none.
            if (position < headerCount) {
                layoutParams.setMargins(0, headerHeight, 0, 0);
            } else {
                if ((getItemCount()) - 1 == (position)) {
                    //for last item give extra spacing on the bottom
                    if (EverestApp.isTablet()) {
                        layoutParams.setMargins(0, 0, 0, bottomPadding);
                    } else {
                        layoutParams.setMargins(0, 0, 0, 0);
                    }
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                }
            }

            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    private void bindTeaserItem(RecyclerView.ViewHolder holder, int position) {
        // A null or empty list leaves the holder's views as they are; margins are still applied
        // afterwards.
        if (teasers != null && teasers.size() != 0) {
            EpisodeViewHolder teaserViewHolder = (EpisodeViewHolder) holder;

            RelativeLayout.LayoutParams layoutParams;

            if (teaserViewHolder.itemView.getLayoutParams() != null) {
                layoutParams = new RelativeLayout.LayoutParams(teaserViewHolder.itemView.getLayoutParams());
                // The tile always takes the mosaic width and height, on tablets too. Only the
                // image and gradient below switch to teaserWidth.
                layoutParams.width = TeaserDimensionController.INSTANCE.mosaicDimensions.width;
                layoutParams.height = TeaserDimensionController.INSTANCE.mosaicDimensions.height;
                teaserViewHolder.itemView.setLayoutParams(layoutParams);
            }
            Teaser teaser = teasers.get(position);

            // The header data supplies the headline, sub headline, highlight text, station and
            // image URL. A null result skips every view update for this row.
            EverestDataHelper.TeaserHeaderData teaserData = EverestDataHelper.createTeaserHeaderData(teaser, false, EverestApp.isTablet(), TeaserDimensionController.INSTANCE.mosaicDimensions.height, teaserWidth, 2, true);

            if (teaserData != null) {
                int stationResId = ResourcesUtils.getStationLogoResId(teaserData.station);

                teaserViewHolder.teaserHeadlineTextView.setText(teaserData.headline);

                // Both branches set a colour as well as text, so a recycled row that switches
                // between plain and highlighted text never keeps the other colour. Highlight text
                // takes precedence when present.
                if (TextUtils.isEmpty(teaserData.highlightText)) {
                    teaserViewHolder.teaserSubHeadlineTextView.setTextColor(ColorUtil.INSTANCE.getColor(R.color.white));
                    teaserViewHolder.teaserSubHeadlineTextView.setText(teaserData.subHeadline);
                } else {
                    teaserViewHolder.teaserSubHeadlineTextView.setTextColor(ColorUtil.INSTANCE.getColor(R.color.orange));
                    teaserViewHolder.teaserSubHeadlineTextView.setText(teaserData.highlightText);
                }

                // On tablets the image and its gradient overlay get the same teaserWidth by mosaic
                // height, so they stay the same size. Phones keep the sizes from the layout.
                if (EverestApp.isTablet()) {
                    layoutParams = new RelativeLayout.LayoutParams(teaserViewHolder.teaserImageView.getLayoutParams());
                    layoutParams.width = teaserWidth;
                    layoutParams.height = TeaserDimensionController.INSTANCE.mosaicDimensions.height;
                    teaserViewHolder.teaserImageView.setLayoutParams(layoutParams);

                    layoutParams = new RelativeLayout.LayoutParams(teaserViewHolder.teaserImageViewGradient.getLayoutParams());
                    layoutParams.width = teaserWidth;
                    layoutParams.height = TeaserDimensionController.INSTANCE.mosaicDimensions.height;
                    teaserViewHolder.teaserImageViewGradient.setLayoutParams(layoutParams);
                }

                ImageViewUtils.INSTANCE.loadImage(context, teaserViewHolder.teaserImageView, teaserData.imageUrl, R.drawable.fallback_teaser);
                teaserViewHolder.imageLogoImageView.setVisibility(View.GONE);

                // A resource id of 0 or less means no station logo, and the corner image is
                // cleared.
                if (stationResId > 0) {
                    teaserViewHolder.cornerLogoImageView.setImageResource(stationResId);
                } else {
                    teaserViewHolder.cornerLogoImageView.setImageDrawable(null);
                }

                // Blocked movies hide the play button. Otherwise the button animates to the stored
                // progress for the movie id, with 500 passed to animateProgress. It is then made
                // visible again in case an earlier blocked row hid it.
                if (teaser.getMovie().isBlocked()) {
                    teaserViewHolder.playButton.setVisibility(View.GONE);
                } else {
                    double progress = MovieStatisticsController.INSTANCE.getProgress(teaser.getMovie().getId());
                    teaserViewHolder.playButton.animateProgress(progress, 500);
                    teaserViewHolder.playButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Keeps the given list itself and redraws all rows; a null list makes the count 0.
     */
    public void setTeasers(List<Teaser> teasers) {
        this.teasers = teasers;
        notifyDataSetChanged();
    }

    public void clearTeasers() {
        teasers.clear();

        notifyDataSetChanged();
    }

    /**
     * The position is read from the holder at click time, so it matches the current data, and it
     * is passed to the listener unchanged.
     */
    private void notifyItemClick(RecyclerView.ViewHolder EpisodeViewHolder) {
        int position = EpisodeViewHolder.getAdapterPosition();

        itemClickListener.onItemClick(position);
    }

    public void setItemClickListener(OnItemClickWithPositionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds one tile's views, which ButterKnife binds from the annotated ids, and forwards clicks
     * on the whole tile to the listener given at creation.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnRecyclerViewClickListener clickListener;
        @BindView(R.id.teaser_image)
        ImageView teaserImageView;
        @BindView(R.id.teaser_image_gradient)
        ImageView teaserImageViewGradient;
        @BindView(R.id.teaser_image_logo)
        ImageView imageLogoImageView;
        @BindView(R.id.teaser_corner_logo)
        ImageView cornerLogoImageView;
        @BindView(R.id.teaser_headline)
        TextView teaserHeadlineTextView;
        @BindView(R.id.teaser_sub_headline)
        TextView teaserSubHeadlineTextView;
        @BindView(R.id.teaser_button_play)
        CircleProgressView playButton;

        public EpisodeViewHolder(View view, OnRecyclerViewClickListener clickListener) {
            super(view);

            itemView.setOnClickListener(this);
            ButterKnife.bind(this, view);

            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            clickListener.onViewHolderClick(this);
        }
    }
}
