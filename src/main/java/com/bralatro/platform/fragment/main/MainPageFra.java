/*
 * Hosts the home page tabs. processLogic asks for storage write permission, registers for EventBus
 * and loads the navigation list. On success, getNavi turns the navigation names into indicator
 * titles, creates one child fragment per title inside a ViewPager, and keeps the response in the
 * static naviBean. selectTab uses naviBean to bound tab requests from EventBus. A failed load
 * shows an error view that retries when tapped.
 */
package com.bralatro.platform.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnoren.library.base.BaseFragment;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.MyFragmentPaperStateAdapter;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsClassificationAct;
import com.bralatro.platform.activity.MyMessageAct;
import com.bralatro.platform.activity.SearchAct;
import com.bralatro.platform.activity.event.SelectTabEvent;
import com.bralatro.platform.bean.NaviBean;
import com.bralatro.platform.fragment.MainpSub1Fra;
import com.bralatro.platform.fragment.MainpSub2Fra;
import com.bralatro.platform.fragment.MainpSub3Fra;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.Indicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainPageFra extends BaseFragment {

    /**
     * Creates the fragment with empty arguments; nothing here reads them.
     */
    public static MainPageFra newInstance() {
        Bundle args = new Bundle();
        MainPageFra fragment = new MainPageFra();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_main_page;
    }

    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab titles taken from the navigation response; the fragment loop below makes one page per
     * title.
     */
    List<String> list = new ArrayList<>();
    @BindView(R.id.lly_err_view)
    LinearLayout llyErrView;

    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so the last successful response outlives this instance; selectTab reads it to check
     * positions.
     */
    public static NaviBean naviBean;

    @Override
    protected void processLogic() {
        // The permission request uses request code 1.
        ActivityCompat.requestPermissions(mActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        // Registered so selectTab receives SelectTabEvent posts.
        EventBus.getDefault().register(this);
        getNavi();
    }

    final void getNavi() {
        addSubscription(HttpManger.getApiCommon().getGetnavlisthtml()
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<NaviBean>() {
            @Override
            protected void onSuccess(NaviBean naviBean) {
                MainPageFra.naviBean = naviBean;
                // Null entries in the result are skipped, so there can be fewer titles than result
                // entries.
                for (int i = 0; i < (null != naviBean.getResult() ? naviBean.getResult().size() : 0); i++) {
                    if (null != naviBean.getResult().get(i)) {
                        list.add(naviBean.getResult().get(i).getName());
                    }

                }
                // The indicator gets the same title list and ViewPager; the pager adapter is
                // attached after the fragments are built.
                Indicator.comRed(mContext, list, viewPager, indi, false);
                // The index picks the fragment class: 0 is MainpSub1Fra, 1 is MainpSub2Fra, and
                // every later index is MainpSub3Fra, each given its index. Four titles give
                // Sub1(0), Sub2(1), Sub3(2), Sub3(3).
                for (int i = 0; i < (null != list ? list.size() : 0); i++) {
                    if (i == 0) {
                        fragments.add(MainpSub1Fra.newInstance(i));
                    } else if (i == 1) {
                        fragments.add(MainpSub2Fra.newInstance(i));
                    } else {
                        fragments.add(MainpSub3Fra.newInstance(i));
                    }
                }
                MyFragmentPaperStateAdapter fragmentPaperStateAdapter = new MyFragmentPaperStateAdapter(getChildFragmentManager(), fragments);
                viewPager.setAdapter(fragmentPaperStateAdapter);
                // Keeps up to two pages on each side of the current page alive.
                viewPager.setOffscreenPageLimit(2);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // The error view reloads through getNavi when tapped and then hides itself.
                llyErrView.setVisibility(View.VISIBLE);
                llyErrView.setOnClickListener(view -> {
                    getNavi();
                    llyErrView.setVisibility(View.GONE);
                });
            }
        });
    }

    @Subscribe
    public void selectTab(SelectTabEvent selectTabEvent) {
        // Events that arrive before a successful load, or carry a position at or past the result
        // size, are ignored.
        if (null != naviBean && null != naviBean.getResult() && selectTabEvent.getPos() < naviBean.getResult().size()) {
            viewPager.setCurrentItem(selectTabEvent.getPos());
        }
    }

    @OnClick({R.id.lly_mess, R.id.lly_sear, R.id.lly_sear2})
    public void onViewClicked(View view) {
        // lly_mess opens messages, lly_sear opens search, and lly_sear2 opens goods
        // classification.
        switch (view.getId()) {
            case R.id.lly_mess:
                startActivity(new Intent(mContext, MyMessageAct.class));
                break;
            case R.id.lly_sear:
                startActivity(new Intent(mContext, SearchAct.class));
                break;
            case R.id.lly_sear2:
                startActivity(new Intent(mContext, GoodsClassificationAct.class));
                break;
        }
    }
}
