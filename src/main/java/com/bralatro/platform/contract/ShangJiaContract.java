/*
 * The view callbacks report two item actions by list position, and the presenter interface adds
 * nothing.
 */
package com.bralatro.platform.contract;

import com.ralnoren.library.presenter.IBasePresenter;

public interface ShangJiaContract {

    interface IShnagJiaView {
        void shangJiaSuc(int position);

        void xiaJiaSuc(int position);
    }

    interface IShnagJiaPresenter extends IBasePresenter {
    }

}
