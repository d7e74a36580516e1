/*
 * Lets the user write a post with a title, a body, images and an optional referenced goods item,
 * then submits everything as one multipart request. The image picking and its limit belong to
 * UpLoadPicAct; here setMaxNum reports 9 to it, and `files` and `widthAndHeightStr` come from it.
 * A goods item can arrive in two ways, and both fill the same preview row and set
 * referenceGoodsId: as a result from GoodsBuyedAct (request 111, result 222), or as an
 * UpDateFabuGoodsEvent. The remove row clears that preview again. onCreate registers with EventBus
 * and onDestroy unregisters. Tapping the right title text sends the request, and on success this
 * screen closes and ReleaseSucAct opens with the returned id.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.HttpUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.event.UpDateFabuGoodsEvent;
import com.bralatro.platform.base.UpLoadPicAct;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReleaseTieZiAct extends UpLoadPicAct {
    @BindView(R.id.et_ti)
    EditText etTi;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_add_good)
    TextView tvAddGood;
    @BindView(R.id.lly_goods)
    LinearLayout llyGoods;
    @BindView(R.id.lly_remove)
    LinearLayout llyRemove;
    @BindView(R.id.goods_iv)
    ImageView goodsIv;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.right_tv)
    TextView rightTv;
    /**
     * An empty string means no goods is referenced. It is still sent as goods_id, so every request
     * carries that field.
     */
    private String referenceGoodsId = "";
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current title length against 30, so 12 characters gives "12/30". The
            // counter only displays the length and does not block a longer title.
            tvTextNum.setText(s.length() + "/30");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected String setTvTitle() {
        return "发布心得";
    }

    @Override
    protected int setMaxNum() {
        return 9;
    }

    @Override
    protected String setRightTv() {
        // Colors the text as a side effect of this hook, so rightTv must already be bound when the
        // base class calls it.
        rightTv.setTextColor(getResources().getColor(R.color.red));
        return "发布";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        etTi.addTextChangedListener(textWatcher);
        // Request code 111 is the one that onActivityResult matches.
        tvAddGood.setOnClickListener(v -> startActivityForResult(new Intent(this, GoodsBuyedAct.class), 111));
        // Undoes what a pick does: hides the preview, resets the id to empty and makes the add
        // button clickable again.
        llyRemove.setOnClickListener(v -> {
            llyGoods.setVisibility(View.GONE);
            llyRemove.setVisibility(View.GONE);
            referenceGoodsId = "";
            tvAddGood.setClickable(true);
        });

        // One map is reused for every tap. Clearing it first keeps entries from an earlier attempt
        // out of the next request.
        Map map = new HashMap<>();
        rightTv.setOnClickListener(v -> {
            progress.show();
            map.clear();
            map.put("title", HttpUtil.toRequestTextBody(etTi.getText().toString()));
            map.put("content", HttpUtil.toRequestTextBody(etContent.getText().toString()));
            map.put("fileWH", HttpUtil.toRequestTextBody(widthAndHeightStr));
            map.put("user_id", HttpUtil.toRequestTextBody(PreferenceUtil.getString("user_id", "-1")));
            map.put("goods_id", HttpUtil.toRequestTextBody(referenceGoodsId));
            map.putAll(HttpUtil.toRequestImgBody(files));
            addSubscription(HttpManger.getApiCommon().getForumAdd(map)
                    .compose(RxUtils.rxSchedulerHelper()), new BaseJsonObserver<String>() {

                @Override
                protected void onSuccess(String result) {
                    // Shows the raw result text, then opens ReleaseSucAct with the "id" value read
                    // from that same JSON.
                    showSucMsg(result);
                    progress.dismiss();
                    AppManager.getAppManager().finishActivity();
                    startActivity(new Intent(mContext, ReleaseSucAct.class).putExtra("id", getJsonValue(result, "id")));
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    // The progress dialog is dismissed on failure too, so it does not stay up
                    // after an error.
                    progress.dismiss();
                }
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 111/222 is handled. Any other result, such as a cancel, leaves the current
        // goods selection unchanged.
        if (requestCode == 111 && resultCode == 222) {
            referenceGoodsId = data.getStringExtra("id");
            Glide.with(mContext).load(data.getStringExtra("img")).into(goodsIv);
            goodsName.setText(data.getStringExtra("name"));
            // Prefixes the price with a yuan sign, so "25.00" becomes "¥25.00".
            goodsPrice.setText("¥" + data.getStringExtra("price"));
            llyGoods.setVisibility(View.VISIBLE);
            llyRemove.setVisibility(View.VISIBLE);
            tvAddGood.setClickable(false);
        }
    }

    /**
     * Has the same effect as the activity-result path. The goods id is turned into a string by
     * concatenating it with "".
     */
    @Subscribe
    public void getGoodsInfo(UpDateFabuGoodsEvent event) {
        referenceGoodsId = event.resultBean.getGoods_id() + "";
        Glide.with(mContext).load(event.resultBean.getImg()).into(goodsIv);
        goodsName.setText(event.resultBean.getGoods_name());
        goodsPrice.setText("¥" + event.resultBean.getShop_price());
        llyGoods.setVisibility(View.VISIBLE);
        llyRemove.setVisibility(View.VISIBLE);
        tvAddGood.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_release_tie_zi;
    }
}
