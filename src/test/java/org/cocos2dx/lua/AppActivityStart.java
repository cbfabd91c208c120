/*
 * Prints the launched activity's state rather than asserting it, so a person can run one start-up
 * and read what the player would get. Wi-Fi, when asked for, is set on the built but not yet
 * set-up activity, because setup runs onCreate, where the debug check looks for it.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// The start (mvn test -Dtest=AppActivityStart): Robolectric plays the phone and launches AppActivity as its
// launcher would, runs the main looper past the delayed ad worker, shows what the player would see, and closes it.
// Settings: -Dgame.landscape, -Dgame.debug (read by the game's native stand-in), -Dphone.wifi=ADDRESS (Wi-Fi up).
@RunWith(RobolectricTestRunner.class)
public class AppActivityStart {

    @Test
    public void start() throws Exception {
        // Sends every Log line, from the game and the SDK classes alike, to standard output, so
        // the run shows the whole start-up in order.
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        AppActivity activity = controller.get();
        String wifi = System.getProperty("phone.wifi");
        if (wifi != null) {
            LaunchedGame.wifiUp(activity, wifi);
        }
        controller.setup();
        LaunchedGame.idle();

        // Only SENSOR_LANDSCAPE prints as landscape; any other requested orientation prints as
        // portrait.
        System.out.println("orientation: " + (activity.getRequestedOrientation()
                == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ? "landscape" : "portrait"));
        System.out.println("keep screen on: " + ((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0));
        System.out.println("permissions asked: " + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Prints none when no alert was shown, as in a plain launch without game.debug.
        System.out.println("dialog: " + (dialog == null ? "none" : shadowOf(dialog).getMessage()));
        System.out.println("local IP address: " + AppActivity.getLocalIpAddress());
        System.out.println("Mimo worker: " + AppActivity.mAdWorker);
        // Destroying runs the activity's shutdown, which ends UnitedPay and recycles the ad
        // worker, as AppActivityTest checks.
        controller.destroy();
    }
}
