// Stand-in for the Xiaomi game center SDK (sign-in, pay and exit services are not rebuilt here):
// miLogin, miUniPay and miAppExit answer their listeners at once with the code settings.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {

    private static final String TAG = "MiCommplatform";

    /** miLogin's answer: 0 signed in, -18006 busy, any other refused (default). */
    public static int loginCode = -102;

    /** miUniPay's answer: 0 paid, -18003 failed, -18004 cancelled (default), -18006 busy. */
    public static int payCode = -18004;

    /** miAppExit's answer: 10001 confirms the exit, any other goes back to the game (default). */
    public static int exitCode = 10002;

    private static final MiCommplatform instance = new MiCommplatform();

    /**
     * Init only logs and keeps neither the context nor the app keys, whereas the Xiaomi SDK sets
     * itself up with them.
     */
    public static void Init(Context context, MiAppInfo appInfo) {
        Log.i(TAG, "Init");
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Log.i(TAG, "miLogin " + loginCode);
        listener.finishLoginProcess(loginCode, loginCode == 0 ? new MiAccountInfo() : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay " + buyInfo.getProductCode() + " " + payCode);
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.i(TAG, "miAppExit " + exitCode);
        listener.onExit(exitCode);
    }
}
