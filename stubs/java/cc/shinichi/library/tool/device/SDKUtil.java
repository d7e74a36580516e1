// Stand-in for BigImageViewPager: cc.shinichi.library.tool.device.SDKUtil.
package cc.shinichi.library.tool.device;

import android.os.Build;

public class SDKUtil {
    public static boolean haveMarshmallow23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
