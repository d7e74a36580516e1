package com.ralnoren.library.iView;

import java.util.List;

/**
 * A paged list screen: BaseLoadMoreObserver (or the screen's own observer) ends every page request
 * in exactly one of these three calls.
 */
public interface IRefreshBaseView {

    /**
     * A page arrived; the first page replaces the list, later ones are appended.
     */
    void getListDataSuc(List list);

    /**
     * The request failed.
     */
    void getListDataEor();

    /**
     * The server has no (more) data.
     */
    void getListNoData();
}
