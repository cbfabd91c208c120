/*
 * Per-game settings kept in parallel arrays, with GAMEID as the index of the current game's entry;
 * each array holds one entry, so only 0 is in range.
 */
package org.cocos2dx.lua;

public class ConstantGame {

    //当前游戏在下面各表中的下标
    public static final int GAMEID = 0;

    //联合计费的标签
    public static final String[] BIAOQIAN = {"YOUR_UNITEDPAY_TAG"};

    //TalkingData的渠道号
    public static final String[] CHANNE_ID = {"YOUR_CHANNEL_ID"};
}
