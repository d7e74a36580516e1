/*
 * Renders a goods detail screen as a single-column list of three sections, with video playback
 * configured through one GSYVideoOptionBuilder handed to the adapter. Taps on child views in those
 * sections open the comment screen or one of three bottom dialogs (coupons, specifications,
 * service), which are created once in onCreate. Each dialog's view listener wires its close button
 * and fills its content. The video manager follows the activity lifecycle: it pauses and resumes
 * with the activity, can leave full screen on back, and releases all players on destroy.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.ralnoren.library.utlis.MultipleItem;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.GoodsCupoonAdp;
import com.bralatro.platform.adapter.GoodsGvgeAdp;
import com.bralatro.platform.adapter.MultiGoodsDetailAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.GoodsCupoonBean;
import com.bralatro.platform.bean.GoodsGvgeBean;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

/**
 * 商品详情
 */

public class GoodsDetailAct2 extends TitleLayoutAct {

    /**
     * Created once and passed to the adapter, so every video item in the list is configured from
     * this one builder.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    BaseBottomDialog dialogCup;
    BaseBottomDialog dlogGuige;
    BaseBottomDialog dlogfuwu;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getContentId() {
        return R.layout.act_goods_detail2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

        List<MultipleItem> lm = new ArrayList<>();
        lm.add(new MultipleItem(1,1));
        lm.add(new MultipleItem(2,1));
        lm.add(new MultipleItem(3,1));
        MultiGoodsDetailAdp multiGoodsDetailAdp = new MultiGoodsDetailAdp(lm,gsyVideoOptionBuilder);
        // With a grid of span count 1, each item takes a full row whatever span size it reports.
        multiGoodsDetailAdp.setSpanSizeLookup((gridLayoutManager, i) -> lm.get(i).getSpanSize());
        rv.setLayoutManager(new GridLayoutManager(this,1));
        rv.setAdapter(multiGoodsDetailAdp);

        // Child-view taps are dispatched by view id; the position argument is passed along but not
        // used for routing.
        multiGoodsDetailAdp.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemClicked(view,i));

        // The dialogs must exist before any tap, since onItemClicked calls show on these fields
        // without checking for null.
        initCupDialog();
        initGvgeDia();
        initFuwuDia();
    }

    private void onItemClicked(View view, int i) {
        switch (view.getId()){
            case R.id.lly_comment:
                // Forwards this screen's "id" extra under GoodsCommentAct.goodsId, the key
                // GoodsCommentAct reads.
                startActivity(new Intent(GoodsDetailAct2.this,GoodsCommentAct.class).putExtra(GoodsCommentAct.goodsId,getIntent().getStringExtra("id")));
                break;
            case R.id.lly_cupoon:
                dialogCup.show(getSupportFragmentManager());
                break;
            case R.id.lly_gvge:
                dlogGuige.show(getSupportFragmentManager());
                break;
            case R.id.lly_service:
                dlogfuwu.show(getSupportFragmentManager());
                break;
        }
    }

    private void initCupDialog() {
        // The dialog is only configured here; the view listener runs with the inflated
        // dia_goods_cupoon layout and wires the close button and coupon list.
        dialogCup = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dia_goods_cupoon)
                .setDimAmount(0.5f)
                .setViewListener(view -> {
                    RecyclerView rv = view.findViewById(R.id.rv);
                    ImageView close = view.findViewById(R.id.close);
                    close.setOnClickListener(view1 -> dialogCup.dismiss());
                    rv.setAdapter(new GoodsCupoonAdp());
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    List<GoodsCupoonBean> list = new ArrayList<>();
                    list.add(new GoodsCupoonBean());
                    list.add(new GoodsCupoonBean());
                    list.add(new GoodsCupoonBean());
                    list.add(new GoodsCupoonBean());
                    list.add(new GoodsCupoonBean());
                    list.add(new GoodsCupoonBean());
                    list.add(new GoodsCupoonBean());


                });

    }
    private void initGvgeDia() {
        dlogGuige = BottomDialog.create(getSupportFragmentManager())
                .setDimAmount(0.5f)
                .setLayoutRes(R.layout.dia_goods_gvge)
                .setViewListener(view -> {
                    RecyclerView rvGvge = view.findViewById(R.id.rv_gvge);
                    ImageView close = view.findViewById(R.id.close);
                    close.setOnClickListener(view1 -> dlogGuige.dismiss());
                    // Lays the specification chips out in centred rows with scrolling disabled, so
                    // the chips are sized by the dialog instead of scrolling inside it.
                    ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                            .setScrollingEnabled(false)
                            .setGravityResolver(i -> Gravity.CENTER)
                            .build();
                    GoodsGvgeAdp gvgeAdp = new GoodsGvgeAdp();
                    rvGvge.setAdapter(gvgeAdp);
                    rvGvge.setLayoutManager(chipsLayoutManager);
                    List<GoodsGvgeBean> list = new ArrayList<>();
                    list.add(new GoodsGvgeBean("da12212sd1231232131231221321312312324234"));
                    list.add(new GoodsGvgeBean("da2sd"));
                    list.add(new GoodsGvgeBean("da2sd"));
                    list.add(new GoodsGvgeBean("da2sd"));
                    list.add(new GoodsGvgeBean("dsasdasdasdasdasdasdsd"));
                    list.add(new GoodsGvgeBean("dasvvd"));
                    list.add(new GoodsGvgeBean("dasdgsd"));
                    // Single selection: clears every flag, marks the tapped index, then refreshes
                    // the whole adapter.
                    gvgeAdp.setOnItemClickListener((baseQuickAdapter, view12, i) -> {
                        for(int j=0;j<list.size();j++){
                            list.get(j).setSel(false);
                        }
                        list.get(i).setSel(true);
                        gvgeAdp.notifyDataSetChanged();
                    });
                });
    }

    private void initFuwuDia() {
        dlogfuwu = BottomDialog.create(getSupportFragmentManager())
                .setDimAmount(0.5f)
                .setLayoutRes(R.layout.dia_goods_fuwu)
                .setViewListener(view -> {
                    LinearLayout lly_more = view.findViewById(R.id.lly_more);
                    LinearLayout lly_gvjqpz = view.findViewById(R.id.lly_gvjqpz);
                    ImageView close = view.findViewById(R.id.close);
                    close.setOnClickListener(view1 -> dlogfuwu.dismiss());
                    // The "more" row opens the service guarantee screen, leaving the dialog in
                    // place.
                    lly_more.setOnClickListener(view1 -> startActivity(new Intent(mContext,FuwuBaoZhangAct.class)));
                });
    }

    @Override
    public void onBackPressed() {
        // When the video manager handles back (leaving full-screen playback), the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback when the activity returns to the foreground.
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players after the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
