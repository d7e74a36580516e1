/*
 * Runs the main screen, which swaps six fragments in one container below a five-tab bottom bar.
 * onCreate builds all six fragments once, shows fragment 0 and builds the tabs. switchFragment
 * hides the current fragment and shows or adds the target, so each fragment keeps its state. Tab 2
 * opens fragment 5 instead of fragment 2 when the stored "isidmvh" flag is true. The cart badge on
 * tab 3 is first set from the cached "cartNum" preference, then from a network reply and from
 * EventBus events. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.ralnoren.library.view.bottombar.BottomBar;
import com.ralnoren.library.view.bottombar.BottomBarTabWithText;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.event.RefreshTabEvent;
import com.bralatro.platform.activity.event.ToMainActivityEvent;
import com.bralatro.platform.activity.event.UpdataCartNumEvent;
import com.bralatro.platform.activity.event.UpdateMyStoreEvent;
import com.bralatro.platform.activity.event.UpdateUserInfoEvent;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.CartCounyBean;
import com.bralatro.platform.fragment.main.CartFra;
import com.bralatro.platform.fragment.main.MainPageFra;
import com.bralatro.platform.fragment.main.MineFra;
import com.bralatro.platform.fragment.main.MyStoreFra;
import com.bralatro.platform.fragment.main.SocialCommunityFra;
import com.bralatro.platform.fragment.main.UpgradeDianVhFra;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.SoundPoolUtil;
import com.bralatro.platform.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends TitleLayoutAct {

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Public, so code outside this activity can reach the tab bar.
     */
    @BindView(R.id.bottomBar)
    public BottomBar bottomBar;
    /**
     * Fragment last passed to switchFragment. It is null until the first switch, which is why
     * switchFragment checks it before hiding anything.
     */
    private Fragment currentFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first back press always shows the toast.
     */
    private long mExitTime;
    /**
     * Loaded from the "isidmvh" preference in each onCreate. It is static, so every instance
     * shares one value. onTabSelected reads the preference again instead of this field.
     */
    public static boolean isStoreer ;//是否是店长
    /**
     * Indices 0 to 4 match the five tabs in order. Index 5 is reached only through tab 2 while the
     * "isidmvh" flag is true.
     */
    private Fragment[] mFragments = new Fragment[6];
    /**
     * The third and fourth tabs, kept so their title and badge can change later. Both are assigned
     * inside setbottombar and stay null until it runs.
     */
    BottomBarTabWithText bottomBarTabWithText3;
    public BottomBarTabWithText bottomBarTabWithText4;
    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before setbottombar runs, because setbottombar picks the third tab's title
        // from it.
        isStoreer=PreferenceUtil.getBoolean("isidmvh",false);
        mFragments[0] = MainPageFra.newInstance();
        mFragments[1] = SocialCommunityFra.newInstance();
        mFragments[2] = UpgradeDianVhFra.newInstance();
        mFragments[3] = CartFra.newInstance(false);
        mFragments[4] = MineFra.newInstance();
        mFragments[5]= MyStoreFra.newInstance();
        // Shows the home fragment before the tabs and their listener exist.
        switchFragment(0);
        setbottombar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightModeAndTrasp(MainActivity.this);
        // Registered only after setbottombar, because every handler below uses tab fields that
        // setbottombar assigns.
        EventBus.getDefault().register(this);
        // Shows the cached count at once so the badge appears before the network reply arrives. A
        // cached zero leaves the badge untouched.
        if(PreferenceUtil.getInt("cartNum",0)!=0){//购物车的数量
            bottomBarTabWithText4.setUnreadCount(PreferenceUtil.getInt("cartNum",0));
        }
        if(isStoreer){
            bottomBarTabWithText3.setTitle("我的店");
        }
        // Fetches the cart count for the stored user id, or "-1" if none is stored. On success the
        // count is cached under "cartNum" and shown, so the next launch starts from it.
        addSubscription(HttpManger.getApiCommon().getGetcartcounthtml(PreferenceUtil.getString("user_id", "-1"))
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<CartCounyBean>() {
                    @Override
                    protected void onSuccess(CartCounyBean bean) {
                        PreferenceUtil.put("cartNum",bean.getResult().getCount() );

                        bottomBarTabWithText4.setUnreadCount(bean.getResult().getCount());
                    }
                });
    }



    /**
     * Adds the five tabs at positions 0 to 4 and installs the selection listener. The third tab's
     * title depends on isStoreer.
     */
    public void setbottombar() {
        bottomBar
                .addItem(new BottomBarTabWithText(this, R.drawable.btn_main_normal, R.drawable.btn_main_checked,
                        "首页"))
                .addItem(new BottomBarTabWithText(this, R.drawable.btn_social_normal, R.drawable.btn_social_checked,
                        "社区"))
                .addItem(  bottomBarTabWithText3=new BottomBarTabWithText(this, R.drawable.btn_store_normal, R.drawable.btn_store_checked,
                        isStoreer?"我的店":"升级店长"))
                .addItem(  bottomBarTabWithText4=new BottomBarTabWithText(this, R.drawable.btn_cart_normal, R.drawable.btn_cart_checked,
                        "购物车"))
                .addItem(new BottomBarTabWithText(this, R.drawable.btn_mine_normal, R.drawable.btn_mine_checked,
                        "个人中心"));
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                //音效
                if(PreferenceUtil.getBoolean("soundsStatus",true)){
                    SoundPoolUtil.getInstance(mContext).play(1);
                }
                // The flag is read again on every tap, so a change made after onCreate takes
                // effect. With the flag true, position 2 shows fragment 5 and other positions map
                // directly. With the flag false, position 2 shows fragment 2.
                if(!PreferenceUtil.getBoolean("isidmvh",false)){
                    switchFragment(position);
                }else {//店铺切换
                    if(position==2){
                        switchFragment(5);
                    }else {
                        switchFragment(position);
                    }
                }
            }
            @Override
            public void onTabUnselected(int position) {
            }
            @Override
            public void onTabReselected(int position) {
            }
        });
    }
    /**
     * Only renames the third tab. Which fragment that tab opens still follows the stored
     * preference.
     */
    @Subscribe
    public void refreshTab(RefreshTabEvent event) {
        bottomBarTabWithText3.setTitle("我的店");
    }

    /***
     * 更新购物车的数量
     * @param event
     */
    @Subscribe
    public void refreshCartNum(UpdataCartNumEvent event) {
        // The count comes from the "cartNum" preference, not from the event. A sender must store
        // the new count before posting.
        bottomBarTabWithText4.setUnreadCount(PreferenceUtil.getInt("cartNum",0));
    }



    /***
     * 跳转到主页
     * @param event
     */
    @Subscribe
    public void toMainActivity(ToMainActivityEvent event) {
        // Selects the first tab.
        bottomBar.setCurrentItem(0);
    }


    /**
     * 切换fragment，已添加的fragment只做隐藏和显示
     *
     * @param position
     */
    protected void switchFragment(int position) {
        // The position must be in the range 0 to 5, or the array access throws
        // ArrayIndexOutOfBoundsException.
        Fragment targetFragment = mFragments[position];
        if (targetFragment != null) {
            // Relies on mContext being an AppCompatActivity; otherwise the cast throws.
            FragmentTransaction transaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
            // A fragment already added is only shown, never added again, so its view and state
            // survive switches.
            if (targetFragment.isAdded()) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).show(targetFragment);
                } else {
                    transaction.show(targetFragment);
                }
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).add(R.id.fl_container, targetFragment);
                } else {
                    transaction.add(R.id.fl_container, targetFragment);
                }
            }
            // Set before the commit. Switching to the fragment that is already current hides and
            // shows it within the same transaction.
            currentFragment = targetFragment;
            // Allowing state loss lets a switch that happens after the state is saved commit
            // without an IllegalStateException. The change may then be missing after a restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit. For example, a press at 10000 shows the toast;
            // a press at 11500 is 1500 later and finishes; a press at 12500 would show the toast
            // again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtil.show("再按一次退出益万贝！");
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishActivity();
            }
            // Returning true consumes the back key, so the default finish does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Makes onResume post refresh events only when the user returns to this activity, not on the
     * first resume after onCreate.
     */
    private boolean isFirstIn=true;
    @Override
    protected void onResume() {
        super.onResume();
        if(!isFirstIn){
            // Posts the refresh event that matches the visible fragment. Any other visible
            // fragment gets no event.
            if(getVisibleFragment() instanceof MyStoreFra){//是否是我的店铺
                EventBus.getDefault().post(new UpdateMyStoreEvent());
            }else if(getVisibleFragment() instanceof MineFra){//我的
                EventBus.getDefault().post(new UpdateUserInfoEvent());
            }
        }
        isFirstIn=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获得当前显示的Fragment
     *
     * @return Fragment
     */
    private Fragment getVisibleFragment() {
        // Returns the first visible fragment in the manager's list, or null if none is visible.
        // switchFragment hides all but one fragment, so this is normally the current one.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

}
