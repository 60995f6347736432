/*
 * Shows a looping top-10 list. setItems keeps only Episode, Format and Manual teasers, the adapter
 * reports a practically endless item count, and onBindViewHolder maps each adapter position back
 * onto the kept list by remainder. Every row uses one layout and one holder type, so the view type
 * never changes. Each row gets a rank from its list index and a title taken from the part of the
 * teaser that matches its type.
 */
package de.seltato.everest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.seltato.everest.model.TeaserType;
import de.seltato.everest.model.json.Teaser;
import de.seltato.everest.view.CircleProgressView;
import de.seltato.tvnow.R;

import java.util.ArrayList;
import java.util.List;

public class Top10Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by this adapter and refilled in place by setItems. The shown code never replaces it,
     * so binding always reads the current filtered list.
     */
    private List<Teaser> items;
    private final Context context;

    public Top10Adapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_top10_single_entry, parent, false);
        return new Top10ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 10 items, position 23 shows item 3 ranked "4". Rows bound while items are empty
        // are left as they are.
        if (items.isEmpty()) {
            return;
        }
        int pos = position % items.size();
        Teaser teaser = items.get(pos);


        Top10ItemViewHolder teaserViewHolder = (Top10ItemViewHolder) holder;
        teaserViewHolder.numberTextView.setText(String.valueOf(pos + 1));
        // The title is cleared first, so a recycled row whose teaser lacks the needed data does
        // not keep the previous row's title.
        teaserViewHolder.textTextView.setText(null);

        // Only these three types reach this point because setItems filters out the rest. The
        // title stays empty when the required data is missing.
        if (teaser.getType() == TeaserType.Episode) {
            // Only episodes show the play button. The other two branches hide it, so a recycled
            // row never keeps the wrong visibility.
            teaserViewHolder.playButton.setVisibility(View.VISIBLE);

            if (teaser.getMovie() != null && teaser.getMovie().getFormat() != null) {
                teaserViewHolder.numberTextView.setText(String.valueOf(pos + 1));
                teaserViewHolder.textTextView.setText(teaser.getMovie().getFormat().getTitle());
            }
        } else if (teaser.getType() == TeaserType.Format) {
            teaserViewHolder.playButton.setVisibility(View.GONE);

            if (teaser.getFormat() != null) {
                teaserViewHolder.numberTextView.setText(String.valueOf(pos + 1));
                teaserViewHolder.textTextView.setText(teaser.getFormat().getTitle());
            }
        } else if (teaser.getType() == TeaserType.Manual) {
            teaserViewHolder.playButton.setVisibility(View.GONE);

            if (teaser.getCustom() != null && teaser.getCustom().getManualTeaser() != null) {
                String headline = teaser.getCustom().getManualTeaser().getHeadline1();

                teaserViewHolder.numberTextView.setText(String.valueOf (pos + 1));
                teaserViewHolder.textTextView.setText(headline);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reporting Integer.MAX_VALUE lets the list keep scrolling; the real length only enters
        // through the remainder in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setItems(List<Teaser> teasers) {
        // Clearing first makes each call replace the previous contents instead of adding to them.
        // A null argument leaves the list empty.
        items.clear();

        if (teasers != null) {
            for (Teaser teaser : teasers) {
                TeaserType type;
                // Teasers with a null type or any other type are dropped, which is why binding
                // needs no fallback branch.
                if ((type = teaser.getType()) != null && (type == TeaserType.Episode || type == TeaserType.Format || type == TeaserType.Manual)) {
                    items.add(teaser);
                }
            }
        }
    }

    static class Top10ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_top_10_number_text)
        TextView numberTextView;
        @BindView(R.id.item_top_10_item_text)
        TextView textTextView;
        @BindView(R.id.item_top_10_item_play_button)
        CircleProgressView playButton;

        Top10ItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
