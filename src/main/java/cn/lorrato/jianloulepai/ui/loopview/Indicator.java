/*
 * Callbacks through which a looping pager tells a page indicator its page count, the selected
 * page, swipe progress and teardown.
 */
package cn.lorrato.jianloulepai.ui.loopview;

public interface Indicator {
    int DIRECTION_IDLE = 0;
    int DIRECTION_LEFT = 1;
    int DIRECTION_RIGHT = 2;

    void onAttach();

    void onCreate(int pageCount);

    void onSelect(int index);

    void onScroll(int index, int direction, float offset);

    void onDestroy();

    void onDetach();
}
