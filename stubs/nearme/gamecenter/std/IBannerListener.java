// Stand-in for the ad SDK's banner listener.
package nearme.gamecenter.std;

public interface IBannerListener {
    void onLoadSucc();

    void onLoadFail(int code);

    void onShow();

    void onShowFail(int code);

    void onClick();
}
