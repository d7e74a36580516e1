package com.ralnoren.library.presenter;

public interface IBasePresenter {

    /**
     * Ends the presenter's requests and drops its view; called when the view goes away.
     */
    void release();
}
