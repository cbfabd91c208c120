// Stand-in for the ad SDK's bridge result events.
package nearme.gamecenter.bridge2;

public interface ResultCallback2 {
    void onSuccess();

    void onSuccessWithCode(int code);

    void onFailure();

    void onFailureWithCode(int code);
}
