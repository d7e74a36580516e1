/*
 * Sets up the pager's padding, margin and scaling page transformer, then installs an adapter that
 * inflates one card per entry of the given list. Only GoodsListBean.ResultBean entries are filled
 * in and open the detail screen when tapped; any other entry shows the empty layout with no click.
 * Construct the object, then call setVp once.
 */
package com.bralatro.platform.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.bean.GoodsListBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Fills a ViewPager with goods cards (picture, name, price): the neighbouring cards peek in at the
 * sides, shrunk, and a tap opens the goods detail.
 */
public class CardViewPager {
    /**
     * Scale of a card one full page away from the centre; cards further out keep this scale.
     */
    private static final float SIDE_SCALE = 0.9f;

    private final ViewPager viewPager;
    /**
     * The adapter reads this list on each getCount and instantiateItem call.
     */
    private final List<Object> list;

    public CardViewPager(ViewPager viewPager, List<Object> list) {
        this.viewPager = viewPager;
        this.list = list;
    }

    public void setVp() {
        // A tenth of the screen width, e.g. 1080 px gives 108 px of padding on each side and a 27
        // px page margin.
        int side = viewPager.getResources().getDisplayMetrics().widthPixels / 10;
        // Without this, pages would be clipped at the padding and the neighbouring cards could not
        // peek in.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(side, 0, side, 0);
        viewPager.setPageMargin(side / 4);
        // Keeps two pages on each side built, so the peeking cards are already in place.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(false, (page, position) -> {
            // Position 0 gives scale 1, 0.5 gives 0.95, and ±1 or beyond gives 0.9.
            float scale = Math.max(SIDE_SCALE, 1 - Math.abs(position) * (1 - SIDE_SCALE));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
        viewPager.setAdapter(new CardAdapter());
    }

    private class CardAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            // Inflated without a parent; it is added to the container below.
            View card = View.inflate(context, R.layout.item_card_vp, null);
            Object item = list.get(position);
            if (item instanceof GoodsListBean.ResultBean) {
                GoodsListBean.ResultBean goods = (GoodsListBean.ResultBean) item;
                Glide.with(context).load(goods.getImg()).into((ImageView) card.findViewById(R.id.img));
                ((TextView) card.findViewById(R.id.tv_title)).setText(goods.getGoods_name());
                ((TextView) card.findViewById(R.id.tv_price)).setText("¥" + goods.getShop_price());
                // The detail screen gets type "0" and the goods id as a string.
                card.setOnClickListener(v -> context.startActivity(new Intent(context, GoodsDetailAct.class)
                        .putExtra("type", "0").putExtra("id", "" + goods.getGoods_id())));
            }
            // The card view is also the page key, which isViewFromObject matches by identity and
            // destroyItem removes.
            container.addView(card);
            return card;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
