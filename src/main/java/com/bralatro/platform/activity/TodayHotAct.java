/*
 * Hosts one of five tabbed listing screens chosen by the "type" intent extra ("0" to "4"). Each
 * screen has a banner, a tab indicator and a ViewPager of fragments. The extra is read afresh in
 * setTvTitle, setRightIv, initView, getUrlPos and sendShareImg, so it must be present and
 * unchanged for the activity's whole life. initView fills the tab titles and fragment list side by
 * side, loads the matching banner through BannerPresenter and builds one share bottom dialog.
 * Goods share requests then arrive as EventBus events between registration in initView and
 * unregistration in onDestroy, while sendShareImg implements TodayHot1Fra's callback and
 * updateTitle renames a tab.
 */
package com.bralatro.platform.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnoren.library.utlis.MyFragmentPaperAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.event.ShowShareDialogEvent;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.OptimumSelectionBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.fragment.GoodsListGridFra;
import com.bralatro.platform.fragment.InvitePersonalLessonFra;
import com.bralatro.platform.fragment.LiveLessonFra;
import com.bralatro.platform.fragment.NewerLearnFra;
import com.bralatro.platform.fragment.TodayHot1Fra;
import com.bralatro.platform.fragment.TodayHot2Fra;
import com.bralatro.platform.presenter.BannerPresenter;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.StatusBarUtil;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TodayHotAct extends TitleLayoutAct implements TodayHot1Fra.CallBackValue {
    /**
     * Intent extra key for the screen type; its value is a String from "0" to "4" and is compared
     * as text, never parsed.
     */
    public static String type = "type";
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.lly_indi)
    LinearLayout llyIndi;
    /**
     * Pages for the ViewPager; index i here is the page whose tab shows strings at index i.
     */
    ArrayList<Fragment> listFra = new ArrayList<>();
    /**
     * Tab titles read by the indicator; updateTitle edits them in place.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Share helper and the bottom dialog it builds; both are created once at the end of initView
     * and reused for every shareGoods event.
     */
    private ShowDialog showDialog2;
    private BaseBottomDialog baseBottomDialog2;

    @Override
    protected int getContentId() {
        return R.layout.act_today_hot;
    }

    @Override
    protected String setTvTitle() {
        //0为今日瘋抢，1为新手进阶，2为海外淘
        switch (getIntent().getStringExtra(type)) {
            case "0":
                return "今日疯抢";
            case "1":
                return "新手进阶";
            case "2":
                return "海外淘";
            case "3":
                return "直播课";
            case "4":
                return "邀约私课";
        }
        // Any other type value gets an empty title, while a missing extra throws
        // NullPointerException in the switch above.
        return "";
    }

    @Override
    protected int setRightIv() {
        // Returns -1 for types "1", "3" and "4" and the share icon otherwise; TextUtils.equals
        // accepts a null extra, unlike the switches elsewhere in the class.
        return TextUtils.equals(getIntent().getStringExtra(type), "1") || TextUtils.equals(getIntent().getStringExtra(type), "3") || TextUtils.equals(getIntent().getStringExtra(type), "4") ? -1 : R.mipmap.share_black;
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightModeAndTrasp(this);
        // Must run before any ShowShareDialogEvent is posted for shareGoods to see it; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        // presenter is the inherited field, and every cast in the switch below relies on it being
        // this BannerPresenter.
        presenter = new BannerPresenter(llyIndi, banner, mContext);

        switch (getIntent().getStringExtra(type)) {
            case "0":
                strings.add("正在疯抢");
                strings.add("明日预告");
                listFra.clear();
                listFra.add(TodayHot1Fra.newInstance());
                listFra.add(TodayHot2Fra.newInstance("0"));
                ((BannerPresenter) presenter).getTodayRobberyBanner();
                break;
            case "1":
                // The same types also return -1 from setRightIv; here the right icon view is
                // hidden directly.
                findViewById(R.id.iv_right).setVisibility(View.GONE);
                strings.add("新手入门");
                strings.add("中阶营销");
                strings.add("高阶秘籍");
                listFra.clear();
                listFra.add(NewerLearnFra.newInstance("0"));
                listFra.add(NewerLearnFra.newInstance("1"));
                listFra.add(NewerLearnFra.newInstance("2"));
                ((BannerPresenter) presenter).getNoviceBanner();
                break;
            case "2":
                strings.add("买手推荐");
                strings.add("包税专区");
                listFra.add(GoodsListGridFra.newInstance("1"));
                listFra.add(GoodsListGridFra.newInstance("2"));
                ((BannerPresenter) presenter).getOverSeasBanner();
                break;
            case "3":
                findViewById(R.id.iv_right).setVisibility(View.GONE);
                strings.add("新手入门");
                strings.add("中阶营销");
                strings.add("高阶秘籍");
                listFra.clear();
                listFra.add(LiveLessonFra.newInstance("0"));
                listFra.add(LiveLessonFra.newInstance("1"));
                listFra.add(LiveLessonFra.newInstance("2"));
                ((BannerPresenter) presenter).getLiveLessonBanner();
                break;
            case "4":
                findViewById(R.id.iv_right).setVisibility(View.GONE);
                strings.add("邀约指南");
                strings.add("邀约攻略");
                strings.add("邀约秘籍");
                listFra.clear();
                listFra.add(InvitePersonalLessonFra.newInstance("0"));
                listFra.add(InvitePersonalLessonFra.newInstance("1"));
                listFra.add(InvitePersonalLessonFra.newInstance("2"));
                ((BannerPresenter) presenter).getSikeBanner();
                break;
        }

        // Built after the switch so the adapter sees the filled list; an unknown type leaves both
        // lists empty and the pager with no pages.
        MyFragmentPaperAdapter adapter = new MyFragmentPaperAdapter(getSupportFragmentManager(), listFra);
        viewPager.setAdapter(adapter);
        // Keeps two pages on each side alive, so with at most three tabs every fragment stays in
        // memory once created.
        viewPager.setOffscreenPageLimit(2);
        // Types "3" and "4" use the indicator variant that also takes the grey_eee color; both
        // variants take the same titles and pager, so the tab count follows strings.
        if (getIntent().getStringExtra(type).equals("3") || getIntent().getStringExtra(type).equals("4")) {
            Indicator.comRedbac(mContext, strings, viewPager, indi, true, R.color.grey_eee);
        } else {
            Indicator.comRed(mContext, strings, viewPager, indi, true);
        }

        showDialog2 = new ShowDialog();
        // The dialog is only built here; shareGoods later fills it with data and shows it.
        baseBottomDialog2 = showDialog2.showShareDia(0, getSupportFragmentManager(), mContext);
    }

    @Override
    protected int getUrlPos() {
        // Type "2" maps to 13 and every other value, "1" included, to 0.
        switch (getIntent().getStringExtra(type)) {
            case "0":
                return 0;
            case "1":
                return 0;
            case "2":
                return 13;
            default:
                return 0;
        }
    }

    /**
     * Runs for each ShowShareDialogEvent posted while registered, and does nothing unless the
     * goods and its shareinfo are non-null. The share image is fetched by URL, and the rest runs
     * in the listener once the bitmap arrives.
     */
    @Subscribe
    public void shareGoods(ShowShareDialogEvent event) {
        OptimumSelectionBean.ResultBean.ListBean goodsInfo = event.getGoodsInfo();
        if (goodsInfo != null && goodsInfo.getShareinfo() != null) {
            new Url2Bitm().returnBitMap(goodsInfo.getShareinfo().getShare_img()).setGetBmListener(bitmap -> {
                ShareDataBean shareDataBean = new ShareDataBean();
                shareDataBean.setShareUrl(goodsInfo.getShareinfo().getShare_url());
                // The price gets a yen prefix, so a shop price of 9.9 becomes "¥9.9".
                shareDataBean.setGoodsPrice("¥" + goodsInfo.getShop_price());
                shareDataBean.setGoodsName(goodsInfo.getGoods_name());//商品名
                shareDataBean.setDes(goodsInfo.getShareinfo().getShare_describe());
                shareDataBean.setTitle(goodsInfo.getShareinfo().getShare_title());
                shareDataBean.setLabelTitle(goodsInfo.getShareinfo().getImg_title_label());
                shareDataBean.setImgUrl(goodsInfo.getShareinfo().getShare_img());
                shareDataBean.setLabel1(goodsInfo.getShareinfo().getImg_label());
                shareDataBean.setLabel2(goodsInfo.getShareinfo().getImg_time_text());
                // Data is set before show so the dialog opens with this item's bitmap and text.
                showDialog2.setShareData(bitmap, shareDataBean);
                baseBottomDialog2.show(getSupportFragmentManager());
            });
        }
    }

    /**
     * Rebuilds the inherited shareData map on every call. Type "0" sets a fixed title and prefixes
     * desc with ¥, type "1" adds nothing, and type "2" sets a fixed title with a blank
     * description.
     */
    @Override
    public void sendShareImg(Bitmap b, String desc) {
        shareData = new HashMap<>();

        //0为今日瘋抢，1为新手进阶,2为海外淘
        switch (getIntent().getStringExtra(type)) {
            case "0":
                shareData.put("shareTitle", "今日疯抢，每天超低价");
                shareData.put("shareDesc", "¥" + desc);
                break;
            case "1":
                break;
            case "2":
                shareData.put("shareTitle", "海外淘");
                shareData.put("shareDesc", "");
                shareData.put("shareBitmap", "");
                break;
        }
        // Runs after the switch, so an empty or null desc overrides any shareDesc set there: type
        // "0" with desc "" ends with the default slogan, not "¥".
        if (TextUtils.isEmpty(desc)) {
            shareData.put("shareDesc", "动动手指，玩赚轻创业");
        }
        // Put last, so the bitmap always replaces the empty-string shareBitmap set for type "2".
        shareData.put("shareBitmap", b);
    }

    /**
     * Replaces the title at pos in the list the indicator reads; pos must be an existing tab index
     * or List.set throws IndexOutOfBoundsException.
     */
    public void updateTitle(String title, int pos) {
        //设置文字
        strings.set(pos, title);
        //必须调用此方法才生效
        indi.getNavigator().notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking first skips the unregister when the activity was never registered, for example
        // if initView did not run.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
