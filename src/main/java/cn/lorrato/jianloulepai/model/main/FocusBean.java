/*
 * Wraps a SeasonFocusBean list; the no-arg constructor leaves it null until setList.
 */
package cn.lorrato.jianloulepai.model.main;

import cn.lorrato.jianloulepai.model.SeasonFocusBean;

import java.util.ArrayList;

public class FocusBean {
    ArrayList<SeasonFocusBean> list;

    public FocusBean(ArrayList<SeasonFocusBean> list) {
        this.list = list;
    }

    public FocusBean() {
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<SeasonFocusBean> getList() {
        return list;
    }

    public void setList(ArrayList<SeasonFocusBean> list) {
        this.list = list;
    }
}
