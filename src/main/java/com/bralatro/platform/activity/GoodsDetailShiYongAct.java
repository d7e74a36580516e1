/*
 * Shows a trial product's details and lets the user apply for one unit of a chosen spec. onCreate
 * fetches the goods by the "id" intent extra, and only in onSuccess are the views filled, the
 * first option of each spec group preselected, the bottom spec dialog built and the buttons wired.
 * When the dialog's view is built, its listener sets up the spec list and calls set(), which runs
 * again after each option click. set() turns the selected option ids into a key, matches it
 * against spec_goods_price, and leaves itemId and toastStr as shared state. The dialog's apply
 * button reads that state and either shows toastStr or opens ShengQinShiYongAct.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.DensityUtil;
import com.ralnoren.library.utlis.Log;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.ralnoren.library.utlis.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.GoodsGvgeAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.GoodsDetailBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.BannerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

public class GoodsDetailShiYongAct extends TitleLayoutAct {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_indi)
    TextView tvIndi;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_xmld)
    TextView tvXmld;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_head1)
    RoundedImageView ivHead1;
    @BindView(R.id.iv_head2)
    RoundedImageView ivHead2;
    @BindView(R.id.iv_head3)
    RoundedImageView ivHead3;
    @BindView(R.id.iv_head4)
    RoundedImageView ivHead4;
    @BindView(R.id.iv_head5)
    RoundedImageView ivHead5;
    @BindView(R.id.iv_head6)
    RoundedImageView ivHead6;
    @BindView(R.id.tv_uf_qn_num)
    TextView tvUfQnNum;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_brand_type)
    TextView tvBrandType;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_sal_num)
    TextView tvBrandSalNum;
    @BindView(R.id.lly_imgs)
    LinearLayout llyImgs;
    @BindView(R.id.tv_shiyong_buy)
    TextView tvBuy;
    @BindView(R.id.lly_go_to_brand)
    LinearLayout llyGoToBrand;
    @BindView(R.id.btn)
    TextView btn;

    /**
     * Assigned in onSuccess; the dialog, set() and setHimg all read it, so none of them may run
     * before the request succeeds.
     */
    GoodsDetailBean.ResultBean detailBean;

    @Override
    protected int getContentId() {
        return R.layout.act_goods_detail_shi_yong;
    }

    @Override
    protected int setRightIv() {
        return R.mipmap.share_black;
    }

    @Override
    protected String setTvTitle() {
        return "试用商品详情";
    }

    @BindView(R.id.lly_brand)
    LinearLayout llyBrand;
    @BindView(R.id.lly_iakjxdqn)
    LinearLayout llyIakjxdqn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The id sent with the request; the dialog later receives the result's own id instead.
        String oid = getIntent().getStringExtra("id");


        // Every view update and listener below sits in onSuccess, so until a response arrives
        // tvBuy and btn have no listener from this class.
        addSubscription(HttpManger.getApiCommon().getGoodsinfohtml(oid).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<GoodsDetailBean>() {
            @Override
            protected void onSuccess(GoodsDetailBean bean) {
                detailBean = bean.getResult();


                List<String> l = new ArrayList<>();

                // The banner gets a one-element list holding only the main image.
                l.add(detailBean.getImg());
                BannerUtil.setNumBanner(banner, l, tvIndi);


                // Preselect the first option of every spec group
                if (detailBean.getFilter_spec() != null && detailBean.getFilter_spec().size() > 0) {
                    for (int i = 0; i < detailBean.getFilter_spec().size(); i++) {
                        // Each group needs at least one option, since get(0) is read
                        // unconditionally; preselecting one per group lets the first set() call
                        // build a full key.
                        detailBean.getFilter_spec().get(i).getSon().get(0).setSel(true);
                    }
                }


                tvName.setText(bean.getResult().getTitle());
                // Price gets a "¥" prefix, the quantity gets "份", and the time string is followed
                // by "后结束" ("ends after").
                tvValue.setText("¥" + bean.getResult().getPrice());
                tvXmld.setText(bean.getResult().getNum() + "份");
                tvDate.setText(bean.getResult().getTime() + "后结束");
                tvUfQnNum.setText(bean.getResult().getCount() + "");

                Glide.with(mContext).load(bean.getResult().getImg()).into(ivBrand);
                // The brand row shows the goods image with its three text fields blanked.
                tvBrandName.setText("");
                tvBrandSalNum.setText("");
                tvBrandType.setText("");


                // Each content URL becomes its own ImageView, appended to llyImgs in list order.
                for (int i = 0; i < detailBean.getContent().size(); i++) {
                    llyImgs.addView(getDetailImg(detailBean.getContent().get(i)));
                }


                // The result id, as a string, is what the apply button later sends as the "oid"
                // extra.
                initGvgeDia(bean.getResult().getId() + "");

                Log.e("id", itemId);


                // Six avatar slots are filled from the header list in order; with four headers,
                // ivHead5 and ivHead6 are left untouched.
                setHimg(ivHead1, detailBean, 0);
                setHimg(ivHead2, detailBean, 1);
                setHimg(ivHead3, detailBean, 2);
                setHimg(ivHead4, detailBean, 3);
                setHimg(ivHead5, detailBean, 4);
                setHimg(ivHead6, detailBean, 5);

                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the regular product page, GoodsDetailAct with type "0", for the
                        // linked goods_id.
                        startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("type", "0").putExtra("id", bean.getResult().getGoods_id() + ""));
                    }
                });

                // dlogGuige was assigned by initGvgeDia just above, so it is non-null by the time
                // this listener can fire.
                btn.setOnClickListener((v) -> dlogGuige.show(getSupportFragmentManager()));
            }
        });
    }

    /**
     * Loads only when the index is inside the header list; for a list of size 3, index 3 is
     * skipped.
     */
    final void setHimg(ImageView iv, GoodsDetailBean.ResultBean detailBean, int index) {
        if (detailBean.getHeader().size() > index)
            Glide.with(mContext).load(detailBean.getHeader().get(index)).into(iv);
    }

    /**
     * Returns the view at once; its height is set only after the image loads. SIZE_ORIGINAL keeps
     * the drawable's intrinsic size equal to the image's own pixels.
     */
    final ImageView getDetailImg(String url) {
        ImageView imageView = new ImageView(mContext);
        RequestOptions requestOptions = new RequestOptions()
                .override(Target.SIZE_ORIGINAL);
        Glide.with(mContext).load(url).apply(requestOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide's default behaviour.
                return false;
            }

            // Scale the image to the screen width, keeping its aspect ratio
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                int screen = ScreenUtil.captureScreenweigth(GoodsDetailShiYongAct.this);
                float screenDp = DensityUtil.px2dip(mContext, screen);
                // bl is the ratio of screen width to image width, with both sides converted the
                // same way. For a 1080 px screen and a 540 px wide image it is about 2, so an 800
                // px tall image gets a view about 1600 px high.
                float bl = screenDp / DensityUtil.px2dip(mContext, width);
                DensityUtil.px2dip(mContext, width);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * bl)));
                // Returning false lets Glide still put the drawable into imageView.
                return false;
            }
        }).into(imageView);
        return imageView;
    }


    BaseBottomDialog dlogGuige;
    /**
     * Kept as fields because set() writes to them, which is why set() may run only after the
     * dialog's view listener has found them.
     */
    private TextView tvDiaGvGePrice, tvDiaGvgeName;
    private ImageView ivDiaGvGeImg;


    /**
     * Builds the dialog without showing it; the view listener runs when the dialog's view is
     * created, and btn shows the dialog.
     */
    final void initGvgeDia(String oid) {
        dlogGuige = BottomDialog.create(getSupportFragmentManager())
                .setDimAmount(0.5f)
                .setLayoutRes(R.layout.dia_goods_gvge)
                .setViewListener(v -> {
                    tvDiaGvGePrice = v.findViewById(R.id.tv_price);
                    tvDiaGvgeName = v.findViewById(R.id.tv_gvge);
                    TextView add = v.findViewById(R.id.add);
                    ivDiaGvGeImg = v.findViewById(R.id.img);
                    RecyclerView rvGvge = v.findViewById(R.id.rv_gvge);
                    v.findViewById(R.id.close).setOnClickListener(go -> dlogGuige.dismiss());


                    GoodsGvgeAdp goodsGvgeAdp = new GoodsGvgeAdp();
                    rvGvge.setAdapter(goodsGvgeAdp);
                    rvGvge.setLayoutManager(new LinearLayoutManager(mContext));

                    // Starts with the main image; a matching spec in set() replaces it with that
                    // spec's image.
                    Glide.with(mContext).load(detailBean.getImg()).into(ivDiaGvGeImg);

                    View llyMinus, llyPlus;
                    llyMinus = v.findViewById(R.id.lly_minus);
                    llyPlus = v.findViewById(R.id.lly_plus);
                    // Quantity is fixed at one, so both steppers only show "只能申请一份！" ("only one
                    // can be applied for").
                    llyMinus.setOnClickListener(go -> ToastUtil.show("只能申请一份！"));
                    llyPlus.setOnClickListener(go -> ToastUtil.show("只能申请一份！"));
                    set();
                    // set() reads the selection from detailBean's filter_spec, and the subitem
                    // listener below re-runs it after every option click.
                    goodsGvgeAdp.setNewData(detailBean.getFilter_spec());
                    goodsGvgeAdp.setOnSubitemClListener(new GoodsGvgeAdp.onSubitemClListener() {
                        @Override
                        public void onclic(int position) {
                            set();
                        }
                    });


                    add.setText("立即申请");
                    add.setOnClickListener((go) -> {
                        // itemId is empty unless the current selection matches an in-stock spec entry.
                        if (itemId.equals("")) {
                            // toastStr says whether the last set() found no match or found one
                            // with zero stock.
                            ToastUtil.show(toastStr);
                            return;
                        }
                        dlogGuige.dismiss();
                        // itemId is the chosen spec's item id and oid is the result id passed to
                        // initGvgeDia.
                        startActivity(new Intent(GoodsDetailShiYongAct.this, ShengQinShiYongAct.class).putExtra("item_id", itemId).putExtra("oid", oid));
                    });
                });
    }

    private String itemStr = "";
    /**
     * "" means no applicable spec is selected; toastStr stays null until set() first runs.
     */
    String itemId = "";
    String toastStr;

    // Builds the key of the selected spec options and shows the matching spec
    final void set() {

        // The key is the selected item ids, sorted ascending and joined with "_".
        StringBuilder string = new StringBuilder();
        List<GoodsDetailBean.ResultBean.FilterSpecBean> l = detailBean.getFilter_spec();
        List<Integer> list = new ArrayList<>();
        // A null filter_spec list gives an empty key.
        for (int i = 0; i < (l != null ? detailBean.getFilter_spec().size() : 0); i++) {
            for (int j = 0; j < detailBean.getFilter_spec().get(i).getSon().size(); j++) {
                if (detailBean.getFilter_spec().get(i).getSon().get(j).isSel())
                    list.add(detailBean.getFilter_spec().get(i).getSon().get(j).getItem_id());
            }
        }
        // Sorting makes the key independent of group order: selected ids 12 and 5 both give
        // "5_12", which is then compared with each entry's title.
        Collections.sort(list);
        for (int j = 0; j < list.size(); j++) {
            if (j != 0)
                string.append("_");
            string.append(list.get(j));
        }
        Log.e("stringBuilder", string.toString());

        // With no match, itemStr, the label and the image keep their values from the previous
        // match; itemId is cleared.
        itemId = "";
        toastStr = "当前选择暂无此规格";
        // Linear search; the first entry whose title equals the key wins.
        for (int i = 0; i < detailBean.getSpec_goods_price().size(); i++) {
            if (string.toString().equals(detailBean.getSpec_goods_price().get(i).getTitle())) {

                itemStr = detailBean.getSpec_goods_price().get(i).getSon().getKey_name();
                itemId = detailBean.getSpec_goods_price().get(i).getSon().getItem_id() + "";

                // A zero-stock match clears itemId again, so the apply button blocks it.
                if (detailBean.getSpec_goods_price().get(i).getSon().getStore_count() == 0) {
                    tvDiaGvgeName.setText("当前选择库存为0");
                    toastStr = "当前选择库存为0";
                    itemId = "";
                } else
                    tvDiaGvgeName.setText("已选" + detailBean.getSpec_goods_price().get(i).getSon().getKey_name());


                // The spec image is shown even when that spec has zero stock.
                Glide.with(mContext).load(detailBean.getSpec_goods_price().get(i).getSon().getSpec_img()).into(ivDiaGvGeImg);
                return;
            }
        }
    }
}
