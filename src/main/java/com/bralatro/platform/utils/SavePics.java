/*
 * Downloads a list of image URLs with Glide and copies each file into a folder on external
 * storage. savePics makes one Observable per URL on the io scheduler, merges them, and handles
 * results on the main thread. It counts saved files; when the count reaches the list size it
 * dismisses the progress HUD, calls the saveSuc listener and shows a success toast. Each saved
 * path is passed to MediaScannerConnection. The first error ends the whole merged stream with a
 * failure toast. release() disposes the subscription.
 */
package com.bralatro.platform.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.file.FileUtil;
import cc.shinichi.library.tool.image.ImageUtil;
import cc.shinichi.library.tool.text.MD5Util;

import com.bumptech.glide.Glide;
import com.ralnoren.library.kprogresshud.KProgressHUD;
import com.ralnoren.library.utlis.Log;
import com.ralnoren.library.utlis.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SavePics {
    /**
     * Cleared at the start of each call, so a previous call's sources are not merged again.
     */
    private ArrayList<Observable<String>> observables = new ArrayList<>();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Must be set with setSaceSuc before a save finishes, because the success branch calls it
     * without a null check.
     */
    private saveSuc saceSuc;

    /**
     * With an empty dataList, the merge completes at once with no items, so this code neither
     * dismisses progress nor calls the listener.
     */
    public void savePics(List<String> dataList, Context mContext, KProgressHUD progress) {


        observables.clear();
        // Local to this call, so each batch counts from zero.
        AtomicInteger count = new AtomicInteger();
        for (String it : dataList) {
            observables.add(Observable.just(it).
                    subscribeOn(Schedulers.io()).
                    map(new Function<String, String>() {
                        @Override
                        public String apply(String s) throws Exception {
                            // get() blocks until Glide has the file, which is acceptable only
                            // because this runs on the io scheduler.
                            File source = Glide.with(mContext).load(s).downloadOnly(500, 500).get();
                            String folderName = ImagePreview.getInstance().getFolderName();
                            String folderPath = Environment.getExternalStorageDirectory() + "/" + folderName + "/";
                            String fileNameTemp;
                            try {
                                // Example: ".../a/pic.photo.jpg" gives "pic.photo.jpg", then
                                // "pic.photo", then its MD5. URLs with the same last segment
                                // therefore map to the same file name.
                                int start = s.lastIndexOf("/");
                                int end = s.length();
                                fileNameTemp = s.substring(start + 1, end);
                                if (fileNameTemp.contains(".")) {
                                    fileNameTemp = fileNameTemp.substring(0, fileNameTemp.lastIndexOf("."));
                                }
                                fileNameTemp = MD5Util.md5Encode(fileNameTemp);

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Falls back to the current time in milliseconds when the name
                                // can't be derived.
                                fileNameTemp = "" + System.currentTimeMillis();
                            }

                            // The extension comes from the downloaded file's detected type, not
                            // from the URL.
                            fileNameTemp = fileNameTemp + "." + ImageUtil.getImageTypeWithMime(source.getAbsolutePath());
                            FileUtil.createFileByDeleteOldFile(folderPath + fileNameTemp);
                            FileUtil.copyFile(source, folderPath, fileNameTemp);

                            // This path is the item delivered to the main-thread consumer.
                            return folderPath.concat(fileNameTemp);
                        }
                    })

            );
        }

        // merge runs all downloads at once, so results arrive in completion order, not list order.
        Disposable disposable1 = Observable.merge(observables)
                .observeOn(AndroidSchedulers.mainThread())//转换到主线程, 更改UI
                .subscribe(new Consumer<String>() {//开始让observable对象启动, 并且发送一个叫做事件的东西

                    @Override
                    public void accept(String uri) throws Exception {
                        if (!uri.equals("")) {
                            Log.e("th2", Thread.currentThread().getName());
                            Log.e("yc", "download is succcess");
                            count.addAndGet(1);
                            // Only successes are counted, and the equality holds once, when the
                            // last one arrives.
                            if (count.get() == dataList.size()) {
                                progress.dismiss();
                                saceSuc.onSaveSuc();
                                ToastUtil.show("下载成功");
                            }
                            // Every file is reported to the scanner as image/jpeg, whatever its
                            // extension.
                            MediaScannerConnection.scanFile(mContext, new String[]{uri}, new String[]{"image/jpeg"},
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            Log.e("yc", "scanner is succcess");
                                            Log.e("thsave", Thread.currentThread().getName());
                                        }
                                    });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.show("图片下载失败");
                        progress.dismiss();
                    }
                });

        // Kept so release() can cancel it. Subscriptions from earlier calls also stay here until
        // release().
        mCompositeDisposable.add(disposable1);
    }

    public void setSaceSuc(saveSuc saceSuc) {
        this.saceSuc = saceSuc;
    }

    public interface saveSuc {
        void onSaveSuc();
    }

    /**
     * clear() disposes the subscriptions but leaves the container usable for another savePics
     * call.
     */
    public void release() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
