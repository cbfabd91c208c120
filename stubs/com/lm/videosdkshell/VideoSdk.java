// Stand-in for the LM video SDK (the video service is not rebuilt here): inReady makes the video ready,
// playStimulateVideo plays it through the listener's events.
package com.lm.videosdkshell;

import android.util.Log;

import com.lm.listener.OnPlayListenner;
import com.lm.listener.OnReadyListenner;

public class VideoSdk {

    private static final String TAG = "VideoSdk";

    private static boolean ready;

    public static void inReady(OnReadyListenner listener) {
        ready = true;
        Log.i(TAG, "inReady");
        listener.onIsReady();
    }

    public static boolean isCanPlay() {
        return ready;
    }

    /**
     * Plays no video, unlike the SDK: finish then close fire before returning, even without
     * inReady.
     */
    public static void playStimulateVideo(boolean stimulate, OnPlayListenner listener) {
        Log.i(TAG, "playStimulateVideo " + stimulate);
        listener.onPlayFinish();
        listener.onVideoDetailClose();
    }
}
