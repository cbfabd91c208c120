/*
 * Base for the Robolectric tests: launch builds and resumes AppActivity and then lets delayed
 * main-looper work run, log gathers what one tag has written, and resetSettings sets every static
 * SDK setting and system property back after each test, so no test leaks into the next.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;
import com.lemuellabs.payment.UnitedPay;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

// Launches AppActivity as the phone does and reads what the game and the stand-ins report.
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {

    /**
     * Holds the most recent launch so a test can destroy it later; each launch overwrites it.
     */
    ActivityController<AppActivity> controller;

    AppActivity launch() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        // Runs the main-looper tasks that fall due within one simulated second; anything delayed
        // longer stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // The phone's Wi-Fi is up with this address (set before the activity is created).
    static void wifiUp(AppActivity activity, String address) throws Exception {
        // Both the active network and the Wi-Fi connection info are set, so a check through either
        // service sees Wi-Fi connected with the given address.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName(address));
        shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
    }

    static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Each message ends in a newline, so one contains can match consecutive lines, e.g.
            // "onBegin ...\nonCompleted ...".
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @After
    public void resetSettings() {
        // Statics outlive a test, so each goes back to its default: no tags, channel 2, billing
        // result 3 (not paid), login -102, pay -18004, exit 10002.
        UnitedPay.tags.clear();
        UnitedPay.channel = 2;
        GameInterface.result = 3;
        MiCommplatform.loginCode = -102;
        MiCommplatform.payCode = -18004;
        MiCommplatform.exitCode = 10002;
        System.clearProperty("game.debug");
        System.clearProperty("game.landscape");
    }
}
