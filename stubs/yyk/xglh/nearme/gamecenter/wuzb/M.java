// Stand-in for the ad SDK's entry (the ad service is not rebuilt here): c and ism set it up, itd reports
// the init as done to its listener.
package yyk.xglh.nearme.gamecenter.wuzb;

import android.content.Context;
import android.util.Log;

public class M {

    private static final String TAG = "AdSdk";

    public static void c(Context context, Cfg cfg) {
        Log.i(TAG, "c channel=" + cfg.mChannelID);
    }

    public static void ism(Context context, String appId, String appKey) {
        Log.i(TAG, "ism " + appId);
    }

    public static void itd(Context context, String appId, String appKey, IStdListener listener) {
        Log.i(TAG, "itd " + appId);
        listener.notifyInitDone();
    }
}
