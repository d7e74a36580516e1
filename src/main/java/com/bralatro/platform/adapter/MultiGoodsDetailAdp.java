/*
 * Binds goods-detail rows of four view types, each with its own layout registered in the
 * constructor. A type 1 row fills a banner and plays a video. Its player is set up through a
 * builder that is passed in once and reused for every type 1 bind. Two tabs switch that row
 * between the picture view and the video view. Types 2 to 4 mostly register child click ids, so
 * taps reach the host's item-child click listener. Type 3 also attaches a horizontal list of
 * GuessLikeAdp.
 */
package com.bralatro.platform.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.Log;
import com.ralnoren.library.utlis.MultipleItem;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.base.MyVideo;
import com.bralatro.platform.bean.GuessLikeBean;
import com.bralatro.platform.utils.BannerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FileName: MultiGoodsDetailAdp
 */

public class MultiGoodsDetailAdp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Shared builder that each type 1 bind reconfigures and then applies to that row's player with
     * build(...). Any option one bind sets and a later bind does not overwrite stays in effect.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    /**
     * Each MultipleItem must report an item type from 1 to 4, because only those four types have a
     * layout registered here.
     */
    public MultiGoodsDetailAdp(List<MultipleItem> data, GSYVideoOptionBuilder gsyVideoOptionBuilder) {
        super(data);
        this.gsyVideoOptionBuilder = gsyVideoOptionBuilder;
        addItemType(1, R.layout.item_goods_detail1);
        addItemType(2, R.layout.item_goods_detail2);
        addItemType(3, R.layout.item_goods_detail3);
        addItemType(4, R.layout.item_goods_detail4_pndj);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        Log.e("gtrtrr","" + helper.getLayoutPosition());
        // The holder's view type comes from the item's type, so each case reads the view ids of
        // the layout that was inflated for that type.
        switch (helper.getItemViewType()) {
            case 1:
                MyVideo gsyVideoPlayer=helper.getView(R.id.video);
                Banner banner = helper.getView(R.id.banner);
                TextView tv_indi = helper.getView(R.id.tv_indi);
                List<String> bannerImgs = new ArrayList<>();
                bannerImgs.add("");
                bannerImgs.add("");
                bannerImgs.add("");
                bannerImgs.add("");
                // The four-entry list goes to BannerUtil.setNumBanner along with tv_indi. The
                // banner is rebuilt on every bind of the row.
                BannerUtil.setNumBanner(banner,bannerImgs,tv_indi);
                // In BaseViewHolder, setGone(id, false) sets the view to GONE. This picture tab
                // hides the player and view_bottom, moves the rad12_redt background onto itself
                // and pauses playback in GSYVideoManager.
                helper.getView(R.id.tv_pic).setOnClickListener(view -> {
                    helper.setGone(R.id.video,false).setGone(R.id.view_bottom,false);
                    helper.setBackgroundRes(R.id.tv_pic,R.drawable.rad12_redt)
                    .setBackgroundRes(R.id.tv_video,R.drawable.rad12_black);
                    GSYVideoManager.onPause();
                });
                // The video tab does the reverse: it shows the player and view_bottom, moves the
                // highlight back to itself and resumes playback. GSYVideoManager acts on the
                // player it currently manages, not on a player picked from this row.
                helper.getView(R.id.tv_video).setOnClickListener(view -> {
                    helper.setGone(R.id.video,true).setGone(R.id.view_bottom,true);
                    helper.setBackgroundRes(R.id.tv_pic,R.drawable.rad12_black)
                            .setBackgroundRes(R.id.tv_video,R.drawable.rad12_redt);
                    GSYVideoManager.onResume();
                });
                Map<String, String> header = new HashMap();
                header.put("ee", "33");
                // Turns off touch gestures and caching while playing. It tags playback with the
                // adapter's TAG, sends the header map with the request and turns on the
                // full-screen lock. The dialog, progress and enlarge visuals come from app
                // resources.
                gsyVideoOptionBuilder
                        .setIsTouchWiget(false)
                        .setUrl("https://res.exexm.com/cw_145225549855002")
                        .setVideoTitle("")
                        .setCacheWithPlay(false)
                        .setEnlargeImageRes(R.mipmap.enlarrge)
                        .setPlayTag(TAG)
                        .setDialogVolumeProgressBar(mContext.getResources().getDrawable(R.drawable.my_video_dialog_progress_bg))
                        .setDialogProgressColor(mContext.getResources().getColor(R.color.red), Color.parseColor("#ffe0e0e0"))
                        .setMapHeadData(header)
                        .setNeedLockFull(true)
                        .setBottomProgressBarDrawable(mContext.getResources().getDrawable(R.drawable.my_video_progress))
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                if (helper.getView(R.id.fl_btns)!=null) {
                                    helper.getView(R.id.fl_btns).setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onClickBlank(String url, Object... objects) {
                                super.onClickBlank(url, objects);
                                if (gsyVideoPlayer.findViewById(R.id.layout_bottom).getVisibility()== View.INVISIBLE){
                                    helper.getView(R.id.fl_btns).setVisibility(View.VISIBLE);
                                }else{
                                    helper.getView(R.id.fl_btns).setVisibility(View.INVISIBLE);
                                }
                            }
                        })
                        .build(gsyVideoPlayer);
                // Playback starts on every bind of a type 1 row, after build has applied the
                // builder's current options to this player.
                gsyVideoPlayer.startPlayLogic();
                // The title and back button are hidden. The full-screen button is given a new
                // listener that calls startWindowFullscreen with both flags set to true.
                gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gsyVideoPlayer.startWindowFullscreen(mContext, true, true);
                    }
                });
                break;
            case 2:
                // These ids are only registered here. A tap on any of them goes to the adapter's
                // item-child click listener along with the view id.
                helper.addOnClickListener(R.id.lly_fuli,R.id.lly_cupoon,R.id.lly_coll,R.id.lly_service,
                        R.id.lly_gvge);
                break;
            case 3:
                // A new GuessLikeAdp and a horizontal LinearLayoutManager are attached on every
                // bind. Turning off nested scrolling and focusable-in-touch-mode stops the inner
                // list from taking scroll and focus from the outer list.
                helper.addOnClickListener(R.id.lly_comment,R.id.lly_brand);
                RecyclerView rv2 = helper.getView(R.id.rv2);
                GuessLikeAdp guessLikeAdp = new GuessLikeAdp();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv2.setAdapter(guessLikeAdp);
                rv2.setLayoutManager(linearLayoutManager);
                rv2.setNestedScrollingEnabled(false);
                rv2.setFocusableInTouchMode(false);
                List<GuessLikeBean> data = new ArrayList<>();
                data.add(new GuessLikeBean());
                data.add(new GuessLikeBean());
                data.add(new GuessLikeBean());
                data.add(new GuessLikeBean());
                data.add(new GuessLikeBean());
                data.add(new GuessLikeBean());
                break;
            case 4:
                // A type 4 row only forwards taps on lly_pintuan to the item-child click listener.
                helper.addOnClickListener(R.id.lly_pintuan);
                break;
        }
    }
}
