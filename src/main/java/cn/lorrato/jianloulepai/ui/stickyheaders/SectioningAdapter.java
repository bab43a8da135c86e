package cn.lorrato.jianloulepai.ui.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView adapter over sections. Each section lays out as an optional header row, its items,
 * then an optional footer row, one section after another; the subclass only answers the counts and
 * makes and binds the rows, and this class maps adapter positions to sections and items.
 * Positions are worked out from the counts on every call, so after the data changes
 * notifyAllSectionsDataSetChanged is all that is needed.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    public abstract boolean doesSectionHaveFooter(int sectionIndex);

    /**
     * The app has one kind of item, header and footer, so the type handed to the create and bind
     * methods is always 0.
     */
    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType);

    /**
     * A section that has a footer but no footer of its own making gets an empty row.
     */
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        return new FooterViewHolder(new View(parent.getContext()));
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerType) {
    }

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    private int getSectionRowCount(int sectionIndex) {
        return (doesSectionHaveHeader(sectionIndex) ? 1 : 0) + getNumberOfItemsInSection(sectionIndex)
                + (doesSectionHaveFooter(sectionIndex) ? 1 : 0);
    }

    /**
     * Adapter position of the section's first row (its header when it has one).
     */
    public int getAdapterPositionForSection(int sectionIndex) {
        int position = 0;
        for (int s = 0; s < sectionIndex; s++) {
            position += getSectionRowCount(s);
        }
        return position;
    }

    /**
     * The section holding the row at adapterPosition, or -1 past the last row.
     */
    public int getSectionForAdapterPosition(int adapterPosition) {
        int start = 0;
        for (int s = 0; s < getNumberOfSections(); s++) {
            start += getSectionRowCount(s);
            if (adapterPosition < start) {
                return s;
            }
        }
        return -1;
    }

    /**
     * Index among its section's items of the item row at adapterPosition.
     */
    public int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        return adapterPosition - getAdapterPositionForSection(sectionIndex)
                - (doesSectionHaveHeader(sectionIndex) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        return getAdapterPositionForSection(getNumberOfSections());
    }

    @Override
    public int getItemViewType(int position) {
        int section = getSectionForAdapterPosition(position);
        int start = getAdapterPositionForSection(section);
        if (doesSectionHaveHeader(section) && position == start) {
            return TYPE_HEADER;
        }
        if (doesSectionHaveFooter(section) && position == start + getSectionRowCount(section) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, 0);
            default:
                return onCreateItemViewHolder(parent, 0);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int section = getSectionForAdapterPosition(position);
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, section, 0);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, section, 0);
                break;
            default:
                onBindItemViewHolder((ItemViewHolder) holder, section,
                        getPositionOfItemInSection(section, position), 0);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
