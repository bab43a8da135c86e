package cn.lorrato.jianloulepai.ui.flowtag;

import java.util.List;

/**
 * Hears a tag being picked in a FlowTagLayout; selectedList holds the adapter positions of the
 * selected tags.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
