/*
 * Checks how SectioningAdapter maps flat adapter positions onto sections that may have headers,
 * footers and items. The anonymous subclass defines three sections. The test walks all six
 * positions and checks the section and row kind of each, an item's index within its section, and
 * the first position of a section.
 */
package cn.lorrato.jianloulepai.ui.stickyheaders;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectioningAdapterTest {

    /** Sections: header + 2 items; header + footer, no items; 1 item alone. */
    private final SectioningAdapter adapter = new SectioningAdapter() {
        // Item counts per section, indexed by section number.
        final int[] items = {2, 0, 1};

        @Override public int getNumberOfSections() { return 3; }
        @Override public int getNumberOfItemsInSection(int s) { return items[s]; }
        @Override public boolean doesSectionHaveHeader(int s) { return s < 2; }
        @Override public boolean doesSectionHaveFooter(int s) { return s == 1; }
        // The test only asks about positions, so no views are made and the factories can return
        // null.
        @Override public ItemViewHolder onCreateItemViewHolder(ViewGroup p, int t) { return null; }
        @Override public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup p, int t) { return null; }
        @Override public void onBindItemViewHolder(ItemViewHolder h, int s, int i, int t) { }
        @Override public void onBindHeaderViewHolder(HeaderViewHolder h, int s, int t) { }
    };

    @Test
    public void adapterPositionsMapToSectionsRowKindsAndItemIndexes() {
        // Section 0 takes a header plus 2 items (3 rows), section 1 a header plus a footer (2),
        // and section 2 one item (1), which makes 6 in all.
        assertEquals(6, adapter.getItemCount());
        int[] sections = {0, 0, 0, 1, 1, 2};
        int[] types = {SectioningAdapter.TYPE_HEADER, SectioningAdapter.TYPE_ITEM, SectioningAdapter.TYPE_ITEM,
                SectioningAdapter.TYPE_HEADER, SectioningAdapter.TYPE_FOOTER, SectioningAdapter.TYPE_ITEM};
        for (int p = 0; p < 6; p++) {
            assertEquals("section of " + p, sections[p], adapter.getSectionForAdapterPosition(p));
            assertEquals("type of " + p, types[p], adapter.getItemViewType(p));
        }
        // Position 2 is the second item of section 0, because the header takes position 0, so its
        // item index is 1.
        assertEquals(1, adapter.getPositionOfItemInSection(0, 2));
        assertEquals(0, adapter.getPositionOfItemInSection(2, 5));
        // Section 1 starts after section 0's three rows.
        assertEquals(3, adapter.getAdapterPositionForSection(1));
        // One past the last position belongs to no section and gives -1.
        assertEquals(-1, adapter.getSectionForAdapterPosition(6));
    }
}
