/*
 * Builds the "friends are buying" screen from one request: in initView it asks for the
 * friends-buying classes of the stored user id. When the answer arrives, each class becomes one
 * tab: its name is an indicator title and its id is the argument of a SoicalHotSellFra page. The
 * pager and indicator stay empty until that answer comes back.
 */
package com.bralatro.platform.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.MyFragmentPaperAdapter;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.HotCategrBean;
import com.bralatro.platform.fragment.SoicalHotSellFra;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 好友在买: one SoicalHotSellFra tab per class from getGetcommunityfriendsbuyclasshtml.
 */
public class SocialFriendsSellAct extends TitleLayoutAct {

    @Override
    protected int getContentId() {
        // Same tab layout as HuDsMessAct: indi above view_pager.
        return R.layout.act_brands_hai_gou;
    }

    @Override
    protected String setTvTitle() {
        return "好友在买";
    }

    @Override
    protected void initView() {
        super.initView();
        ViewPager viewPager = findViewById(R.id.view_pager);
        MagicIndicator indi = findViewById(R.id.indi);
        // When no "user_id" is stored, the request is sent with "-1".
        addSubscription(HttpManger.getApiCommon().getGetcommunityfriendsbuyclasshtml(PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<HotCategrBean>() {
            @Override
            protected void onSuccess(HotCategrBean bean) {
                List<String> titles = new ArrayList<>();
                ArrayList<Fragment> fras = new ArrayList<>();
                // titles and fras are filled in the same loop, so title i always belongs to page
                // i. An empty result list gives a pager with zero pages.
                for (int i = 0; i < bean.getResult().size(); i++) {
                    titles.add(bean.getResult().get(i).getName());
                    // The numeric id becomes a String by joining it to "", so id 7 is passed as
                    // "7".
                    fras.add(SoicalHotSellFra.newInstance("" + bean.getResult().get(i).getId()));
                }
                // The adapter gets the finished list at once, and the indicator is attached to
                // this pager right after.
                viewPager.setAdapter(new MyFragmentPaperAdapter(getSupportFragmentManager(), fras));
                Indicator.comRed(mContext, titles, viewPager, indi, true);
            }
        });
    }
}
