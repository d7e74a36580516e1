// Stand-in for BigImageViewPager: cc.shinichi.library.tool.image.ImageUtil.
package cc.shinichi.library.tool.image;

import android.graphics.BitmapFactory;

public class ImageUtil {
    /** The image type of the file from its decoded MIME type ("png", "gif", ...); "jpeg" if unknown. */
    public static String getImageTypeWithMime(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        if (mime == null || !mime.startsWith("image/")) {
            return "jpeg";
        }
        return mime.substring("image/".length());
    }
}
