// Stand-in for China Mobile's game billing SDK (SMS billing is not rebuilt here):
// doBilling answers its callback at once with the result setting.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {

    private static final String TAG = "GameInterface";

    /** doBilling's answer: 1 paid, 2 failed, 3 cancelled (default: not paid). */
    public static int result = 3;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public static void initializeApp(Activity activity) {
        Log.i(TAG, "initializeApp");
    }

    public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
                                 String cpParam, IPayCallback callback) {
        Log.i(TAG, "doBilling " + billingIndex + " result=" + result);
        callback.onResult(result, billingIndex, result);
    }
}
