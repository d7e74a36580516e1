/*
 * Lets the user send goods back for an after-sales record. The screen shows the return address,
 * offers a bottom sheet for choosing the carrier, takes a tracking number, copies the address to
 * the clipboard and submits with the right title text. Its data comes from a sticky
 * ReturnGoodsEvent. Because sticky events are delivered during register, initView must register
 * before it reads resultBean. On success it calls sendBack, finishes, and opens
 * ShouhouDetailWaitRecieveAct with the record's rec_id.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.ClipboardUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.event.ReturnGoodsEvent;
import com.bralatro.platform.adapter.ShouHouAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.ShouhouDetailBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnGoodsAct extends TitleLayoutAct {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_return_goods_shipping)
    LinearLayout layoutShipping;
    @BindView(R.id.tv_return_goods)
    TextView tvShipping;
    @BindView(R.id.et_return_invoice_no)
    EditText etInvoiceNo;
    @BindView(R.id.sb_copy)
    SuperButton btnCopy;

    /**
     * Stays null when there are no shipping options, and tapping the carrier row then does
     * nothing.
     */
    private BaseBottomDialog shippingDialog;
    private ShouhouDetailBean.ResultBean resultBean;
    /**
     * Set only by choosing an item in the dialog. While it is empty, submission is blocked.
     */
    private String shipping_id;
    /**
     * Holds the name, mobile and address joined by newlines, and is built only when resultBean is
     * present.
     */
    private StringBuilder sbAddress;


    @Override
    protected String setRightTv() {
        return "完成";
    }

    @Override
    protected String setTvTitle() {
        return "寄回商品";
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentId() {
        return R.layout.act_return_goods;
    }


    @Override
    protected void initView() {
        super.initView();
        // Registration must come before the null check. The sticky event is delivered
        // synchronously here on the posting thread, and that delivery is what sets resultBean.
        EventBus.getDefault().register(this);
        if (resultBean != null) {
            tvName.setText(resultBean.getReturn_address().getName());
            tvMobile.setText(resultBean.getReturn_address().getMobile());
            tvAddress.setText(resultBean.getReturn_address().getAddress());
            createDialog(resultBean.getShipping());
            sbAddress = new StringBuilder();
            sbAddress.append(resultBean.getReturn_address().getName() + "\n")
                    .append(resultBean.getReturn_address().getMobile() + "\n")
                    .append(resultBean.getReturn_address().getAddress());
        }
    }

    private void createDialog(List<ShouhouDetailBean.ResultBean.ShippingBean> shippingList) {
        // A null or empty list means no dialog is created.
        if (shippingList == null || shippingList.size() == 0) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < shippingList.size(); i++) {
            list.add(shippingList.get(i).getShipping_name());
        }

        // The dialog is built once here and then shown again on each tap of the carrier row.
        shippingDialog = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dia_rv)
                .setDimAmount(0.5f)
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        RecyclerView recyclerView = v.findViewById(R.id.rv);
                        ShouHouAdp adp = new ShouHouAdp();
                        recyclerView.setAdapter(adp);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        adp.setNewData(list);
                        adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The adapter's positions match shippingList because the name list
                                // was built from it in the same order.
                                tvShipping.setText(shippingList.get(position).getShipping_name());
                                shipping_id = shippingList.get(position).getShipping_id() + "";
                                shippingDialog.dismiss();
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.layout_return_goods_shipping,R.id.sb_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_return_goods_shipping:
                if (shippingDialog != null) {
                    shippingDialog.show(getSupportFragmentManager());
                }
                break;
            case R.id.sb_copy:
                ClipboardUtil.copy(mContext,sbAddress.toString());
                break;
        }
    }

    @Override
    protected void rightTvClick() {
        super.rightTvClick();
        // Validation runs in order, carrier first and then tracking number. Each failure shows a
        // toast and stops before any request is made.
        if (TextUtils.isEmpty(shipping_id)) {
            ToastUtil.show("请选择快递公司");
            return;
        }
        if (TextUtils.isEmpty(etInvoiceNo.getText().toString())) {
            ToastUtil.show("请填写物流单号");
            return;
        }

        // Sends the stored user id (or "-1" if none is stored), the record id as a string, the
        // tracking number and the chosen carrier id.
        addSubscription(HttpManger.getApiCommon().sendBack(PreferenceUtil.getString("user_id", "-1"),
                resultBean.getRec_id() + "", etInvoiceNo.getText().toString(), shipping_id)
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean bean) {
                ToastUtil.show(bean.msg);
                AppManager.getAppManager().finishActivity();
                startActivity(new Intent(mContext, ShouhouDetailWaitRecieveAct.class).putExtra("rec_id", resultBean.getRec_id()));
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void getReturnInfo(ReturnGoodsEvent event) {
        // A null event leaves any earlier resultBean in place.
        if (event != null) {
            resultBean = event.getResult();
        }
    }
}
