// Stand-in for the ad SDK's settings.
package yyk.xglh.nearme.gamecenter.wuzb;

public class Cfg {
    public String mChannelID;
}
