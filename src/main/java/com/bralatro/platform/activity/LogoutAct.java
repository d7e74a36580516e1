/*
 * Runs the first step of account cancellation: on open it shows a confirmation dialog, then loads
 * the cancellation reasons from the server into a single-choice list. selectPos is the state
 * shared by the list's click handler, setBtnAlpha and the confirm button, with -1 meaning nothing
 * is chosen. The confirm button only gets a click listener once the reasons have loaded. Its click
 * then passes the agreement URL and the chosen reason to LogoutAgreementAct.
 */
package com.bralatro.platform.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.LogoutAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.LogoutReasonBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.ShowDialog;

public class LogoutAct extends TitleLayoutAct {
    @BindView(R.id.rv_logout)
    RecyclerView rvLogout;
    @BindView(R.id.tv_logout_confirm)
    TextView tvLogout;
    LogoutAdp logoutAdp;
    /**
     * Index of the single chosen row in the loaded reason list, or -1 when no row is chosen.
     */
    int selectPos = -1;
    private View viewDialog;
    private Dialog dialogLogout;

    @Override
    protected void initView() {
        super.initView();
        dialogShow();
        initData();
    }


    /**
     * 特殊弹框
     */
    private void dialogShow() {
        // The dialog's logout button only dismisses it, so the user can go on to choose a reason.
        // Its cancel button dismisses it and also calls AppManager's finishActivity, which leaves
        // the flow.
        viewDialog = View.inflate(mContext, R.layout.dia_logout, null);
        dialogLogout = ShowDialog.showFillWxD(this, viewDialog);
        dialogLogout.show();
        viewDialog.findViewById(R.id.tv_dia_logout_logout).setOnClickListener(v -> {
            dialogLogout.dismiss();
        });
        viewDialog.findViewById(R.id.tv_dia_logout_cancel).setOnClickListener(v -> {
            dialogLogout.dismiss();
            AppManager.getAppManager().finishActivity();
        });
        // The confirm button starts dimmed (101 of 255) because nothing is chosen yet; setBtnAlpha
        // changes this after each row tap.
        tvLogout.getBackground().setAlpha(101);//0~255透明度值
    }

    private void initData() {
        logoutAdp = new LogoutAdp();
        rvLogout.setLayoutManager(new LinearLayoutManager(mContext));
        rvLogout.setAdapter(logoutAdp);
        addSubscription(HttpManger.getApiCommon()
                        .getLogoutInfo()
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseHandleObserver2<LogoutReasonBean>() {
                    @Override
                    protected void onSuccess(LogoutReasonBean bean) {
                        logoutAdp.setNewData(bean.getResult().getReason());
                        // This listener is set inside onSuccess so it can read bean, so taps on
                        // the button do nothing until the request succeeds. The chosen reason is
                        // looked up by selectPos in the same list the adapter shows.
                        tvLogout.setOnClickListener(v -> {
                            if (selectPos == -1) {
                                ToastUtil.show("请选择注销原因");
                            } else {
                                startActivity(new Intent(mContext, LogoutAgreementAct.class)
                                        .putExtra("url", bean.getResult().getXieyi())
                                        .putExtra("reason", bean.getResult().getReason().get(selectPos))
                                );
                                AppManager.getAppManager().finishActivity();
                            }
                        });
                    }
                });
        logoutAdp.bindToRecyclerView(rvLogout);
        logoutAdp.setOnItemClickListener((adapter, view, position) -> {
            ImageView img = (ImageView) adapter.getViewByPosition(position, R.id.img_item_logout);
            // Tapping the chosen row toggles its icon and clears selectPos when the icon turns
            // off. For example, with selectPos 2, tapping row 2 turns the icon off, sets selectPos
            // to -1 and dims the button. Tapping another row clears the old row's icon, then
            // selects the new row: with selectPos 2, tapping row 0 turns row 2 off and sets
            // selectPos to 0.
            if (selectPos == position) {
                img.setSelected(!img.isSelected());
                if (!img.isSelected()) {
                    selectPos = -1;
                }
            } else {
                if (selectPos != -1) {
                    ImageView img2 = (ImageView) adapter.getViewByPosition(selectPos, R.id.img_item_logout);
                    // The old row's icon is only touched when getViewByPosition finds its view;
                    // selectPos moves to the new row either way.
                    if (img2 != null) {
                        img2.setSelected(false);
                    }
                    selectPos = -1;
                }
                selectPos = position;
                img.setSelected(true);
            }
            setBtnAlpha();
        });
    }

    /**
     * The button is fully opaque (255) when a reason is chosen and dimmed (101) when selectPos is
     * -1.
     */
    private void setBtnAlpha() {
        if (selectPos == -1) {
            tvLogout.getBackground().setAlpha(101);//0~255透明度值
        } else {
            tvLogout.getBackground().setAlpha(255);//0~255透明度值
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.act_logout;
    }

    @Override
    protected String setTvTitle() {
        return "账户注销";
    }
}
