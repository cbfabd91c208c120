// Stand-in for the ad SDK's web view listener.
package nearme.gamecenter.std;

public interface IWebviewListener {
    void onLoadSucc();

    void onLoadFail(int code);

    void onShow();

    void onShowFail(int code);
}
