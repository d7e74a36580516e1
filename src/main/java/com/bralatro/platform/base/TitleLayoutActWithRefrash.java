/*
 * The same title-bar and share setup as TitleLayoutAct, for a refreshable list activity, run from
 * initViewww instead of onCreate. The hooks setTvTitle, setRightIv, setRightTv and getUrlPos are
 * called there, so overrides must work at that point. Sharing accepts two icons, fills the dialog
 * before showing it, and falls back to a fixed URL when the index is past the end of the list.
 * Subclasses provide the list adapter.
 */
package com.bralatro.platform.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.tool.device.SDKUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.base.RefreshQuickActivity;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.kprogresshud.KProgressHUD;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.ShareUrlBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;

import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

public abstract class TitleLayoutActWithRefrash<D, E extends BaseQuickAdapter<D, BaseViewHolder>> extends RefreshQuickActivity<D, E> {

    protected LinearLayout llyback;
    protected TextView tvtitle;
    public FrameLayout flRight;
    protected ImageView righIv;
    protected TextView rightv;
    protected BaseBottomDialog baseBottomDialog;
    protected ShowDialog showDialog;
    public KProgressHUD progress;
    protected Map<String, Object> shareData;

    @Override
    public void initViewww() {
        // Lookups below run after super.initViewww, which is where the refresh base does its own
        // setup.
        super.initViewww();
        llyback = findViewById(R.id.lly_back);
        flRight = findViewById(R.id.fl_right);
        progress = KProgressHUD.create(mContext)
                .setSize(65, 65)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        if (setTvTitle() != null) {
            tvtitle = findViewById(R.id.tv_title);
            tvtitle.setText(setTvTitle());
        }
        // -1 means no right icon; the share dialog is built only in the other case.
        if (setRightIv() != -1) {
            showDialog = new ShowDialog();
            baseBottomDialog = showDialog.showShareDia(2, getSupportFragmentManager(), mContext);
            righIv = findViewById(R.id.iv_right);
            righIv.setVisibility(View.VISIBLE);
            righIv.setImageResource(setRightIv());
            flRight.setOnClickListener(v -> rightIvClick());
        }
        // Set after the icon listener, so when both exist the text click wins on flRight.
        if (setRightTv() != null) {
            rightv = findViewById(R.id.right_tv);
            rightv.setVisibility(View.VISIBLE);
            rightv.setText(setRightTv());
            flRight.setOnClickListener(v -> rightTvClick());
        }
        if (llyback != null) {
            llyback.setOnClickListener(v -> AppManager.getAppManager().finishActivity());
        }
        //透明状态栏占位
        if (findViewById(R.id.view_status_bar) != null) {
            View statusBar = findViewById(R.id.view_status_bar);
            statusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.captureStausBarHeight(this)));
            if (!SDKUtil.haveMarshmallow23()) {
                statusBar.setBackgroundColor(Color.parseColor("#757575"));
            }

        }
    }

    protected void rightIvClick() {
        // Either the black or the white share icon starts sharing.
        if (setRightIv() == R.mipmap.share_black || setRightIv() == R.drawable.btn_share_white) {
            int pos = getUrlPos();
            addSubscription(HttpManger.getApiCommon().getGetshareurlhtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper())
                    , new BaseHandleObserver2<ShareUrlBean>() {
                        @Override
                        protected void onSuccess(ShareUrlBean shareUrlBean) {
                            String shareTile = "";
                            String shareDesc = "";
                            Bitmap shareBitm = null;
                            if (shareData != null) {
                                shareTile = (String) shareData.get("shareTitle");
                                shareDesc = (String) shareData.get("shareDesc");
                                shareBitm = (Bitmap) shareData.get("shareBitmap");
                            }
                            // Unlike TitleLayoutAct, the bitmap is kept whatever the index, and an
                            // out-of-range index uses the fixed URL. For example, pos 3 with two
                            // URLs shares the bitmap with the fallback URL.
                            if (shareBitm != null) {
                                showDialog.setData(shareBitm, pos < shareUrlBean.getResult().size() ? shareUrlBean.getResult().get(pos) : "https://shop.example", shareDesc, shareTile, "", "", "");
                            } else {
                                showDialog.setData(pos < shareUrlBean.getResult().size() ? shareUrlBean.getResult().get(pos) : "https://shop.example", shareDesc, shareTile);
                            }
                            // Shown only after setData, so the dialog opens with its content in
                            // place.
                            baseBottomDialog.show(getSupportFragmentManager());
                        }
                    });

        }
    }

    protected void rightTvClick() {

    }

    /**
     * Reads straight from the adapter's data list; position must lie within it.
     */
    protected D getItemDataByPosition(int position) {
        return mAdapter.getData().get(position);
    }

    @Override
    protected abstract E initAdapter();

    protected int setRightIv() {
        return -1;
    }

    protected String setRightTv() {
        return null;
    }

    protected String setTvTitle() {
        return null;
    }

    protected int getUrlPos() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // showDialog is null when no right icon was set.
        if (showDialog != null) {
            showDialog.release();
        }
    }

}
