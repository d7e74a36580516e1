/*
 * Shows one after-sales request identified by the rec_id intent extra. A single detail request
 * fills the status, goods image, name and price, and the returned type and status codes then
 * decide what else happens. Depending on those codes the screen hides the cancel button, offers an
 * arbitration request, runs a minute-by-minute countdown, or passes the result on as a sticky
 * ReturnGoodsEvent and switches to another detail screen. Every request and the countdown go
 * through addSubscription with the same scheduler composition. In this class, cancelApply and
 * setTime are called only from the detail response handler.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.event.ReturnGoodsEvent;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.ShouhouDetailBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.AlertDialogUtils;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.TimeUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ShouhouDetailAct extends TitleLayoutAct {

    @BindView(R.id.tv_shouhou_detail_status)
    TextView tvStatus;
    @BindView(R.id.btn_shouhou_detail_cancel)
    SuperButton btnCancel;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.img_item_shouhou_detail)
    ImageView imgGoods;
    @BindView(R.id.tv_item_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_item_price)
    TextView tvPrice;
    @BindView(R.id.layout_shouhou_verify)
    LinearLayout layoutVerify;
    @BindView(R.id.layout_shouhou_detail)
    LinearLayout layoutTime;
    @BindView(R.id.tv_shouhou_detail_arbitrate)
    TextView tvArbitrate;
    /**
     * Request key for every call on this screen. It is set once in initView and is null if the
     * launching intent carried no rec_id extra.
     */
    String rec_id;

    @Override
    protected void initView() {
        super.initView();
        // The id must be read before the fetch below, because getShouhouDetail sends it together
        // with the stored user id, which is "-1" when none is stored.
        rec_id = getIntent().getStringExtra("rec_id");
        getShouhouDetail();
    }

    /**
     * 获取售后详情
     */
    private void getShouhouDetail() {
        // The detail is fetched once per initView. Later local changes, such as the arbitration
        // status text, are not re-read from the server.
        addSubscription(
                HttpManger.getApiCommon().returnGoodsDetail(PreferenceUtil.getString("user_id", "-1"), rec_id).
                        compose(RxUtils.rxSchedulerHelper()),
                new BaseHandleObserver2<ShouhouDetailBean>() {
                    @Override
                    protected void onSuccess(ShouhouDetailBean bean) {
                        tvStatus.setText(bean.getResult().getStatus_text());
                        Glide.with(mContext).load(bean.getResult().getGoods().getImg()).into(imgGoods);
                        tvGoodsName.setText(bean.getResult().getGoods().getGoods_name());
                        tvPrice.setText("¥" + bean.getResult().getGoods().getPrice());
                        // The listener is attached for every status, including the ones whose
                        // button is hidden on the next lines.
                        btnCancel.setOnClickListener(view -> cancelApply());
                        int type = bean.getResult().getType();
                        int status = bean.getResult().getStatus();
                        // INVISIBLE rather than GONE keeps the button's space in the layout for
                        // these five status codes.
                        if (status == -2 || status == 4 || status == 5 || status == 6 || status == 7) {
                            btnCancel.setVisibility(View.INVISIBLE);
                        }
                        // Status -1 is the only case that shows the arbitration link. Each tap
                        // sends a new applyArbitrament request.
                        if (status == -1) {
                            tvArbitrate.setVisibility(View.VISIBLE);
                            tvArbitrate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addSubscription(
                                            HttpManger.getApiCommon().applyArbitrament(PreferenceUtil.getString("user_id", "-1"), rec_id).
                                                    compose(RxUtils.rxSchedulerHelper()),
                                            new BaseHandleObserver2<BaseBean>() {
                                                @Override
                                                protected void onSuccess(BaseBean bean) {
                                                    ToastUtil.show(bean.msg);
                                                    // The status line is changed locally on success, and
                                                    // the detail is not fetched again.
                                                    tvStatus.setText("平台仲裁中");
                                                }
                                            });
                                }
                            });
                        }
                        // If the remaining time is zero, the countdown is skipped. With type 0 and
                        // status 0, none of the later branches then runs either, so the time
                        // layout keeps its layout default.
                        if (type == 0 && status == 0 && bean.getResult().getCheck_remaining_time() != 0) {
                            layoutTime.setVisibility(View.VISIBLE);
                            //每隔60秒执行一下
                            addSubscription(
                                    Observable.interval(0, 60, TimeUnit.SECONDS).compose(RxUtils.rxSchedulerHelper()),
                                    new BaseHandleObserver<Long>() {
                                        @Override
                                        public void onNext(Long o) {
                                            // Tick o starts at 0 and arrives every 60 seconds, so
                                            // each tick subtracts one more minute from the
                                            // absolute remaining seconds. With 7200 the ticks show
                                            // 7200, 7140, 7080, and so on.
                                            int NowTime = (int) (Math.abs(bean.getResult().getCheck_remaining_time()) - o * 60L);
                                            setTime(NowTime);
                                        }
                                    });
                        } else if (type == 1) {
                            // With type 1, status 2 passes only rec_id in the intent, while status
                            // 0 or 1 passes the whole result through the sticky event. Any other
                            // type-1 status stays on this screen.
                            if (status == 2) {
                                AppManager.getAppManager().finishActivity();
                                startActivity(new Intent(mContext, ShouhouDetailWaitRecieveAct.class)
                                        .putExtra("rec_id", rec_id));
                            } else if (status == 0 || status == 1) {
                                // The sticky post must come before startActivity, because
                                // ShouhouDetailReturnAct takes its data from this event when it
                                // registers in initView.
                                EventBus.getDefault().postSticky(new ReturnGoodsEvent(bean.getResult()));
                                AppManager.getAppManager().finishActivity();
                                startActivity(new Intent(mContext, ShouhouDetailReturnAct.class));
                            }
                        } else if (type == 0 && status == 1) {
                            layoutTime.setVisibility(View.GONE);
                        }
                        else if (status == 2) {
                            EventBus.getDefault().postSticky(new ReturnGoodsEvent(bean.getResult()));
                            AppManager.getAppManager().finishActivity();
                            startActivity(new Intent(mContext, ShouhouDetailWaitRecieveAct.class));
                        }
                    }
                });
    }

    /**
     * 撤销申请
     */
    final void cancelApply() {
        // Nothing is sent until the user confirms, and the negative callback does nothing.
        AlertDialogUtils.twoChoiceDialog(mContext, "提示", "您确定要撤销申请？",
                new AlertDialogUtils.TwoChoiceInterface() {
                    @Override
                    public void onPositiveButton() {
                        addSubscription(
                                HttpManger.getApiCommon().cancelApply(PreferenceUtil.getString("user_id", "-1"), rec_id).
                                        compose(RxUtils.rxSchedulerHelper()),
                                new BaseObserver<BaseBean>() {
                                    @Override
                                    protected void onSuccess(BaseBean bean) {
                                        ToastUtil.show(bean.msg);
                                        // The screen is closed through AppManager only in the
                                        // success callback, after the server message is shown.
                                        AppManager.getAppManager().finishActivity();
                                    }
                                });
                    }

                    @Override
                    public void onNegativeButton() {

                    }
                });
    }

    /**
     * 倒计时
     */
    final void setTime(int i) {
        // The array from secondToDay is read at indices 0, 1 and 2 for day, hour and minute, so it
        // must have at least three entries. The argument i is a count of seconds taken from the
        // countdown.
        String[] strMin = TimeUtils.secondToDay(i);
        tvDay.setText(strMin[0]);
        tvHour.setText(strMin[1]);
        tvMinute.setText(strMin[2]);
    }

    @Override
    protected int getContentId() {
        // Layout inflated by the base class; every field bound below must exist in it.
        return R.layout.act_shouhou_detail;
    }

    @Override
    protected String setTvTitle() {
        return "售后详情";
    }

}
