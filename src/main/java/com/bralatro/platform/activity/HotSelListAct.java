/*
 * Hot-sales ranking screen: loads the categories for the "id" extra and turns each one into a
 * GoodsListFra page in the ViewPager, a label in the MagicIndicator and an item in a four-column
 * popup grid. The three lists list, lisStr and popLis line up by index, so index n always means
 * the same category. bind and the popup's click listener keep the current page, the indicator and
 * the popup's selected item in step. initPop must run before any page change reaches
 * onPageSelected, since that handler uses adp.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.HotPopAdp;
import com.bralatro.platform.adapter.MyFragmentPaperAdapter;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.HotCategrBean;
import com.bralatro.platform.bean.SelectBean;
import com.bralatro.platform.fragment.GoodsListFra;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.ShowPopUp;
import com.bralatro.platform.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotSelListAct extends TitleLayoutAct {
  @BindView(R.id.indi)
  MagicIndicator indi;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.lly_title)
  LinearLayout llyTitle;
  @BindView(R.id.lly_expand)
  LinearLayout llyExpand;
  @BindView(R.id.lly_coll)
  LinearLayout llyColl;

  @Override protected int getContentId() { return R.layout.act_hot_sel_list; }

  @Override protected String setTvTitle() {
    // If the "title" extra is missing, string concatenation gives "null-热销榜".
    return getIntent().getStringExtra("title") + "-热销榜";
  }

  ArrayList<Fragment> list   = new ArrayList<>();
  List<String>        lisStr = new ArrayList<>();
  List<SelectBean>    popLis = new ArrayList<>();
  View                popview;
  HotPopAdp           adp;
  PopupWindow         popupWindow;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.transparencyBar(this);
    // The top padding equals the status bar height, so the title content sits below the bar made
    // transparent just above.
    llyTitle.setPadding(0, ScreenUtil.captureStausBarHeight(this), 0, 0);

    addSubscription(HttpManger.getApiCommon().getGoodslisthotcatehtml(getIntent().getStringExtra("id"))
        .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<HotCategrBean>() {
      @Override protected void onSuccess(HotCategrBean o) {
        // Clearing first means a repeated success rebuilds the pages instead of adding duplicates.
        lisStr.clear();
        list.clear();
        for (int i = 0; i < o.getResult().size(); i++) {
          lisStr.add(o.getResult().get(i).getName());
          list.add(GoodsListFra.newInstance("" + o.getResult().get(i).getId()));
        }

        viewPager.setAdapter(new MyFragmentPaperAdapter(getSupportFragmentManager(), list));
        // Keeps two pages on each side of the current one alive instead of the default one.
        viewPager.setOffscreenPageLimit(2);

        Indicator.initNotabTrangle(mContext, lisStr, indi, viewPager);
        llyExpand.setVisibility(View.VISIBLE);
        // bind forwards pager events to the indicator and keeps the popup selection in step with
        // the page.
        bind(indi, viewPager);
        // initPop must run after lisStr is filled, because the popup items are built from it.
        initPop();
        // The expand button gets its listener only after the categories have loaded.
        llyExpand.setOnClickListener(v -> showPop());
      }
    });
  }

  final void bind(MagicIndicator magicIndicator, ViewPager pager) {
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int i, float v, int i1) {
        magicIndicator.onPageScrolled(i, v, i1);
      }

      // Clears every popup item and then selects item i; popLis must have an entry per page. For
      // example, swiping to page 2 leaves only popLis[2] selected.
      @Override public void onPageSelected(int i) {
        magicIndicator.onPageSelected(i);
        for (int j = 0; j < popLis.size(); j++) {
          popLis.get(j).setSelect(false);
        }
        popLis.get(i).setSelect(true);
        adp.notifyDataSetChanged();
      }

      @Override public void onPageScrollStateChanged(int i) {
        magicIndicator.onPageScrollStateChanged(i);
      }
    });
  }

  final void initPop() {
    popLis.clear();
    // The popup content is inflated once here and reused by every showPop call.
    popview = View.inflate(this, R.layout.pop_rv, null);
    RecyclerView rv = popview.findViewById(R.id.rv);
    rv.setLayoutManager(new GridLayoutManager(this, 4));
    adp = new HotPopAdp();
    rv.setAdapter(adp);

    popLis.clear();
    for (int i = 0; i < lisStr.size(); i++) {
      popLis.add(new SelectBean(lisStr.get(i)));
      // Item 0 starts selected to match page 0, which the pager shows first.
      if (i == 0) {
        popLis.get(0).setSelect(true);
      }
    }
    adp.setNewData(popLis);

    adp.setOnItemClickListener((adapter, view1, position) -> {
      for (int i = 0; i < popLis.size(); i++) {
        popLis.get(i).setSelect(false);
      }
      // When position is already the current page, ViewPager fires no onPageSelected, so the
      // selection is also set here explicitly.
      viewPager.setCurrentItem(position);
      popLis.get(position).setSelect(true);
      adp.notifyDataSetChanged();
      // popupWindow is assigned by showPop; items can be clicked only while that popup is showing.
      popupWindow.dismiss();
    });
  }

  final void showPop() {
    // A new PopupWindow is built on each call from the same popview, with indi passed to
    // ShowPopUp.
    popupWindow = ShowPopUp.show(mContext, popview, indi);
    // llyColl is visible only while the popup is open and is hidden again when it is dismissed.
    popupWindow.setOnDismissListener(() -> llyColl.setVisibility(View.GONE));
    llyColl.setVisibility(View.VISIBLE);
  }
}
