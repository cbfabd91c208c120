/*
 * Drives AppActivity.showAD and the level and revive calls while switching UnitedPay service tags
 * on and off, then reads what the SDK classes log or add to the view tree. Tags follow a pattern
 * seen here: pt_ad_<id>_<slot> picks the ad shown for showAD(id), and lb_ad_4_3 marks a button for
 * pay id 4.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.lemuellabs.payment.UnitedPay;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends LaunchedGame {

    @Test
    public void showAdPicksTheSlotByServiceTag() {
        AppActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        AppActivity.showAD(7);
        idle();
        // With no tag on, showAD(7) puts nothing in the interstitial container, and content still
        // holds only its first child.
        assertEquals(0, AppActivity.view_root_interstitial.getChildCount());
        assertEquals(1, content.getChildCount());

        UnitedPay.tags.add("pt_ad_7_1");
        AppActivity.showAD(7);
        idle();
        assertEquals(1, AppActivity.view_root_interstitial.getChildCount());

        // pt_ad_7_1 stays on and pt_ad_7_3 is added: the call logs V.sL, the game gets no
        // onPaySuccess during the call itself, and the interstitial still holds just one view
        // afterwards.
        UnitedPay.tags.add("pt_ad_7_3");
        AppActivity.showAD(7);
        assertTrue(log("AdSdk").contains("V.sL YOUR_VIDEO_POSITION_ID"));
        assertFalse(log("Game").contains("onPaySuccess"));
        idle();
        assertEquals(1, AppActivity.view_root_interstitial.getChildCount());

        UnitedPay.tags.clear();
        // Clearing the set first leaves pt_ad_7_2 as the only tag, which the test ties to the SP.s
        // log line.
        UnitedPay.tags.add("pt_ad_7_2");
        AppActivity.showAD(7);
        assertTrue(log("AdSdk").contains("SP.s YOUR_SPOT_POSITION_ID"));
        // With pt_ad_7_2 still on, adding pt_ad_7_4 brings the FB.s line; content ends with two
        // more children than its first one.
        UnitedPay.tags.add("pt_ad_7_4");
        AppActivity.showAD(7);
        assertTrue(log("AdSdk").contains("FB.s YOUR_FULLSCREEN_POSITION_ID"));
        assertEquals(3, content.getChildCount());
    }

    @Test
    public void serviceTagQueries() {
        launch();
        // The answer is an int, 0 or 1, not a boolean; before any tag is on, the button query, the
        // flag and the revive video are all off.
        assertEquals(0, AppActivity.hasADbuttonWithPayID(4));
        assertFalse(AppActivity.GetShow1FenFlag());
        AppActivity.GameFuHuoGG();
        idle();
        assertFalse(log("VideoSdk").contains("playStimulateVideo"));

        // lb_ad_4_3 makes hasADbuttonWithPayID(4) return 1, pbyf turns GetShow1FenFlag on, and
        // lanmei_fuhuo lets GameFuHuoGG play a video with stimulate true.
        UnitedPay.tags.add("lb_ad_4_3");
        UnitedPay.tags.add("pbyf");
        UnitedPay.tags.add("lanmei_fuhuo");
        assertEquals(1, AppActivity.hasADbuttonWithPayID(4));
        assertTrue(AppActivity.GetShow1FenFlag());
        AppActivity.GameFuHuoGG();
        idle();
        assertTrue(log("VideoSdk").contains("playStimulateVideo true"));
    }

    @Test
    public void levelsAreRecordedWithTheirVideos() {
        launch();
        // Each call logs a mission id made of a mode name picked by the first two arguments and
        // the third argument as the level number; Failed's last argument becomes the cause text.
        AppActivity.TalkingSDK_Level_Begin(1, 1, 3);
        AppActivity.TalkingSDK_level_Completed(2, 3, 4);
        AppActivity.TalkingSDK_level_Failed(3, 5, 2, 1);
        idle();
        assertTrue(log("TalkingData").contains("onBegin 冒险模式3\nonCompleted 建鹏挑战模式4\nonFailed 竞速模式2 主动退出\n"));
        assertFalse(log("VideoSdk").contains("playStimulateVideo"));

        UnitedPay.tags.add("lanmei_comein");
        UnitedPay.tags.add("lanmei_finish");
        UnitedPay.tags.add("lanmei_fail");
        // Clearing the log drops the first round, so the count below covers only calls made with
        // the three lanmei tags on: one video per level call, three in all.
        ShadowLog.clear();
        AppActivity.TalkingSDK_Level_Begin(1, 1, 3);
        AppActivity.TalkingSDK_level_Completed(2, 3, 4);
        AppActivity.TalkingSDK_level_Failed(3, 5, 2, 1);
        idle();
        assertEquals(3, log("VideoSdk").split("playStimulateVideo").length - 1);
    }

    @Test
    public void adSdkInitLoadsTheVideoAndShowsFullScreenByTag() {
        // Set before launch because the log is read right after start-up; the video load must come
        // before the full-screen show, on consecutive lines.
        UnitedPay.tags.add("pt_ad_14_4");
        launch();
        assertTrue(log("AdSdk").contains("V.l YOUR_VIDEO_POSITION_ID\nFB.s YOUR_FULLSCREEN_POSITION_ID"));
    }
}
