// Stand-in for the Mimo ad SDK's ad worker: load makes the ad ready, show puts a plain solid view in the
// container, recycle takes it away; each tells the listener or the log.
package com.miui.zeus.mimo.sdk.ad;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;

public class IAdWorker {

    static final String TAG = "Mimo";

    private final ViewGroup container;
    private final MimoAdListener listener;
    private boolean ready;

    IAdWorker(ViewGroup container, MimoAdListener listener) {
        this.container = container;
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void load(String positionId) {
        Log.i(TAG, "load " + positionId);
        ready = true;
        listener.onAdLoaded();
    }

    public void show() {
        ready = false;
        View ad = new View(container.getContext());
        ad.setBackgroundColor(Color.BLUE);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Log.i(TAG, "show");
        listener.onAdPresent();
    }

    public void recycle() {
        container.removeAllViews();
        Log.i(TAG, "recycle");
    }
}
