// Stand-in for the LM video SDK's ready listener.
package com.lm.listener;

public interface OnReadyListenner {
    void onNotReady(String message);

    void onIsReady();
}
