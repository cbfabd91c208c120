// Stand-in for the ad SDK's full-screen ad: s puts a plain solid view over the activity and tells its listener.
package nearme.gamecenter.std;

import android.app.Activity;
import android.graphics.Color;

public class FB {

    public static void s(Activity activity, String positionId, int orientation, IWebviewListener listener) {
        SP.show(activity, Color.MAGENTA, "FB.s " + positionId);
        if (listener != null) {
            listener.onShow();
        }
    }
}
