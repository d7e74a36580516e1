/*
 * Shows the shell account screen. A header holds balances loaded from one request, and a
 * two-column grid below it lists items loaded page by page. getOtherData() fills the header, sets
 * up its tap targets and then calls getData() for the list page at mCurrentIndex. getData()
 * reports its result through miv: success, no data or failure. Grid items open goods details, or
 * build share data and show a bottom share dialog. The dialog is created once in onCreate and
 * reused for every share.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.CartMayLikeAdp;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.CartMayLikeBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.bean.ShellDataBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;

public class BeikeAccountAct extends TitleLayoutActWithRefrash<CartMayLikeBean.ResultBean, CartMayLikeAdp> {
    LinearLayout llyCanGet;
    LinearLayout llyCanUse;
    LinearLayout llJilu;
    TextView tvUserShell;
    TextView tvAccEnty;
    TextView tvAcc;
    TextView tvRedEnvelopes;
    /**
     * Lets onResume skip the first resume, then reload the header on every later one.
     */
    private boolean firstIn = true;

    @Override
    protected String setTvTitle() {
        return "贝壳账户";
    }

    @Override
    protected String setRightTv() {
        return "贝壳攻略";
    }

    @Override
    protected void rightTvClick() {
        startActivity(new Intent(this, CommonWebAct.class).putExtra("type", 2));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ShowDialog instance and the dialog it builds are kept so the share branch in
        // onItemChildClick can fill and reuse them.
        showDialog = new ShowDialog();
        baseBottomDialog = showDialog.showShareDia(0, getSupportFragmentManager(), mContext);
    }

    @Override
    protected CartMayLikeAdp initAdapter() {
        // Gives the list a grey background behind the grid cards.
        mRv.setBackgroundResource(R.color.lineGrey2);
        return new CartMayLikeAdp(0);
    }

    @Override
    protected boolean isImmediaGetLoadMoreDta() {
        // The list is not fetched by itself. getData() is called from the success handler in
        // getOtherData.
        return false;
    }

    @Override
    protected void getOtherData() {
        // User id and token fall back to "-1" when they are not stored in preferences.
        addSubscription(HttpManger.getApiCommon().getShelldatahtml(PreferenceUtil.getString("user_id", "-1"), PreferenceUtil.getString("user_token", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<ShellDataBean>() {
            @Override
            protected void onSuccess(ShellDataBean dataBean) {
                // These views come from setHeaderView, so the header must be inflated before this
                // response arrives.
                tvAcc.setText(dataBean.getResult().getAccount());
                tvAccEnty.setText(dataBean.getResult().getAccount_entry());
                // The red envelope amount is shown with a "¥" prefix. The other three values are
                // shown as the server sends them.
                tvRedEnvelopes.setText("¥" + dataBean.getResult().getRed_envelopes());
                tvUserShell.setText(dataBean.getResult().getUser_shell());
                // Listeners are set again on every success so each one carries the latest
                // dataBean. "num" passes the usable or pending count, and the type extra picks the
                // tab: "0", "1" or "2".
                llyCanUse.setOnClickListener(view -> {
                    startActivity(new Intent(mContext, MyBeikeAct.class).putExtra("num", dataBean.getResult().getUser_shell()).putExtra(MyBeikeAct.type, "0"));
                });
                llyCanGet.setOnClickListener(view -> {
                    startActivity(new Intent(mContext, MyBeikeAct.class).putExtra("num", dataBean.getResult().getAccount_entry()).putExtra(MyBeikeAct.type, "1"));
                });
                llJilu.setOnClickListener(view -> {
                    startActivity(new Intent(mContext, MyBeikeAct.class).putExtra(MyBeikeAct.type, "2"));
                });
                // Requests the list only after the header succeeds, so a failed header request
                // leaves the list unrequested.
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        // The page index is sent as a string; mCurrentIndex is maintained by the base class.
        addSubscription(HttpManger.getApiCommon().getEverybodysellinghtml(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<CartMayLikeBean>() {
            @Override
            protected void onSuccess(CartMayLikeBean cartMayLikeBean) {
                miv.getListDataSuc(cartMayLikeBean.getResult());
            }

            @Override
            protected void onNoData(String noData) {
                super.onNoData(noData);
                // Both onNoData and onFail run the base handling first, then tell the list view
                // how the load ended.
                miv.getListNoData();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                miv.getListDataEor();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On first entry the header is fetched by the base setup. On any later return, for example
        // back from MyBeikeAct, the header and the list reload.
        if (!firstIn) {
            getOtherData();
        }
        firstIn = false;
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two items per row.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_beike_acc;
    }

    @Override
    protected int getContentId() {
        return R.layout.act_buy_together;
    }

    @Override
    protected void setHeaderView(View headerView) {
        // Header views are looked up by id here rather than bound, because they live in the
        // inflated header layout, not in the activity content.
        tvAcc = headerView.findViewById(R.id.tv_acc);
        tvUserShell = headerView.findViewById(R.id.tv_user_shell);
        tvAccEnty = headerView.findViewById(R.id.tv_acc_enty);
        tvRedEnvelopes = headerView.findViewById(R.id.tv_red_envelopes);
        llyCanGet = headerView.findViewById(R.id.lly_can_get);
        llyCanUse = headerView.findViewById(R.id.lly_can_use);
        llJilu = headerView.findViewById(R.id.ll_jilu);
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item:
                startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("type","0")
                        .putExtra("id", getItemDataByPosition(position).getGoods_id() + ""));
                break;
            case R.id.img_like_share:
                CartMayLikeBean.ResultBean item = getItemDataByPosition(position);
                // Skips the share when there is no item at this position.
                if (item == null) {
                    return;
                }
                // The progress indicator stays up while the share image downloads and is dismissed
                // in the bitmap callback after the dialog is shown.
                progress.show();

                Url2Bitm url2Bitm = new Url2Bitm();
                // Everything below runs only once the share image has loaded as a bitmap.
                url2Bitm.returnBitMap(item.getShareinfo().getShare_img()).setGetBmListener(bitmap -> {
                    ShareDataBean shareDataBean = new ShareDataBean();
                    shareDataBean.setShareUrl(item.getShareinfo().getShare_url());
                    // The price gets a "¥" prefix, in the same way as the header's red envelope
                    // amount.
                    shareDataBean.setGoodsPrice("¥" + item.getShop_price());
                    shareDataBean.setGoodsName(item.getGoods_name());
                    shareDataBean.setDes(item.getShareinfo().getShare_describe());
                    shareDataBean.setTitle(item.getShareinfo().getShare_title());

                    shareDataBean.setLabelTitle(item.getShareinfo().getImg_title_label());
                    shareDataBean.setImgUrl(item.getShareinfo().getShare_img());
                    shareDataBean.setLabel1(item.getShareinfo().getImg_label());
                    shareDataBean.setLabel2(item.getShareinfo().getImg_time_text());
                    // The share data must be set before show() so the reused dialog shows this
                    // item rather than an earlier one.
                    showDialog.setShareData(bitmap,shareDataBean);
                    baseBottomDialog.show(getSupportFragmentManager());
                    progress.dismiss();
                });
                break;
            default:
                break;
        }

    }
}
