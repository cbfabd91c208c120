// Stand-in for the LM video SDK's play listener.
package com.lm.listener;

public interface OnPlayListenner {
    void onVideoDetailClose();

    void onPlayFinish();

    void onPlayFail(String message);

    void onDownloadAction();
}
