// Stand-in for the Mimo ad SDK's factory (the ad service is not rebuilt here): makes an ad worker that shows
// a plain solid view in the container it is given.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        Log.i(IAdWorker.TAG, "getAdWorker " + type);
        return new IAdWorker(container, listener);
    }
}
