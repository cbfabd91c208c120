// Stand-in for the ad SDK's bridge state events.
package nearme.gamecenter.bridge2;

public interface StateListener {
    void onReady();

    void onReadyWithCode(int code);

    void onClose();

    void onCloseWithCode(int code);

    void onReset();
}
