/*
 * Presents a wrapped adapter's items in a grid with header rows inserted before given source
 * positions. setSections maps each section to its position in the combined list and stores it in a
 * sparse array keyed by that position; isSectionHeader, getWrappedPosition and the view type and
 * id methods use it to route each position either to a header or to the wrapped adapter. The
 * constructor forwards every change of the wrapped adapter as a full data set change and makes
 * headers span a whole grid row. While the wrapped adapter is empty no rows appear, not even
 * headers.
 */
package de.seltato.everest.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.seltato.tvnow.R;
import de.seltato.everest.EverestApp;

import java.util.List;

import timber.log.Timber;

/**
 * Wraps an adapter and inserts full-width section headers between its items.
 */
public class SectionGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private RecyclerView.Adapter wrappedAdapter;
    private SparseArray<Section> sections = new SparseArray<>();
    private Context context;
    /**
     * Starts true and is only updated by the observer, so it follows the wrapped count once the
     * wrapped adapter reports a change.
     */
    private boolean hasItems = true;
    private int sectionPadding;
    /**
     * Read once in the constructor, while the span size lookup reads the layout manager's span
     * count on each call.
     */
    private final int spanCount;


    public SectionGridAdapter(Context context, RecyclerView recyclerView, RecyclerView.Adapter baseAdapter) {

        this.wrappedAdapter = baseAdapter;
        this.context = context;

        // Change ranges are reported as a full data set change, because wrapped positions do not
        // include header offsets.
        this.wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                hasItems = wrappedAdapter.getItemCount() > 0; // got items? -> hasItems
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                hasItems = wrappedAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                hasItems = wrappedAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                hasItems = wrappedAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }


        });
        // The RecyclerView must already have a GridLayoutManager, otherwise this cast throws.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 spans a header takes all 3, a full row, so the next item starts a new
                // row; other items take 1 span.
                return isSectionHeader(position) ?
                        layoutManager.getSpanCount() : 1;
            }
        });

        spanCount = layoutManager.getSpanCount();
        sectionPadding = (int) EverestApp.instance.getAppResources().getDimension(R.dimen.fragment_border_padding);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is reserved for headers; getItemViewType shifts wrapped types up by one, and
        // here they are shifted back, so wrapped type 0 arrives as 1 and is passed on as 0.
        if (viewType == 0) {
            View itemLayoutView = LayoutInflater.from(context)
                    .inflate(de.seltato.tvnow.R.layout.item_mosaic_section, parent, false);

            return new SectionViewHolder(itemLayoutView);
        }
        return wrappedAdapter.onCreateViewHolder(parent, --viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSectionHeader(position)) {
            ((SectionViewHolder) holder).sectionTitleTextView.setText(sections.get(position).title);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams());
            // Only the first header gets top padding; headers within the last spanCount positions
            // skip the explicit margin reset.
            if ( position == 0 ) {
                params.setMargins(0, sectionPadding, 0, 0);
            }
            else if ( position <= getItemCount() - 1 - spanCount) {
                params.setMargins(0, 0, 0, 0);
            }
            holder.itemView.setLayoutParams(params);

        } else {
            // The wrapped adapter binds the holder it created, with the position minus the headers
            // before it.
            wrappedAdapter.onBindViewHolder(holder, getWrappedPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? 0 : wrappedAdapter.getItemViewType(getWrappedPosition(position)) + 1;
    }

    @Override
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by section index: the first header gets
        // MAX_VALUE, the second MAX_VALUE - 1.
        return isSectionHeader(position) ?
                Integer.MAX_VALUE - sections.indexOfKey(position) :
                wrappedAdapter.getItemId(getWrappedPosition(position));
    }

    @Override
    public int getItemCount() {
        // Example: 10 wrapped items and 3 sections give 13 rows.
        return hasItems ? // append section count if we have items
                wrappedAdapter.getItemCount() + sections.size() :
                0; // no items in wrapped adapter -> 0
    }

    public String getBubbleText(int pos) {
        String bubble = "-";
        // Walks the headers from the last combined position back and returns the first at or
        // before pos, the section pos falls in; with headers at 0 and 5, pos 7 gives the second
        // title and a pos before every header gives "-".
        for (int i = sections.size() - 1; i >= 0; i--) {
            Section section = sections.valueAt(i);
            if (section.adjustedPosition <= pos) {
                Timber.d("getTextToShowInBubble: title: " + section.getTitle().toString(), new Object[0]);
                return section.getTitle().toString();
            }
        }
        return bubble;
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled through the generated ViewBinding class when ButterKnife.bind runs, which is why
         * the field is not private.
         */
        @BindView(de.seltato.everest.R.id.section_text)
        TextView sectionTitleTextView;


        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class Section {

        /**
         * Position of the header in the combined list, set by setSections and 0 until then.
         */
        int adjustedPosition;
        CharSequence title;
        /**
         * Index in the wrapped adapter before which this header is inserted.
         */
        public int sourcePosition;

        public Section(CharSequence title, int sourcePosition) {
            this.title = title;
            this.sourcePosition = sourcePosition;
        }


        public CharSequence getTitle() {
            return title;
        }

    }

    public void setSections(List<Section> sections) {
        if (sections == null) {
            return;
        }

        // Sections must come in ascending source order, since each header pushes the later ones
        // down by one: sources 0 and 4 give headers at 0 and 5, and sources 4 and 4 give two
        // headers in a row at 4 and 5. A null list changes nothing and notifies nothing.
        this.sections.clear();
        int offset = 0; // offset positions for the headers we're adding
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            section.adjustedPosition = section.sourcePosition + offset;
            this.sections.append(section.adjustedPosition, section);
            offset++;
        }
        notifyDataSetChanged();
    }

    /**
     * Counts the headers at or before position, walking keys in ascending order and stopping at
     * the first later one; with headers at 0 and 5, position 7 maps to 7 - 2 = 5, and a header
     * maps to -1.
     */
    public int getWrappedPosition(int position) {
        if (isSectionHeader(position)) {
            return -1;
        }
        int offset = 0; // offset for all section headers before the given position
        for (int i = 0; i < sections.size(); i++) {
            if (sections.valueAt(i).adjustedPosition <= position) {
                offset--;
            } else {
                break;
            }
        }
        return position + offset;
    }

    public int getSectionStartPosition(int sectionIndex) {
        int position = 0;
        if (sectionIndex < sections.size()) {
            // Returns the row just before the section's header, clamped to 0; a header at 5 gives
            // 4, and an index past the last section gives 0.
            position = sections.valueAt(sectionIndex).adjustedPosition - 1;
        }
        return position < 0 ? 0 : position;
    }

    public int getSectionOffset(int sectionIndex){
        int position = 0;
        if (sectionIndex < sections.size()) {
            // The source position, which is the number of wrapped items before this section.
            position = sections.valueAt(sectionIndex).sourcePosition;
        }
        return position < 0 ? 0 : position;
    }

    public String getSectionTitleBefore(int position) {
        for (int i = sections.size() - 1; i >= 0; i--) {
            // Compares source positions, not combined ones, and strictly less, so a section
            // starting exactly at position is skipped; with none before it the result is null.
            if (sections.valueAt(i).sourcePosition < position) {
                return sections.valueAt(i).getTitle().toString();
            }
        }
        return null;
    }

    public int getSectionIndexFor(int position) {
        // With sections at sources 0, 4 and 9, position 4 gives 0, position 5 gives 1 and position
        // 10 gives 2; with no sections the result is -1.
        for (int i = 0; i < sections.size() - 1; i++) {
            if (sections.valueAt(i + 1).sourcePosition >= position) {
                return i;
            }
        }
        return sections.size() - 1;
    }

    public int getSectionCount() {
        return sections.size();
    }

    public boolean isSectionHeader(int position) {
        // Headers are found by their combined position, the key under which setSections stored
        // them.
        return sections.get(position) != null;
    }
}
