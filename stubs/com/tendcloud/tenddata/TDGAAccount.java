// Stand-in for TalkingData's player account: records each call in the log.
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Holds no account state, unlike TalkingData, which stores and reports it.
 */
public class TDGAAccount {

    public enum AccountType {
        ANONYMOUS
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
        return new TDGAAccount();
    }

    public void setAccountType(AccountType type) {
        Log.i(TalkingDataGA.TAG, "setAccountType " + type);
    }

    public void setGameServer(String gameServer) {
        Log.i(TalkingDataGA.TAG, "setGameServer " + gameServer);
    }
}
