package me.melvira.BestRingTones;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;

/**
 * Holds app-wide statics that are set in onCreate, before any activity runs. IsFullAdsShow is true
 * while a full-screen ad may not be shown again.
 */
public class Globals extends Application {
    public static Context context;
    public static LayoutInflater inflater;
    public static boolean IsFullAdsShow;

    public static boolean isFullAdsShow() {
        return IsFullAdsShow;
    }

    public static void setIsFullAdsShow(boolean isFullAdsShow) {
        IsFullAdsShow = isFullAdsShow;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starts cleared, so the first category tap after launch may show an ad.
        setIsFullAdsShow(false);
        startFullAdsTimer();

    }

    // Allows a full-screen ad to be shown again every five minutes.
    public static void startFullAdsTimer() {
        // A Handler with no Looper argument binds to the calling thread. Here that is the main
        // thread, because onCreate calls this method.
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                setIsFullAdsShow(false);
                // Re-posts itself, so the flag clears every five minutes for as long as the
                // process lives.
                handler.postDelayed(this, 5 * DateUtils.MINUTE_IN_MILLIS);
            }
        };
        handler.postDelayed(runnable, 5 * DateUtils.MINUTE_IN_MILLIS);
    }
}
