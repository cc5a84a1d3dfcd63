/*
 * Base that holds what every Xiaomi adapter needs: the SDK ad and its load configuration, fixed at
 * construction, plus empty holders that a load fills with the Xiaomi ad and its listener. The
 * image helpers put pictures into views. Remote pictures are fetched on a worker thread and set
 * back on the UI thread.
 */
package com.obvavo.xiaomiAdapter.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.obvavo.core.tool.LogTool;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.core.tool.ObjEmptySafety;
import com.xiaomi.ad.mediation.MMAdConfig;

import java.io.InputStream;
import java.net.URL;

/**
 * What the Xiaomi adapters share: the SDK's ad object and its load conf, the Xiaomi ad and its
 * listener once created, the Xiaomi load config and the loaded flag.
 */
public abstract class MiAdBase<ObvavoAd, LoadAdConf, PlatformAd, PlatformListener> {

    protected final Activity mActivityContext;
    protected final MapWrapper mapWrapper;
    protected final ObvavoAd mObvavoAd;
    protected final LoadAdConf mObvavoLoadAdConf;
    /**
     * Empty until a load creates the Xiaomi ad; the tests read the feed loader from here right
     * after loadAd.
     */
    protected final ObjEmptySafety<PlatformAd> mPlatformAdSafety = ObjEmptySafety.createEmpty();
    protected final ObjEmptySafety<PlatformListener> mPlatformAdListenerSafety = ObjEmptySafety.createEmpty();
    protected MMAdConfig mmAdConfig;
    protected boolean isReady = false;

    public MiAdBase(Activity activity, MapWrapper mapWrapper, ObvavoAd obvavoAd, LoadAdConf loadAdConf) {
        this.mActivityContext = activity;
        this.mapWrapper = mapWrapper;
        this.mObvavoAd = obvavoAd;
        this.mObvavoLoadAdConf = loadAdConf;
    }

    /**
     * Loads the image at url off the main thread, then sets it on the view on the main thread.
     */
    public void showImage(String url, ImageView imageView) {
        new Thread(() -> {
            // Try-with-resources closes the stream whether decoding succeeds or not.
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // The bitmap is handed to the UI thread because views may only be changed there; a
                // null bitmap from an undecodable stream is set as it is.
                mActivityContext.runOnUiThread(() -> showImage(bitmap, imageView));
            } catch (Exception e) {
                // Any failure, such as a malformed URL or an I/O error, is only logged, and the
                // view keeps what it had.
                LogTool.w("MiAdBase", "show image failed , url = " + url + " , " + e);
            }
        }).start();
    }

    public void showImage(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }

    public void showImage(int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }
}
