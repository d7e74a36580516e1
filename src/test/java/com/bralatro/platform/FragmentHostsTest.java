/*
 * Checks under Robolectric that three list fragments show rows inside the activities that host
 * them. The size chart and the brand index load into DuanMaQingCAct's one container and are
 * switched by tapping its tabs, while SoicalHotSellFra is the first fragment of
 * SocialFriendsSellAct. The test signs in as user1 for the first host and as owner for the second.
 * assertListed is the shared check: the fragment has the expected class, is visible, and has laid
 * out at least one row.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.platform.activity.DuanMaQingCAct;
import com.bralatro.platform.activity.SocialFriendsSellAct;
import com.bralatro.platform.adapter.BrandsFraAdp;
import com.bralatro.platform.bean.BrandsFraBean;
import com.bralatro.platform.fragment.BrandsFra;
import com.bralatro.platform.fragment.SizeFra;
import com.bralatro.platform.fragment.SoicalHotSellFra;

import org.junit.Test;

/** The fragments nothing showed before, each in its host. */
public class FragmentHostsTest extends ScreenTestBase {

    @Test
    public void sizeChartBrandIndexAndFriendsBuyingShowInTheirHosts() {
        user1();
        DuanMaQingCAct a = open(DuanMaQingCAct.class);
        tap(root(a), "尺码");
        // Both tabs load into the same container fl_duanma_fra, so the fragment is looked up again
        // after each tap and not kept from before.
        assertListed(a.getSupportFragmentManager().findFragmentById(R.id.fl_duanma_fra), SizeFra.class, R.id.rv2);
        tap(root(a), "品牌");
        Fragment brands = a.getSupportFragmentManager().findFragmentById(R.id.fl_duanma_fra);
        assertListed(brands, BrandsFra.class, R.id.rv);
        StringBuilder tags = new StringBuilder(); // in letter order, as the index bar and headers need
        for (BrandsFraBean b : ((BrandsFraAdp) ((RecyclerView) brands.getView().findViewById(R.id.rv)).getAdapter()).getData()) {
            tags.append(b.getSuspensionTag()).append(' ');
        }
        // Each tag ends with a space, so the expected string ends with one after the last tag.
        assertEquals("a a2 a3 a33 a34 a35 b1 b2 c ", tags.toString());
        owner();
        SocialFriendsSellAct s = open(SocialFriendsSellAct.class);
        Fragment f = s.getSupportFragmentManager().getFragments().get(0);
        assertTrue(f instanceof SoicalHotSellFra && f.isVisible());
        String shown = shown(s);
        assertTrue(shown, shown.contains("食品生鲜 | 家居日用 | 美妆个护 | 果园记 赣南脐橙 新鲜当季"));
    }

    /** The fragment of the class shows, its list laid out with rows. */
    private static void assertListed(Fragment f, Class<?> c, int list) {
        assertTrue(c.isInstance(f) && f.isVisible());
        RecyclerView rv = f.getView().findViewById(list);
        shown(rv);
        // getChildCount counts only rows attached as views, so this passes once a row is laid out,
        // not merely when the adapter holds data.
        assertTrue(rv.getChildCount() > 0);
    }
}
