/*
 * Translates StateListener callbacks into IBannerListener calls: ready maps to load success or
 * failure, close maps to show or show failure, and reset maps to click, with any code passed on
 * unchanged.
 */
package nearme.gamecenter.std;

import nearme.gamecenter.bridge2.StateListener;

// Forwards load, show and click events to an IBannerListener.
class BannerListenerAdapter implements StateListener {
    IBannerListener listener;
    /**
     * A null listener is stored as given and makes every callback throw NullPointerException.
     */
    public BannerListenerAdapter(IBannerListener l) {
        listener = l;
    }

    @Override
    public void onReady() {
        listener.onLoadSucc();
    }

    @Override
    public void onReadyWithCode(int code) {
        listener.onLoadFail(code);
    }

    @Override
    public void onClose() {
        listener.onShow();
    }

    @Override
    public void onCloseWithCode(int code) {
        listener.onShowFail(code);
    }

    @Override
    public void onReset() {
        listener.onClick();
    }
}
