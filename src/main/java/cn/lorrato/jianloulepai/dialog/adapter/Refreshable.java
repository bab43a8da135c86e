/*
 * Operations for clearing, replacing, appending to, adding to and index-deleting an untyped data
 * list.
 */
package cn.lorrato.jianloulepai.dialog.adapter;

import java.util.List;

public interface Refreshable {
    void clear();

    void refresh(List datas);

    void addAll(List datas);

    void add(Object data);

    void delete(int index);
}
