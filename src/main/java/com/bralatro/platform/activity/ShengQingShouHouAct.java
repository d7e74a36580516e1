/*
 * Runs the after-sale request screen for one order item: it loads the item's unit price and
 * maximum count, and a three-level option tree of service, then goods status, then reasons. Each
 * level is picked in a bottom sheet, and the choices are kept in fuwuStr, statusStr and yryStr.
 * The status picker needs a service and the reason picker needs a status, and changing the service
 * clears both. The submit handler is attached only once the price response arrives. It checks
 * every field, then posts a multipart map of text parts plus any uploaded images, and on success
 * opens the detail screen.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.HttpUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.ShouHouAdp;
import com.bralatro.platform.base.UpLoadPicAct;
import com.bralatro.platform.bean.ReturnBean;
import com.bralatro.platform.bean.ReturngoodspriceBena;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;
import okhttp3.RequestBody;

/**
 * Gets the selected image list `files` from UpLoadPicAct and sends it with the request when it is
 * non-empty.
 */
public class ShengQingShouHouAct extends UpLoadPicAct {
    @BindView(R.id.tvfuwu)
    TextView tvfuwu;
    @BindView(R.id.lly_fuwu)
    LinearLayout llyFuwu;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.lly_status)
    LinearLayout llyStatus;
    @BindView(R.id.tv_yryn)
    TextView tvYryn;
    @BindView(R.id.lly_yryn)
    LinearLayout llyYryn;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.et_num)
    TextView etNum;
    /**
     * Each dialog field keeps the sheet that is open so the item-click listener inside it can
     * dismiss that sheet.
     */
    BaseBottomDialog baseBottomDialog;
    BaseBottomDialog baseBottomDialog2;
    BaseBottomDialog baseBottomDialog3;
    /**
     * Taken from the "rec_id" extra and passed on to ShouhouDetailAct after a successful submit.
     */
    String recId;
    /**
     * An empty string means "not chosen yet"; the pickers and the submit checks test for it with
     * equals("").
     */
    String fuwuStr="";
    String statusStr="";
    String yryStr="";
    @Override
    protected int getContentId() {
        return R.layout.act_sheng_qing_shou_hou;
    }

    @Override
    protected String setTvTitle() {
        return "申请售后";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recId=getIntent().getStringExtra("rec_id");
        // Asks for the price and maximum count of this item, using the order id from the intent
        // and the stored user id, which is "-1" when none is saved.
        addSubscription(HttpManger.getApiCommon().getReturngoodspricehtml(recId,getIntent().getStringExtra("order_id"),
                PreferenceUtil.getString("user_id","-1"),"1").compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<ReturngoodspriceBena>() {
            @Override
            protected void onSuccess(ReturngoodspriceBena data) {
                // Shows unit price times maximum count, e.g. price "12.5" and max_num 3 display
                // "¥37.5".
                tvMoney.setText("¥"+(Float.parseFloat(data.getResult().getPrice()))*data.getResult().getMax_num());
                // Fills the count with the maximum, so by default the request covers every
                // returnable piece.
                etNum.setText(data.getResult().getMax_num()+"");
                // The lambda captures this response, so the limit and the unit price used on
                // submit are the ones loaded here.
                tvSub.setOnClickListener(view -> {
                    // Checks run in a fixed order (count, service, status, reason, description);
                    // the first one that fails shows a toast and stops the submit.
                    if (Integer.valueOf(etNum.getText().toString())>data.getResult().getMax_num()){
                        ToastUtil.show("退款件数超出！");
                        return;
                    }
                    if (fuwuStr.equals("")){
                        ToastUtil.show("请选择服务！");
                        return;
                    }
                    if (statusStr.equals("")){
                        ToastUtil.show("请选择货物状态！");
                        return;
                    }
                    if (yryStr.equals("")){
                        ToastUtil.show("请选择原因！");
                        return;
                    }
                    if (etDetail.getText().toString().equals("")){
                        ToastUtil.show("请输入详细描述！");
                        return;
                    }
                    //创建Map
                    Map<String, RequestBody> map = new HashMap<>();
                    // Sends the same stored user id as the price request, with the same "-1"
                    // fallback.
                    map.put("user_id", HttpUtil.toRequestTextBody(PreferenceUtil.getString("user_id","-1")));
                    map.put("order_id", HttpUtil.toRequestTextBody(getIntent().getStringExtra("order_id")));
                    map.put("rec_id", HttpUtil.toRequestTextBody(getIntent().getStringExtra("rec_id")));
                    map.put("return_num", HttpUtil.toRequestTextBody(etNum.getText().toString()));
                    // Refund is the unit price times the entered count, sent as decimal text, e.g.
                    // "12.5" × 3 sends "37.5".
                    map.put("return_money", HttpUtil.toRequestTextBody(new BigDecimal(data.getResult().getPrice()).multiply(new BigDecimal(Integer.valueOf(etNum.getText().toString()))).toPlainString()));
                    // The type and shipping codes come from the label texts through getfuwu() and
                    // getStatus(), not from the stored choice strings.
                    map.put("type", HttpUtil.toRequestTextBody(getfuwu()));
                    map.put("shipping", HttpUtil.toRequestTextBody(getStatus()));
                    // The reason is read from the label, which the reason picker sets to the same
                    // text as yryStr.
                    map.put("reason", HttpUtil.toRequestTextBody(tvYryn.getText().toString()));
                    map.put("describe", HttpUtil.toRequestTextBody(etDetail.getText().toString()));
                    // Image parts are added only when at least one picture was chosen, so a
                    // request without photos carries only text parts.
                    if (files!=null && files.size()>0){
                        map.putAll(HttpUtil.toRequestImgBody(files));
                    }
                    // On success this screen is closed through AppManager before the detail screen
                    // for the same rec_id is started.
                    addSubscription(HttpManger.getApiCommon().getreturnGoodsAdd(map).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean data) {
                            ToastUtil.show("申请成功");
                            AppManager.getAppManager().finishActivity();
                            mContext.startActivity(new Intent(mContext,ShouhouDetailAct.class).putExtra("rec_id",recId));
                        }
                    });
                });
            }});

        // Loads the option tree for the order; all three picker listeners are attached only after
        // it arrives, so until then tapping the rows has no handler from this class.
        addSubscription(HttpManger.getApiCommon().getReturnlinkagehtml(getIntent().getStringExtra("order_id")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<ReturnBean>() {
            @Override
            protected void onSuccess(ReturnBean data) {
                // Top-level titles are gathered once per response and reused each time the service
                // sheet opens.
                List<String> listFuwu=new ArrayList<>();
                for(int i=0;i<data.getResult().size();i++){
                    listFuwu.add(data.getResult().get(i).getTitle());
                }
                llyFuwu.setOnClickListener(view -> {
                    baseBottomDialog = BottomDialog.create(getSupportFragmentManager())
                            .setLayoutRes(R.layout.dia_rv)
                            .setDimAmount(0.5f)
                            .setViewListener(view1 -> {
                                RecyclerView rv=view1.findViewById(R.id.rv);
                                ShouHouAdp shouHouAdp=new ShouHouAdp();
                                rv.setAdapter(shouHouAdp);
                                rv.setLayoutManager(new LinearLayoutManager(mContext));
                                shouHouAdp.setNewData(listFuwu);
                                shouHouAdp.setOnItemClickListener((adapter, view2, position) -> {
                                    tvfuwu.setText(listFuwu.get(position));
                                    // Status and reason options depend on the service, so picking
                                    // a different service clears both and restores their prompt
                                    // texts; picking the same one again keeps them.
                                    if (!fuwuStr.equals(listFuwu.get(position))){
                                        statusStr="";
                                        yryStr="";
                                        tvStatus.setText("请选择货物状态");
                                        tvYryn.setText("请选择原因");
                                    }
                                    fuwuStr=listFuwu.get(position);
                                    baseBottomDialog.dismiss();
                                    // Black text marks the row as chosen.
                                    tvfuwu.setTextColor(getResources().getColor(R.color.black));
                                });
                            })
                            .show();
                });
                // A status cannot be chosen before a service.
                llyStatus.setOnClickListener(view -> {
                    if (fuwuStr.equals("")){
                        ToastUtil.show("请先选择服务");
                        return;
                    }
                    baseBottomDialog2 = BottomDialog.create(getSupportFragmentManager())
                            .setLayoutRes(R.layout.dia_rv)
                            .setDimAmount(0.5f)
                            .setViewListener(view1 -> {
                                // Rebuilt each time the sheet opens, from the children of the
                                // service whose title matches fuwuStr; e.g. a service with two
                                // children gives two rows.
                                List<String> listFuwu2=new ArrayList<>();
                                for(int i=0;i<data.getResult().size();i++){
                                    if (data.getResult().get(i).getTitle().equals(fuwuStr)){
                                        for (int s=0;s<data.getResult().get(i).getSon().size();s++ ){
                                            listFuwu2.add(data.getResult().get(i).getSon().get(s).getTitle());
                                        }
                                    }
                                }
                                RecyclerView rv=view1.findViewById(R.id.rv);
                                ShouHouAdp shouHouAdp2=new ShouHouAdp();
                                rv.setAdapter(shouHouAdp2);
                                rv.setLayoutManager(new LinearLayoutManager(mContext));
                                shouHouAdp2.setNewData(listFuwu2);
                                shouHouAdp2.setOnItemClickListener((adapter, view2, position) -> {
                                    tvStatus.setText(listFuwu2.get(position));
                                    statusStr=listFuwu2.get(position);
                                    baseBottomDialog2.dismiss();
                                    tvStatus.setTextColor(getResources().getColor(R.color.black));
                                });
                            })
                            .show();
                });
                // Needs only a status; a service is implied because changing it clears statusStr.
                llyYryn.setOnClickListener(view -> {
                    if (statusStr.equals("")){
                        ToastUtil.show("请先选择状态");
                        return;
                    }
                    baseBottomDialog3 = BottomDialog.create(getSupportFragmentManager())
                            .setLayoutRes(R.layout.dia_rv)
                            .setDimAmount(0.5f)
                            .setViewListener(view1 -> {
                                // Reasons are the third level: the plain string list under the
                                // child whose title matches statusStr, inside the matching
                                // service.
                                List<String> listFuwu2=new ArrayList<>();
                                for(int i=0;i<data.getResult().size();i++){
                                    if (data.getResult().get(i).getTitle().equals(fuwuStr)){
                                        for (int s=0;s<data.getResult().get(i).getSon().size();s++ ){
                                            if (data.getResult().get(i).getSon().get(s).getTitle().equals(statusStr)){
                                                listFuwu2.addAll(data.getResult().get(i).getSon().get(s).getSon());
                                            }
                                        }
                                    }
                                }
                                RecyclerView rv=view1.findViewById(R.id.rv);
                                ShouHouAdp shouHouAdp2=new ShouHouAdp();
                                rv.setAdapter(shouHouAdp2);
                                rv.setLayoutManager(new LinearLayoutManager(mContext));
                                shouHouAdp2.setNewData(listFuwu2);
                                shouHouAdp2.setOnItemClickListener((adapter, view2, position) -> {
                                    tvYryn.setText(listFuwu2.get(position));
                                    yryStr=listFuwu2.get(position);
                                    tvYryn.setTextColor(getResources().getColor(R.color.black));
                                    baseBottomDialog3.dismiss();;
                                });
                            })
                            .show();
                });
            }

        });
    }
    /**
     * Maps the displayed service label to the code sent as "type"; any other text, including the
     * prompt, falls back to "0".
     */
    final String getfuwu(){
        switch (tvfuwu.getText().toString()){
            case "仅退款":
                return "0";
            case "退款退货":
                return "1";
            case "换货":
                return "2";
        }
        return "0";
    }
    /**
     * Maps the goods-status label to the "shipping" code; any unmatched label gives "0", the same
     * as the first case.
     */
    final String getStatus(){
        switch (tvStatus.getText().toString()){
            case "未收到货":
                return "0";
            case "已收到货":
                return "1";
        }
        return "0";
    }
}
