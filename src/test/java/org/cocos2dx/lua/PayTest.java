/*
 * Drives AppActivity.sdkPay and sdkPay_v through UnitedPay's listener and checks what the game,
 * TalkingData and the toast report. UnitedPay.channel picks the route, and GameInterface.result or
 * MiCommplatform.payCode picks the outcome.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;
import com.lemuellabs.payment.UnitedPay;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends LaunchedGame {

    @Test
    public void buyItemThroughChinaMobileReachesTheGameEachTime() {
        launch();
        // Result 1 means paid; the charge request is logged with item 3's name and its price, 8.0
        // CNY.
        GameInterface.result = 1;
        AppActivity.sdkPay(3, 3, "003");
        idle();
        assertTrue(log("TalkingData").contains(" 体力支援 8.0 CNY "));
        assertTrue(log("GameInterface").contains("doBilling 003"));
        assertEquals("购买道具：[003] 成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(log("TalkingData").contains("onChargeSuccess 3"));
        // The game's message carries an empty billingIndex, even though China Mobile was billed
        // with 003.
        assertTrue(log("Game").contains("onPaySuccess resultCode=0 billingIndex= payId=3 "));

        // A second purchase also reaches the game, so a finished payment does not block the next
        // one.
        AppActivity.sdkPay(1, 1, "001");
        idle();
        assertTrue(log("Game").contains("onPaySuccess resultCode=0 billingIndex= payId=1 "));
    }

    @Test
    public void buyByVideoReportsItsOwnPayId() {
        launch();
        // The video purchase reports success for pay id 5 at once, with no idle in between.
        AppActivity.sdkPay_v(5, 5, "");
        assertTrue(log("Game").contains("onPaySuccess resultCode=0 billingIndex= payId=5 "));
    }

    @Test
    public void chinaMobileNotPaidCancels() {
        launch();
        // The default result 3 means not paid: the game gets onPayCancel and never onPaySuccess,
        // and the toast says cancelled.
        AppActivity.sdkPay(2, 2, "002");
        idle();
        assertTrue(log("Game").contains("onPayCancel resultCode=0 billingIndex= payId=2 "));
        assertFalse(log("Game").contains("onPaySuccess"));
        assertEquals("购买道具：[002] 取消！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void xiaomiPayAnswersByCode() {
        launch();
        UnitedPay.channel = 8;
        MiCommplatform.payCode = 0;
        // Channel 8 with pay code 0 goes through Xiaomi pay and succeeds for pay id 9.
        AppActivity.sdkPay(9, 9, "");
        idle();
        assertTrue(log("MiCommplatform").contains("miUniPay com.xiaomi.migc.WW10 "));
        assertTrue(log("Game").contains("onPaySuccess resultCode=0 billingIndex= payId=9 "));

        // -18003 turns into onPayFail for pay id 4.
        MiCommplatform.payCode = -18003;
        AppActivity.sdkPay(4, 4, "");
        idle();
        assertTrue(log("Game").contains("onPayFail resultCode=0 billingIndex= payId=4 "));

        // The log is cleared first, so only this call counts: -18006 gives the game no callback at
        // all.
        ShadowLog.clear();
        MiCommplatform.payCode = -18006;
        AppActivity.sdkPay(4, 4, "");
        idle();
        assertEquals("", log("Game"));
    }

    @Test
    public void noPayChannelFails() {
        launch();
        // With channel -1 there is no pay route, and the game gets onPayFail.
        UnitedPay.channel = -1;
        AppActivity.sdkPay(6, 6, "");
        idle();
        assertTrue(log("Game").contains("onPayFail resultCode=0 billingIndex= payId=6 "));
    }
}
