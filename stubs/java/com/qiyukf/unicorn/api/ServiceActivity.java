// Stand-in for the Qiyu customer-service SDK's chat screen, which openServiceActivity starts (there is no service to chat with).
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

/** A plain screen showing the title, the page the consultation comes from, its product and the visitor. */
public class ServiceActivity extends Activity {
    static final String TITLE = "title", FROM = "from", PRODUCT = "product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        setTitle(getIntent().getStringExtra(TITLE));
        line(page, getIntent().getStringExtra(TITLE));
        line(page, "来自：" + getIntent().getStringExtra(FROM));
        if (getIntent().getStringExtra(PRODUCT) != null) {
            line(page, "商品：" + getIntent().getStringExtra(PRODUCT));
        }
        line(page, "访客：" + visitor(Unicorn.userInfo));
        line(page, "客服暂不在线");
        setContentView(page);
    }

    private void line(LinearLayout page, String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        page.addView(tv);
    }

    /** The real_name item of the identity's data, or its user id. */
    private static String visitor(YSFUserInfo info) {
        if (info == null) {
            return "游客";
        }
        try {
            JSONArray data = new JSONArray(info.data);
            for (int i = 0; i < data.length(); i++) {
                if ("real_name".equals(data.getJSONObject(i).optString("key"))) {
                    return data.getJSONObject(i).optString("value", info.userId);
                }
            }
        } catch (JSONException | NullPointerException e) {
            // no profile items: the id names the visitor
        }
        return info.userId;
    }
}
