// Stand-in for BigImageViewPager: cc.shinichi.library.tool.image.DownloadPictureUtil.
package cc.shinichi.library.tool.image;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.file.FileUtil;
import cc.shinichi.library.tool.text.MD5Util;

public class DownloadPictureUtil {
    /**
     * Downloads url with Glide on a worker thread into the preview folder on external storage,
     * named by the MD5 of the url plus the image type, adds it to the gallery and toasts the result.
     */
    public static void downloadPicture(Context context, String url) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok;
            try {
                File source = Glide.with(app).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                String folder = Environment.getExternalStorageDirectory() + "/" + ImagePreview.getInstance().getFolderName() + "/";
                String name = MD5Util.md5Encode(url) + "." + ImageUtil.getImageTypeWithMime(source.getAbsolutePath());
                ok = FileUtil.copyFile(source, folder, name);
                if (ok) {
                    MediaScannerConnection.scanFile(app, new String[]{folder + name}, null, null);
                }
            } catch (Exception e) {
                ok = false;
            }
            boolean saved = ok;
            main.post(() -> Toast.makeText(app, saved ? "图片已保存" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
