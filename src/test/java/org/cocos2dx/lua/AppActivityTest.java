/*
 * Launches AppActivity under Robolectric and checks what it does at start-up and shutdown, how it
 * answers permission results, and its info and storage helpers, mostly through the log tags the
 * SDK classes write under and through Robolectric shadows. Every test starts from the static
 * settings LaunchedGame restores after each test, so a test only sets what it changes.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.provider.Settings;
import android.view.WindowManager;

import com.lemuellabs.payment.UnitedPay;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AppActivityTest extends LaunchedGame {

    @Test
    public void launchSetsUpTheGameAndItsSdks() {
        // Set before the build because the orientation is chosen during setup; resetSettings
        // clears it afterwards.
        System.setProperty("game.landscape", "true");
        // Built without launch's idle, so the delayed ad worker has not been made yet when the
        // early asserts run.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        // The interstitial container sits two levels below the content view: its parent's parent
        // is android.R.id.content.
        assertEquals(activity.findViewById(android.R.id.content), AppActivity.view_root_interstitial.getParent().getParent());
        assertTrue(log("UnitedPay").contains("create YOUR_UNITEDPAY_TAG"));
        assertTrue(log("TalkingData").contains("init YOUR_TALKINGDATA_APP_ID YOUR_CHANNEL_ID"));
        assertTrue(log("MiCommplatform").contains("Init"));
        assertTrue(log("GameInterface").contains("initializeApp"));
        assertTrue(log("AdSdk").contains("itd YOUR_STD_APP_ID"));
        // Nothing is granted in this test, so READ_PHONE_STATE, first in PermissionHelper's list,
        // is the first permission asked for.
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The ad worker comes from a delayed post: absent right after setup, present once one
        // simulated second has passed.
        assertFalse(log("Mimo").contains("getAdWorker"));
        idle();
        assertTrue(log("Mimo").contains("getAdWorker AD_INTERSTITIAL"));
    }

    @Test
    public void portraitUnlessLandscapeAndPermissionsAskedOnlyWhenMissing() {
        Application app = RuntimeEnvironment.getApplication();
        // With both permissions granted beforehand, PermissionHelper has nothing to ask, so no
        // request is recorded.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppActivity activity = launch();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void permissionAnswerReachesTheListener() {
        AppActivity activity = launch();
        boolean[] called = {false};
        // The setter overwrites the helper's single listener field, so only this listener is
        // called from here on.
        AppActivity.mPermissionHelper.setOnApplyPermissionListener(() -> called[0] = true);
        // Request code 7 is not PermissionHelper's 101, so the listener stays silent.
        activity.onRequestPermissionsResult(7, new String[0], new int[0]);
        assertFalse(called[0]);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Answering with the recorded request code and an all-zero result array (0 is
        // PERMISSION_GRANTED) reaches the listener.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        assertTrue(called[0]);
    }

    @Test
    public void debugWithoutWifiAsksForItAndWithWifiKnowsTheAddress() throws Exception {
        System.setProperty("game.debug", "true");
        AppActivity activity = launch();
        // With game.debug on and no Wi-Fi network, launch shows an alert asking for Wi-Fi and
        // keeps the screen on.
        assertEquals("Please open WIFI for debuging...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Clears the recorded alert so the null check below sees only what the second launch
        // shows.
        ShadowAlertDialog.reset();

        controller = Robolectric.buildActivity(AppActivity.class);
        activity = controller.get();
        // Faked between build and setup: the activity already exists for getSystemService but has
        // not run onCreate.
        wifiUp(activity, "10.0.2.15");
        controller.setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The address set on the Wi-Fi info comes back in dotted form.
        assertEquals("10.0.2.15", AppActivity.getLocalIpAddress());
    }

    @Test
    public void signInResultShowsAsToast() {
        launch();
        // The login code picks the toast: the default -102 shows login failed, 0 login succeeded,
        // and -18006 the do-not-repeat message.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        MiCommplatform.loginCode = 0;
        launch();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        MiCommplatform.loginCode = -18006;
        launch();
        assertEquals("正在执行，不要重复操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitRefusedLetsTheGameGoOn() {
        AppActivity activity = launch();
        // With the default exit code 10002 the exit is refused: the activity keeps running and the
        // game gets no callback under Game.
        AppActivity.exitGame();
        idle();
        assertTrue(log("MiCommplatform").contains("miAppExit 10002"));
        assertFalse(activity.isFinishing());
        assertEquals("", log("Game"));
    }

    @Test
    public void appInfoComesFromTheManifest() {
        AppActivity activity = launch();
        // Name, version name and code, package and channel id are all read from the app's manifest
        // and resources.
        assertEquals("Lua Game", AppActivity.getApplicationName());
        assertEquals("1.0.3", AppActivity.getVersionName());
        assertEquals(3, AppActivity.getVersionCode());
        assertEquals("org.cocos2dx.lua", AppActivity.getCurPackageName());
        assertEquals("YOUR_CHANNEL_UNIQUE_ID", AppActivity.getChannelUniqueId());
        // getPlayerName returns Settings.Secure.ANDROID_ID, so the value written here comes
        // straight back.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("a1b2c3d4e5f60718", AppActivity.getPlayerName());
    }

    @Test
    public void storageCallsMakeFoldersAndFiles() {
        AppActivity activity = launch();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // hasSdcard returns 1 when storage is mounted and 0 when unmounted, not a boolean.
        assertEquals(1, AppActivity.hasSdcard());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals(0, AppActivity.hasSdcard());
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), AppActivity.getExternalStorageDirectory());

        String folder = activity.getFilesDir() + "/saves/slot1/";
        // Neither saves nor slot1 exists beforehand, so createDirectory makes the missing parents
        // too; 1 means the folder now exists.
        assertEquals(1, AppActivity.createDirectory(folder));
        assertTrue(new File(folder).isDirectory());
        assertEquals(1, activity.createFile(folder, "game.dat"));
        assertTrue(new File(folder, "game.dat").isFile());
        // createFile makes no folders: in a folder that does not exist it returns 0.
        assertEquals(0, activity.createFile(activity.getFilesDir() + "/missing/", "game.dat"));
    }

    @Test
    public void destroyEndsPayAndRecyclesTheAdWorker() {
        launch();
        // An interstitial is put up first, so destroy has a view to take away.
        UnitedPay.tags.add("pt_ad_7_1");
        AppActivity.showAD(7);
        idle();
        assertEquals(1, AppActivity.view_root_interstitial.getChildCount());
        // Destroying ends UnitedPay and recycles the worker, which empties the interstitial
        // container.
        controller.destroy();
        assertTrue(log("UnitedPay").contains("destroy"));
        assertEquals(0, AppActivity.view_root_interstitial.getChildCount());
    }
}
