// Stand-in for the ad SDK's video: l loads it and makes it ready, sL plays it through the listener's events.
package nearme.gamecenter.std;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class V {

    private static IVideoListener listener;

    public static void l(Context context, String positionId, IVideoListener videoListener) {
        listener = videoListener;
        Log.i(SP.TAG, "V.l " + positionId);
        listener.onReady(true);
    }

    public static boolean iR(Context context, String positionId) {
        return listener != null;
    }

    public static void sL(Activity activity, String positionId) {
        Log.i(SP.TAG, "V.sL " + positionId);
        listener.onPlayStart();
        listener.onPlayCompleted();
        listener.onClose();
    }
}
