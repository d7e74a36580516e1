/*
 * Declares a presenter contract with two banner-loading calls and an empty view interface.
 */
package com.bralatro.platform.contract;

import com.ralnoren.library.presenter.IBasePresenter;

public interface BannerContract {

    interface IBannerPresenter extends IBasePresenter {

        public void getSignBanner();

        public void getRechargeBanner();

    }

    interface IBannerView {


    }
}
