// Stand-in for the ad SDK's init listener.
package yyk.xglh.nearme.gamecenter.wuzb;

public interface IStdListener {
    void notifyPreInitDone();

    void notifyInitFail();

    void notifyInitDone();

    void notifyFirstInit();
}
