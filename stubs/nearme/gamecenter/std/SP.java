// Stand-in for the ad SDK's spot ad: s puts a plain solid view over the activity and tells its listener.
package nearme.gamecenter.std;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class SP {

    static final String TAG = "AdSdk";

    public static void s(Activity activity, String positionId, IBannerListener listener) {
        show(activity, Color.GREEN, "SP.s " + positionId);
        if (listener != null) {
            listener.onShow();
        }
    }

    static void show(Activity activity, int color, String event) {
        View ad = new View(activity);
        ad.setBackgroundColor(color);
        activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Log.i(TAG, event);
    }
}
