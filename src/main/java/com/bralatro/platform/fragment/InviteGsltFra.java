/*
 * Builds a screen of four category tiles, an image banner and an invite button, filled by three
 * separate network requests that processLogic starts together and registers through
 * addSubscription. The first response fills the tiles through setImgAndTi and only then gives them
 * click handlers that open TodayHotAct or TouTiaoAct with a type extra. The second copies the
 * banner picture URLs into listbann1 and hands them to BannerUtil. The share dialog is created
 * before the third request, and the invite text gets its tap handler only when that request
 * succeeds, so until then tapping it does nothing.
 */
package com.bralatro.platform.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralnoren.library.base.BaseFragment;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.TodayHotAct;
import com.bralatro.platform.activity.TouTiaoAct;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.CommerceSchoolImgBean;
import com.bralatro.platform.bean.ShareUrlBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class InviteGsltFra extends BaseFragment {

    /**
     * These bound views must not be private, because InviteGsltFra_ViewBinding writes to them
     * directly; they are set once the layout is bound and reset to null by unbind.
     */
    @BindView(R.id.tv_invite_gslt)
    TextView tvInvite;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lly_indi)
    LinearLayout llyIndi;
    @BindView(R.id.iv1)
    RoundedImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.lly1)
    LinearLayout lly1;
    @BindView(R.id.iv2)
    RoundedImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.lly2)
    LinearLayout lly2;
    @BindView(R.id.iv3)
    RoundedImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.lly3)
    LinearLayout lly3;
    @BindView(R.id.iv4)
    RoundedImageView iv4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.lly4)
    LinearLayout lly4;

    /**
     * Banner image URLs, emptied and refilled on each banner response before being handed to
     * BannerUtil together with the indicator layout.
     */
    List<String> listbann1 = new ArrayList<>();
    /**
     * Created in processLogic before the share request and read later inside the invite click
     * listener, so both must exist before any tap.
     */
    private ShowDialog showDialog;
    private BaseBottomDialog baseBottomDialog;

    /**
     * The argument Bundle is empty; nothing in this class reads arguments.
     */
    public static InviteGsltFra newInstance() {

        Bundle args = new Bundle();

        InviteGsltFra fragment = new InviteGsltFra();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_invite_gslt;
    }

    @Override
    protected void processLogic() {
        /* 获取四个分类的图片和标题 */
        addSubscription(HttpManger.getApiCommon()
                .getGetshangxueyuannewsimghtml(PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<CommerceSchoolImgBean>() {
                    @Override
                    protected void onSuccess(CommerceSchoolImgBean model) {

                        // Needs at least four entries in the class list: tile n takes entry n-1,
                        // so a list of three fails on get(3).
                        setImgAndTi(tv1, iv1, model.getResult().getClassX().get(0));
                        setImgAndTi(tv2, iv2, model.getResult().getClassX().get(1));
                        setImgAndTi(tv3, iv3, model.getResult().getClassX().get(2));
                        setImgAndTi(tv4, iv4, model.getResult().getClassX().get(3));

                        // Tiles 1 to 3 open TodayHotAct with type "3", "1" and "4"; tile 4 opens
                        // TouTiaoAct with type "3".
                        lly1.setOnClickListener(v -> startActivity(new Intent(mContext, TodayHotAct.class).putExtra(TodayHotAct.type, "3")));
                        lly2.setOnClickListener(v -> startActivity(new Intent(mContext, TodayHotAct.class).putExtra(TodayHotAct.type, "1")));
                        lly3.setOnClickListener(v -> startActivity(new Intent(mContext, TodayHotAct.class).putExtra(TodayHotAct.type, "4")));
                        lly4.setOnClickListener(v -> startActivity(new Intent(mContext, TouTiaoAct.class).putExtra(TouTiaoAct.type, "3")));

                    }
                }
        );

        /* 获取banner图 */
        addSubscription(HttpManger.getApiCommon()
                .getGetshangxueyuanbannerhtml()
                .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<BannerBean>() {
                    @Override
                    protected void onSuccess(BannerBean model) {
                        // Clearing first keeps a repeated response from appending a second copy of
                        // every URL.
                        listbann1.clear();
                        for (int i = 0; i < model.getResult().size(); i++) {
                            listbann1.add(model.getResult().get(i).getPic());
                        }
                        new BannerUtil(banner, mContext).setBanner(listbann1, llyIndi);
                    }
                }
        );

        // The bottom dialog is built once with mode 2 and reused on every tap; setData only
        // refreshes its content.
        showDialog = new ShowDialog();
        baseBottomDialog = showDialog.showShareDia(2, getFragmentManager(), mContext);
        addSubscription(HttpManger.getApiCommon().getGetshareurlhtml(PreferenceUtil.getString("user_id", "-1"))
                        .compose(RxUtils.rxSchedulerHelper())
                        , new BaseHandleObserver2<ShareUrlBean>() {
                            @Override
                            protected void onSuccess(ShareUrlBean data) {

                                // The listener captures the response, so every tap shares from the
                                // same data.
                                tvInvite.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseBottomDialog.show(getFragmentManager());

                                        // Decodes the share_thumb drawable, makes a 120x120 scaled
                                        // copy and recycles the full-size decode, so only the copy
                                        // goes to the dialog.
                                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_thumb);
                                        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                                        bitmap.recycle();
                                        // Passes the response entry at index 15, so the result
                                        // list must hold at least 16 entries; the title joins the
                                        // stored nickname (default "-1") with fixed text, and the
                                        // last three arguments are empty strings.
                                        showDialog.setData(bitmap1, data.getResult().get(15), "购买398礼包，经营自己的优品汇小店，更有超值严选好物限时抢",
                                                PreferenceUtil.getString("nickname", "-1") + "邀请您加入优品汇", "", "", "");
                                    }
                                });
                            }
                        });
    }

    /**
     * Writes the entry's title to the text view and lets Glide load its pic URL into the image
     * view, using the fragment's mContext.
     */
    final void setImgAndTi(TextView textView, ImageView imageView, CommerceSchoolImgBean.ResultBean.ClassBean model) {

        textView.setText(model.getTitle());
        Glide.with((mContext)).load(model.getPic()).into(imageView);

    }


}
