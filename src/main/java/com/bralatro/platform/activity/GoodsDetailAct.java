/*
 * Shows a goods page as two swipeable tabs: a GoodsDetailFra2 built from the "type" and "id"
 * extras, and a GoodsCommentFra for the same id. The second tab is titled 素材 for store owners
 * (MainActivity.isStoreer) and 评价 otherwise, but it holds the comment fragment in both cases. A
 * share bottom dialog is prepared in onCreate and released in onDestroy. Back presses go to the
 * detail fragment first.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralatro.platform.R;
import com.bralatro.platform.adapter.MyFragmentPaperAdapter;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.fragment.GoodsCommentFra;
import com.bralatro.platform.fragment.GoodsDetailFra2;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * product details
 */

public class GoodsDetailAct extends TitleLayoutAct {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indi)
    MagicIndicator indi;
    /**
     * The intent extra key for the detail type, read when the detail fragment is created.
     */
    public static final String type = "type";
    @BindView(R.id.cart_num)
    public TextView cartNum;
    public BaseBottomDialog baseBottomDialog;
    public ShowDialog showDialog;
    GoodsDetailFra2 goodsDetailFra;
    @BindView(R.id.iv_uhjw)
    public ImageView ivUhjw;
    @BindView(R.id.tv_uhjw)
    public TextView tvUhjw;
    @BindView(R.id.bottom_tv1)
    public TextView bottomTv1;
    @BindView(R.id.bottom_tv2)
    public TextView bottomTv2;
    @BindView(R.id.lly_uhjw)
    public LinearLayout llyUhjw;
    @BindView(R.id.lly_goods_detail_customer)
    LinearLayout layoutCustomer;
    @BindView(R.id.lly_to_cart)
    public LinearLayout llyToCart;
    @BindView(R.id.lly_share)
    public LinearLayout llyShare;
    @Override
    protected int getContentId() {
        return R.layout.act_goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDialog = new ShowDialog();
        // The ShowDialog instance is kept in a field so onDestroy can release what it created
        // here.
        baseBottomDialog = showDialog.showShareDia(0, getSupportFragmentManager(), mContext);
        StatusBarUtil.transparencyBar(this);//透明状态栏
        StatusBarUtil.StatusBarLightModeAndTrasp(this);

        List<String> titleList = new ArrayList<>();
        titleList.add("商品");
        // Only the tab title depends on the store-owner flag; the fragment list below is the same
        // for both.
        if (MainActivity.isStoreer) {
            titleList.add("素材");
        } else {
            titleList.add("评价");
        }

        Indicator.comRed(mContext, titleList, viewPager, indi, true);
        ArrayList<Fragment> fras = new ArrayList<>();
        // Kept in a field because onBackPressed asks this fragment first.
        goodsDetailFra = GoodsDetailFra2.newInstance(getIntent().getStringExtra(type), getIntent().getStringExtra("id"));
        fras.add(goodsDetailFra);
        fras.add(GoodsCommentFra.newInstance(getIntent().getStringExtra("id")));

        MyFragmentPaperAdapter adapter = new MyFragmentPaperAdapter(getSupportFragmentManager(), fras);
        viewPager.setAdapter(adapter);
        // The badge becomes visible only when a nonzero cart count is stored; otherwise the view
        // keeps its layout visibility.
        if (PreferenceUtil.getInt("cartNum", 0) != 0) {
            cartNum.setText(PreferenceUtil.getInt("cartNum", 0) + "");
            cartNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // When the fragment reports it handled back, the activity stays open; otherwise it
        // finishes directly rather than calling super.
        if (goodsDetailFra.onBackPressed()) {
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        showDialog.release();
    }


    /**
     * The top cart button opens the cart screen.
     */
    @OnClick(R.id.lly_top_cart)
    public void onViewClicked() {
        startActivity(new Intent(this,CartAct.class));
    }
}
