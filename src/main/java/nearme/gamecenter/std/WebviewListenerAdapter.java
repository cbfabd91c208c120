/*
 * Translates ResultCallback2 results into IWebviewListener calls: success maps to load success or
 * failure, and failure maps to show or show failure, with any code passed on unchanged.
 */
package nearme.gamecenter.std;

import nearme.gamecenter.bridge2.ResultCallback2;

// Forwards load and show results to an IWebviewListener.
class WebviewListenerAdapter implements ResultCallback2 {
    IWebviewListener listener;
    public WebviewListenerAdapter(IWebviewListener l) {
        listener = l;
    }

    @Override
    public void onSuccess() {
        listener.onLoadSucc();
    }

    /**
     * A success that carries a code is reported as a load failure with that code.
     */
    @Override
    public void onSuccessWithCode(int code) {
        listener.onLoadFail(code);
    }

    @Override
    public void onFailure() {
        listener.onShow();
    }

    @Override
    public void onFailureWithCode(int code) {
        listener.onShowFail(code);
    }
}
