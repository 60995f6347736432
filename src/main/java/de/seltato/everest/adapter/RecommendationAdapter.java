/*
 * Feeds a list of Teaser models into a RecyclerView as recommendation tiles, one
 * item_recommendation_teaser layout per teaser. onCreateViewHolder inflates the layout and wires a
 * SimpleViewHolder whose clicks go to onItemClicked, which turns the holder into its adapter
 * position for the OnItemClickWithPositionListener. onBindViewHolder sizes each tile from
 * TeaserDimensionController and adds a top margin to the first edgeCount items and a bottom margin
 * to the last edgeCount items. It then fills headline, sub-headline, image and corner logo from
 * the header data built by EverestDataHelper.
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
import de.seltato.everest.controller.TeaserDimensionController;
import de.seltato.everest.domain.EverestDataHelper;
import de.seltato.everest.interfaces.OnItemClickWithPositionListener;
import de.seltato.everest.interfaces.OnRecyclerViewClickListener;
import de.seltato.everest.model.json.Teaser;
import de.seltato.everest.util.ColorUtil;
import de.seltato.everest.util.ImageViewUtils;
import de.seltato.everest.util.ResourcesUtils;
import de.seltato.tvnow.R;

import java.util.List;

public class RecommendationAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<Teaser> teasers;

    /**
     * firstMargin is used as top margin for the first edgeCount positions, and lastMargin as
     * bottom margin for the last edgeCount positions.
     */
    private int firstMargin;
    private int lastMargin;
    /**
     * Item width comes from recommendationSize, not from here; teaserWidth goes into the header
     * data and, on tablets only, sets the image width.
     */
    private int teaserWidth;
    private int edgeCount;

    // View lookup cache
    public static class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Receives the holder itself on click; the adapter supplies its onItemClicked method here.
         */
        private final OnRecyclerViewClickListener clickListener;

        @BindView(R.id.teaser_image) ImageView teaserImageView;
        @BindView(R.id.teaser_image_logo) ImageView imageLogoImageView;
        @BindView(R.id.teaser_corner_logo) ImageView cornerLogoImageView;
        @BindView(R.id.teaser_headline) TextView teaserHeadlineTextView;
        @BindView(R.id.teaser_sub_headline) TextView teaserSubHeadlineTextView;

        public SimpleViewHolder(View itemView, OnRecyclerViewClickListener clickListener) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            clickListener.onRecyclerViewClick(this);
        }
    }

    private OnItemClickWithPositionListener itemClickListener;

    public RecommendationAdapter(Context context, List<Teaser> teasers, int firstMargin, int lastMargin, int teaserWidth,
                                 int edgeCount, OnItemClickWithPositionListener itemClickListener) {
        this.context = context;
        this.teasers = teasers;
        this.firstMargin = firstMargin;
        this.lastMargin = lastMargin;
        this.teaserWidth = teaserWidth;
        this.edgeCount = edgeCount;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindTeaser((SimpleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSimpleViewHolder(parent, viewType);
    }

    public SimpleViewHolder createSimpleViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommendation_teaser, parent, false);
        // Routing clicks through onItemClicked means the outer listener only ever sees a position,
        // never the holder.
        return new SimpleViewHolder(view, this::onItemClicked);
    }

    public void bindTeaser(final SimpleViewHolder holder, final int position) {
        // With no teasers the holder is left untouched, so a recycled holder keeps its old size
        // and content.
        if (teasers == null || teasers.size() == 0) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams());
        layoutParams.width = TeaserDimensionController.INSTANCE.recommendationSize.width;
        layoutParams.height = TeaserDimensionController.INSTANCE.recommendationSize.height;

        // Example with 10 items and edgeCount 2: positions 0 and 1 get firstMargin on top,
        // positions 8 and 9 (greater than 10-1-2 = 7) get lastMargin at the bottom, and 2 to 7 get
        // none. With 3 items and edgeCount 2, position 1 is in both ranges and the first branch
        // wins, so it gets only the top margin.
        if (position < edgeCount) {
            layoutParams.setMargins(0, firstMargin, 0 , 0);
        } else if (position > getItemCount() - 1 - edgeCount) {
            layoutParams.setMargins(0, 0, 0 , lastMargin);
        } else {
            // Margins are reset explicitly because a recycled holder may come from an edge
            // position and would otherwise keep its margin.
            layoutParams.setMargins(0, 0, 0 , 0);
        }

        holder.itemView.setLayoutParams(layoutParams);

        // When this returns null, only size and margins are updated and the views keep what they
        // showed before.
        EverestDataHelper.TeaserHeaderData teaserHeaderData = EverestDataHelper.getTeaserHeaderData(teasers.get(position), false,
                EverestApp.isTablet(),
                TeaserDimensionController.INSTANCE.recommendationSize.height, teaserWidth, 2, true);
        if (teaserHeaderData != null) {
            int cornerLogoResId = ResourcesUtils.getDrawableId(teaserHeaderData.cornerLogo);

            holder.teaserHeadlineTextView.setText(teaserHeaderData.headline);
            // A non-empty highlight replaces the plain sub-headline and is shown in orange;
            // otherwise the sub-headline is white. Both branches set the colour so a recycled
            // holder never keeps the other one.
            if (TextUtils.isEmpty(teaserHeaderData.subHeadlineHighlight)) {
                holder.teaserSubHeadlineTextView.setTextColor(ColorUtil.INSTANCE.getColor(R.color.white));
                holder.teaserSubHeadlineTextView.setText(teaserHeaderData.subHeadline);
            } else {
                holder.teaserSubHeadlineTextView.setTextColor(ColorUtil.INSTANCE.getColor(R.color.orange));
                holder.teaserSubHeadlineTextView.setText(teaserHeaderData.subHeadlineHighlight);
            }

            // Only tablets resize the image, to teaserWidth by the recommendation height; on
            // phones the image keeps the size its layout gives it.
            if (EverestApp.isTablet()) {
                layoutParams = new RelativeLayout.LayoutParams(holder.teaserImageView.getLayoutParams());
                layoutParams.width  = teaserWidth;
                layoutParams.height = TeaserDimensionController.INSTANCE.recommendationSize.height;
                holder.teaserImageView.setLayoutParams(layoutParams);
            }

            ImageViewUtils.INSTANCE.loadImage(context, holder.teaserImageView, teaserHeaderData.imageUrl, R.drawable.fallback_teaser);

            // The corner logo is only set when a drawable id above 0 is found; otherwise the view
            // is cleared.
            if (cornerLogoResId > 0) {
                holder.cornerLogoImageView.setImageResource(cornerLogoResId);
            } else {
                holder.cornerLogoImageView.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, matching the early return in bindTeaser.
        return (teasers != null) ? teasers.size() : 0;
    }

    final void onItemClicked(RecyclerView.ViewHolder holder) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is being
        // removed or the data changed without a new layout, and that value is passed on unchanged.
        final int clickedPosition = holder.getAdapterPosition();
        itemClickListener.onItemClick(clickedPosition);
    }


}
