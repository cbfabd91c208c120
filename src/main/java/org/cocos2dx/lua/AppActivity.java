/*
 * Bridges the Cocos2d-x game's native code to billing, analytics, login and ad services, and
 * reports purchase results back through the native onPaySuccess, onPayCancel and onPayFail
 * methods. A purchase starts in sdkPay, which stores the item ids and posts to Pay_handler; that
 * handler logs a TalkingData charge request and hands Old_PAY_ID to UnitedPay. When pay(code, id,
 * channel, callback) is called, it stores the ResultCallback and posts to SDK_Pay_mHandler, which
 * picks GameInterface billing or MIPay by channel. Those results complete the stored callback, and
 * UnitedPay's complete/cancel callbacks tell native code. All state is static and shared, and
 * onCreate must run first because every helper dereferences activity.
 */
package org.cocos2dx.lua;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.lemuellabs.payment.ResultCallback;
import com.lemuellabs.payment.UnitedListener;
import com.lemuellabs.payment.UnitedPay;
import com.lm.listener.OnPlayListenner;
import com.lm.listener.OnReadyListenner;
import com.lm.videosdkshell.VideoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.xiaomi.ad.common.pojo.AdType;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

import yyk.xglh.nearme.gamecenter.wuzb.Cfg;
import yyk.xglh.nearme.gamecenter.wuzb.IStdListener;
import yyk.xglh.nearme.gamecenter.wuzb.M;
import nearme.gamecenter.std.FB;
import nearme.gamecenter.std.IVideoListener;
import nearme.gamecenter.std.SP;
import nearme.gamecenter.std.V;

/**
 * Implements UnitedListener so that, once registered in onCreate with setUnitedListener(this),
 * UnitedPay reports purchase outcomes through cancel and complete.
 */
public class AppActivity extends Cocos2dxActivity implements UnitedListener {

    /**
     * Assigned in onCreate; the static helpers dereference it, so any of them called before
     * onCreate throws a NullPointerException.
     */
    public static AppActivity activity = null;
    public static Context mContext;
    public static PermissionHelper mPermissionHelper;
    static String hostIPAdress = "0.0.0.0";
    /**
     * Set by pay() and consumed at most once: pay_LHSuccess, pay_cancel and pay_fail each complete
     * it and then null it, so a later outcome for the same purchase cannot complete it again.
     */
    static ResultCallback lianhe_paycallback;

    /**
     * Index into the local tables (payCode, MI_PayCode, TalkingSDK_*) after the 9/10 swap done in
     * sdkPay and sdkPay_v.
     */
    public static int New_PAY_ID = 0;
    /**
     * The caller's unswapped id; this is what UnitedPay.pay receives and what every native pay
     * callback reports.
     */
    public static int Old_PAY_ID = 0;

    /**
     * Full-screen FrameLayout inside the overlay built in onCreate; AdWorkerFactory is given it as
     * the interstitial container.
     */
    static ViewGroup view_root_interstitial = null;


    /**
     * Written by the VideoSdk ready callback in onCreate; PlayVideo does nothing while it is
     * false.
     */
    public static Boolean isCanPlay = false;

    /**
     * Null until the runnable posted in onCreate runs 1000 ms later; earlier calls from
     * ShowIntertital or onDestroy end in their catch blocks.
     */
    public static IAdWorker mAdWorker;

    //chaping
    private static final String Main_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";

    /**
     * All per-item tables share one layout: slot 0 is empty and items use slots 1 to 10, indexed
     * by New_PAY_ID. For example, New_PAY_ID 3 selects "003", com.xiaomi.migc.WW3, a TalkingData
     * price of 8.0 and the name 体力支援.
     */
    public static String[] payCode = {"", "001", "002", "003", "004", "005", "006", "007", "008", "009", "010"};

    /**
     * Each entry is 100 times the yuan amount in payprice_String: 200 matches "2", 2000 matches
     * "20" and 1 matches "0.01".
     */
    public static final int[] payprice_int = {0, 200, 2000, 800, 1000, 2000, 2000, 2000, 600, 400, 1};
    public static String[] payprice_String = {"", "2", "20", "8", "10", "20", "20", "20", "6", "4", "0.01"};

    /**
     * Product codes handed to MiBuyInfo.setProductCode in MIPay.
     */
    public static final String[] MI_PayCode = {"",
            "com.xiaomi.migc.WW1", "com.xiaomi.migc.WW2", "com.xiaomi.migc.WW3", "com.xiaomi.migc.WW4", "com.xiaomi.migc.WW5",
            "com.xiaomi.migc.WW6", "com.xiaomi.migc.WW7", "com.xiaomi.migc.WW8", "com.xiaomi.migc.WW9", "com.xiaomi.migc.WW10"};

    //TalkingData统计用：支付项目花费的钱(元为单位）、支付项目名称和描述
    public static double[] TalkingSDK_PayCount = {0, 2, 20, 8.0, 10, 20, 20, 20, 6.0, 4.0, 0.01};
    /**
     * Item names sent with TDGAVirtualCurrency.onChargeRequest in Pay_handler, using the same slot
     * as TalkingSDK_PayCount.
     */
    public static String[] TalkingSDK_PayName = {"", "20钻石", "220钻石", "体力支援", "白银宝箱", "黄金宝箱", "基本材料", "皇家宝箱", "5000金币", "复活", "新手礼包"};
    public static String[] TalkingSDK_Paydes = {"", "获得20钻石", "获得220钻石", "获得30体力", "获得双倍得分x3，双倍金币x3，双倍经验x3",
            "获得护盾x3，初效魔力药剂x3，替身娃娃x3", "获得基本材料x50", "获得磁铁x3，开始冲刺x3，最后冲刺x3", "获得5000金币", "可以使角色复活", "获得金币x5000，护盾x1，磁铁x1"};
    /**
     * Built in Pay_handler as the TalkingData device id followed by orderPayTime; orderID_str is
     * not assigned anywhere in this class.
     */
    public static String orderID;
    public static String orderID_str;
    public static String orderPayTime;

    //小米登录结果提示
    private static Handler MiLoginhandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 30000 means the login listener got code 0.
                case 30000:
                    Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                    break;

                case 40000:
                    Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
                    break;
                // 70000 comes from login code -18006, which is shown as "already in progress".
                case 70000:
                    Toast.makeText(mContext, "正在执行，不要重复操作", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    /**
     * Any message triggers the MiCommplatform exit flow. Only exit code 10001 ends the game:
     * native code is told first through onConfirmExitGame, then the activity finishes and the
     * process exits. Any other code leaves the game running.
     */
    static Handler exit_handler = new Handler() {
        public void handleMessage(Message msg) {
            MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    Log.e("errorCode===", code + "");
                    if (code == 10001) {
                        onConfirmExitGame();
                        activity.finish();
                        System.exit(0);
                    }
                }
            });
        }
    };

    @Override
    public void cancel(int resultCode) {
        // The resultCode is ignored, and the cancellation is reported under the caller's
        // Old_PAY_ID.
        pay_cancel(Old_PAY_ID + "");
    }

    /**
     * Reset to false by sdkPay and set on the first successful complete(). This makes native
     * onPaySuccess fire at most once per purchase even when complete() runs again for a repeated
     * pay.
     */
    private static boolean is_payAgain = false;

    @Override
    public void complete(int resultCode, boolean success) {
        // For example, a first complete(_, true) reports success and sets the flag, and a later
        // complete(_, false) for the same purchase is then ignored. Before any success, a false
        // result reports a cancel.
        if (!is_payAgain) {
            if (success) {
                is_payAgain = true;
                pay_success(Old_PAY_ID + "");
            } else {
                pay_cancel(Old_PAY_ID + "");
            }
        }
        // When the shared property "pay" is non-zero, the same Old_PAY_ID is paid again. The
        // is_payAgain guard above keeps those repeats from sending native code more success or
        // cancel calls.
        if ((Integer) UnitedPay.getSharedProperty("pay") != 0) {
            UnitedPay.getInstance().pay(Old_PAY_ID);
        }
    }

    /**
     * Set by pay(); SDK_Pay_mHandler reads it, with 2 meaning GameInterface billing, 8 meaning
     * MIPay, and -1 or any other value an immediate failure.
     */
    static int PaySDK_Chanel;

    static public void allowFinish() {
        System.out.println("---------------------------------allowFinish");
    }

    /**
     * Indexed by _playerID in TalkingSDK_level_Completed; only slots 1, 3 and 5 hold names, so
     * other ids give an empty prefix.
     */
    public static String[] PlayerName = {"", "王默", "", "建鹏", "", "齐娜"};

    static private native void onCancelExitGame();

    static private native boolean nativeIsDebug();

    static private native boolean nativeIsLandScape();

    /**
     * The native pay callbacks take a result code, billing index, pay id and extra; every Java
     * call in this class passes 0 and empty strings for all but the pay id.
     */
    static private native void onPaySuccess(int resultCode, String billingIndex, String payId, String extra);

    static private native void onPayCancel(int resultCode, String billingIndex, String payId, String extra);

    static private native void onPayFail(int resultCode, String billingIndex, String payId, String extra);

    static native void onConfirmExitGame();


    /**
     * Only starts a load, and only when no ad is ready; the MimoAdListener built in onCreate shows
     * the ad from onAdLoaded. If an ad is already ready, this call does nothing.
     */
    public static void ShowIntertital() {
        System.out.println("----------------------暂停");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 广告加载完成后在onAdLoaded中展示
                    if (!mAdWorker.isReady()) {
                        mAdWorker.load(Main_POSITION_ID);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Runs on the UI thread and plays only when VideoSdk reported readiness through isCanPlay. The
     * listener below only logs, so finishing this video neither rewards the player nor notifies
     * native code.
     */
    public static void PlayVideo() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (isCanPlay) {
                    VideoSdk.playStimulateVideo(true, new OnPlayListenner() {
                        @Override
                        public void onVideoDetailClose() {
                            System.out.println("---------------------videoDetailClose");
                        }

                        @Override
                        public void onPlayFinish() {
                            System.out.println("---------------------onPlayFinish");

                        }

                        @Override
                        public void onPlayFail(String message) {
                            System.out.println("---------------------onPlayFail");
                        }

                        @Override
                        public void onDownloadAction() {
                            System.out.println("---------------------onDownloadAction");
                        }
                    });
                }
            }
        });
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mContext = this;


        // Builds a RelativeLayout overlay holding the interstitial FrameLayout and adds it on top
        // of the Cocos2d-x content with addContentView.
        RelativeLayout.LayoutParams viewroot_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout view_root = new RelativeLayout(this);

        view_root.bringToFront();


        //插屏广告的容器
        FrameLayout.LayoutParams interstitial_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        view_root_interstitial = new FrameLayout(this);
        view_root.addView(view_root_interstitial, interstitial_params);
        //end
        addContentView(view_root, viewroot_params);


        // The native side decides the orientation, and both options follow the sensor within that
        // orientation.
        if (nativeIsLandScape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }


        // DO OTHER INITIALIZATION BELOW
        if (nativeIsDebug()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            if (!isNetworkConnected()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Warning");
                builder.setMessage("Please open WIFI for debuging...");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK opens Wi-Fi settings and then ends the process; Cancel just closes
                        // the dialog and the game keeps running.
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        finish();
                        System.exit(0);
                    }
                });

                builder.setNegativeButton("Cancel", null);
                builder.setCancelable(true);
                builder.show();
            }

            hostIPAdress = getHostIpAddress();
        }

        //计费sdk
        UnitedPay.setRegistrationMessageEnabled(true);
        // The label comes from ConstantGame.BIAOQIAN at index ConstantGame.GAMEID. UnitedPay is
        // created here before the getInstance calls just below and in the pay and ad helpers.
        UnitedPay.create(this, ConstantGame.BIAOQIAN[ConstantGame.GAMEID]);
        //增加支付回调
        UnitedPay.getInstance().setUnitedListener(this);


        //TalkingData统计
        TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", ConstantGame.CHANNE_ID[ConstantGame.GAMEID]);
        // TalkingData tracks an anonymous account keyed by the device id, using the same id that
        // prefixes orderID.
        TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this));
        account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
        account.setGameServer("1.03");//记录区服
        //小米SDK的初始化和授权
        XiaoMi_initSDK();
        //移动计费点初始化
        GameInterface.initializeApp(activity);
        //视频是否可以播放
        VideoSdk.inReady(new OnReadyListenner() {
            @Override
            public void onNotReady(String message) {
            }

            @Override
            public void onIsReady() {

                System.out.println("---------------------onIsReady");
                // isCanPlay is only set once VideoSdk reports it is ready; until then it stays
                // false.
                isCanPlay = VideoSdk.isCanPlay();
            }

        });
        mPermissionHelper = new PermissionHelper(this);
        // The listener is empty, so nothing happens in this class after permissions are granted;
        // the grant results arrive through onRequestPermissionsResult.
        mPermissionHelper.setOnApplyPermissionListener(new PermissionHelper.OnApplyPermissionListener() {
            @Override
            public void onAfterApplyAllPermission() {

            }
        });
        // 适配android M以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permissions are requested only on Android M and later, and only when some
            // requested permission is still missing.
            if (!mPermissionHelper.isAllRequestedPermissionGranted()) {
                mPermissionHelper.applyPermissions();
            }
        }


        // Runs after UnitedPay is created, since its notifyInitDone callback queries UnitedPay
        // service tags.
        UUInit();

        // The ad worker is created one second later on a Handler made on the main thread in
        // onCreate. Its onAdLoaded shows the ad right away, which completes the load started by
        // ShowIntertital.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    mAdWorker = AdWorkerFactory.getAdWorker(activity, view_root_interstitial, new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            System.out.println("-------------------------interononAdPresent");
                        }

                        @Override
                        public void onAdLoaded() {
                            System.out.println("-------------------------interononAdLoaded");
                            try {
                                mAdWorker.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdFailed(String s) {
                            System.out.println("-------------------------interonAdFailed" + s);
                        }

                        @Override
                        public void onAdDismissed() {
                            System.out.println("-------------------------interononAdDismissed");

                        }

                        @Override
                        public void onAdClick() {
                            System.out.println("-------------------------interonAdonAdClick");
                        }
                    }, AdType.AD_INTERSTITIAL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so PermissionHelper can act on the outcome of applyPermissions.
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //小米登陆的初始化和用户是否授权
    private static void XiaoMi_initSDK() {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        MiCommplatform.Init(activity, appInfo);
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                if (code == 0) {
                    MiLoginhandler.sendEmptyMessage(30000);
                } else if (-18006 == code) {
                    MiLoginhandler.sendEmptyMessage(70000);
                } else {
                    MiLoginhandler.sendEmptyMessage(40000);
                }
            }
        });

    }

    //小米的计费点
    public static void MIPay() {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        miBuyInfo.setProductCode(MI_PayCode[New_PAY_ID]);
        miBuyInfo.setCount(1);
        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                // 0 and -18005 complete the UnitedPay callback as successful; native code is told
                // later through complete(). -18006 does nothing and leaves lianhe_paycallback
                // pending, while -18003, -18004 and all other codes fail.
                switch (code) {
                    case -18006:
                        break;
                    case -18005:
                        pay_LHSuccess(Old_PAY_ID + "");
                        break;
                    case -18004:
                        pay_fail(Old_PAY_ID + "");
                        break;
                    case -18003:
                        pay_fail(Old_PAY_ID + "");
                        break;
                    case 0:
                        pay_LHSuccess(Old_PAY_ID + "");
                        break;
                    default:
                        pay_fail(Old_PAY_ID + "");
                        break;
                }
            }
        });
    }

    public static boolean GetShow1FenFlag() {
        // Returns whether UnitedPay has the "pbyf" service tag enabled.
        boolean yifenflag = UnitedPay.getInstance().serviceTagEnabled("pbyf");
        System.out.println("---------------------------------GetShow1FenFlag" + yifenflag);
        return yifenflag;
    }

    /**
     * True only when the active network is Wi-Fi or Ethernet, so mobile data alone counts as not
     * connected. The Ethernet constant is read by reflection and skipped when the field does not
     * exist.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            List<Integer> networkTypes = new ArrayList<>();
            networkTypes.add(ConnectivityManager.TYPE_WIFI);

            try {
                final Field TYPE_ETHERNET_FIELD = ConnectivityManager.class.getDeclaredField("TYPE_ETHERNET");
                networkTypes.add(TYPE_ETHERNET_FIELD.getInt(null));
            } catch (NoSuchFieldException nsfe) {
            } catch (IllegalAccessException iae) {
                throw new RuntimeException(iae);
            }

            if (networkInfo != null && networkTypes.contains(networkInfo.getType())) {
                return true;
            }
        }

        return false;
    }

    /**
     * The int holds the address with its lowest byte first. Each >>>= shifts ip in place, and Java
     * evaluates the concatenation left to right, so the bytes come out in order. For example,
     * 0x0101A8C0 gives 192.168.1.1.
     */
    public String getHostIpAddress() {
        WifiManager wifiMgr = (WifiManager) getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        int ip = wifiInfo.getIpAddress();
        return ((ip & 0xFF) + "." + ((ip >>>= 8) & 0xFF) + "."
                + ((ip >>>= 8) & 0xFF) + "." + ((ip >>>= 8) & 0xFF));
    }

    public static String getUniqueId() {
        // Returns the Settings.Secure ANDROID_ID; getPlayerName returns the same value.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPlayerName() {
        return getUniqueId();
    }

    public static int hasSdcard() {
        // Returns 1 when external storage is mounted and 0 in every other state.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return 1;
        } else {
            return 0;
        }
    }

    public static String getExternalStorageDirectory() {
        File sdCard = Environment.getExternalStorageDirectory();
        String sdCardPath = "";

        // Returns an empty string when no external storage directory is available.
        if (sdCard != null) {
            sdCardPath = sdCard.getAbsolutePath();
        }
        return sdCardPath;
    }

    public static String getSdcardDirectory() {
        // Returns the raw EXTERNAL_STORAGE environment variable, which is null when it is not set.
        return System.getenv("EXTERNAL_STORAGE");
    }

    public static int createDirectory(String fullPath) {
        int i = 0;
        try {
            File destDir = new File(fullPath);
            // Returns 1 when the directory already exists or mkdirs created it, and 0 when mkdirs
            // fails or any exception occurs.
            if (!destDir.exists() && !destDir.mkdirs()) {
                return i;
            }
            i = 1;
        } catch (Exception e) {
        }
        return i;
    }

    public int createFile(String filePath, String fileName) {
        int iResult = 0;
        try {
            // The path is joined by plain concatenation, so filePath needs its own trailing
            // separator. The result is 1 unless an exception is thrown.
            File file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            iResult = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return iResult;
    }

    public static String getApplicationName() {
        return activity.getResources().getString(activity.getApplicationInfo().labelRes);
    }

    public static String getVersionName() {
        PackageInfo pi = getPackageInfo(activity);
        // Falls back to "1.0.0" when the package info cannot be read; getVersionCode falls back to
        // 1 in the same case.
        return pi != null ? pi.versionName : "1.0.0";
    }

    public static String getCurPackageName() {
        return activity.getPackageName();
    }

    public static String getChannelUniqueId() {
        String strUid = "unknown";
        try {
            PackageManager pm = activity.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the "channelUniqueId" manifest meta-data. A missing or empty value keeps
            // "unknown", and a missing metaData bundle throws inside the try, which also returns
            // "unknown".
            String channelId = appInfo.metaData.getString("channelUniqueId");
            if (channelId != null && !channelId.isEmpty()) {
                strUid = channelId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strUid;
    }

    public static int getVersionCode() {
        PackageInfo pi = getPackageInfo(activity);
        return pi != null ? pi.versionCode : 1;
    }

    /**
     * Returns null when the lookup throws or no PackageManager is available, which makes the
     * callers use their fallbacks.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static String getLocalIpAddress() {
        return hostIPAdress;
    }

    public static void viewMoreGames() {
        System.out.println("---------------------------------viewMoreGames");
    }

    public static int getMusicEnabledFlag() {
        System.out.println("---------------------------------getMusicEnabledFlag");
        // Always reports music as enabled.
        return 1;
    }

    /**
     * Native entry point for a real purchase. Ids 9 and 10 are swapped only for local tables, so
     * newpayType 9 bills slot 10 (新手礼包, 0.01) and 10 bills slot 9 (复活, 4), while Old_PAY_ID keeps
     * the caller's id. billingCode is only logged. is_payAgain is reset so the new purchase can
     * report success once.
     */
    public static void sdkPay(int newpayType, int oldpayType, String billingCode) {
        System.out.println("---------------------------------newpayType=" + newpayType
        );
        System.out.println("---------------------------------oldpayType=" + oldpayType
        );
        System.out.println("---------------------------------billingCode=" + billingCode
        );
        New_PAY_ID = newpayType;
        //交换9号和10号计费点
        if (New_PAY_ID == 9) {
            New_PAY_ID = 10;
        } else if (New_PAY_ID == 10) {
            New_PAY_ID = 9;
        }
        Old_PAY_ID = oldpayType;
        is_payAgain = false;
        Message msg1 = new Message();
        msg1.obj = "pay";
        Pay_handler.sendMessage(msg1);
    }

    static void TalkingSDK_Pay_Success(String _id) {
        // The item index string, not orderID, is what this sends as the charge id.
        TDGAVirtualCurrency.onChargeSuccess("" + _id);
        System.out.println("---------ID = " + _id);

    }

    public static void exitGame() {
        System.out.println("---------------------------------exitGame");
        // Work is posted to exit_handler so the MiCommplatform exit dialog starts on that
        // handler's looper.
        Message msg = Message.obtain();
        msg.obj = "exit";
        exit_handler.sendMessage(msg);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // UnitedPay is torn down first; recycle is wrapped in a try because mAdWorker may still be
        // null if the activity dies within the first second.
        UnitedPay.destroy();
        try {
            mAdWorker.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void GameFuHuoGG() {
        System.out.println("---------------------------------GameFuHuoGG = " + UnitedPay.getInstance().serviceTagEnabled("lanmei_fuhuo"));
        // A revive video plays only when UnitedPay's "lanmei_fuhuo" service tag is on.
        if (UnitedPay.getInstance().serviceTagEnabled("lanmei_fuhuo")) {
            PlayVideo();
        }
    }

    //_levelType:1:冒险模式 2：挑战模式  3：竞速模式
    static void TalkingSDK_Level_Begin(int _levelType, int _playerID, int _level) {
        System.out.println("---------------------------------GameFuHuoGG = " + UnitedPay.getInstance().serviceTagEnabled("lanmei_comein"));
        // A video is played first when "lanmei_comein" is enabled. The mission name is the mode
        // plus the level, so type 2 and level 5 give "挑战模式5". A type outside 1 to 3 leaves the
        // name null.
        if (UnitedPay.getInstance().serviceTagEnabled("lanmei_comein")) {
            PlayVideo();
        }
        String _name = null;
        switch (_levelType) {
            case 1:
                _name = "冒险模式" + _level;
                break;
            case 2:
                _name = "挑战模式" + _level;
                break;
            case 3:
                _name = "竞速模式" + _level;
                break;
        }
        TDGAMission.onBegin(_name);
        System.out.println("---------++++++++++++++");

    }

    static void TalkingSDK_level_Completed(int _levelType, int _playerID, int _level) {
        System.out.println("---------------------------------GameFuHuoGG = " + UnitedPay.getInstance().serviceTagEnabled("lanmei_finish"));
        if (UnitedPay.getInstance().serviceTagEnabled("lanmei_finish")) {
            PlayVideo();
        }
        // Completed missions are prefixed with the character name, so type 1, player 3 and level 2
        // give "建鹏冒险模式2".
        String _name = null;
        switch (_levelType) {
            case 1:
                _name = PlayerName[_playerID] + "冒险模式" + _level;
                break;
            case 2:
                _name = PlayerName[_playerID] + "挑战模式" + _level;
                break;
            case 3:
                _name = PlayerName[_playerID] + "竞速模式" + _level;
                break;
        }
        TDGAMission.onCompleted(_name);
        System.out.println("---------Name = " + _name);
    }

    static void TalkingSDK_level_Failed(int _levelType, int _playerID, int _level, int _why) {
        System.out.println("---------------------------------GameFuHuoGG = " + UnitedPay.getInstance().serviceTagEnabled("lanmei_comein"));
        // The video gate for failures uses the "lanmei_fail" tag.
        if (UnitedPay.getInstance().serviceTagEnabled("lanmei_fail")) {
            PlayVideo();
        }
        String _name = null;
        String _whyAsk = null;
        switch (_levelType) {
            case 1:
                _name = "冒险模式" + _level;
                break;
            case 2:
                _name = "挑战模式" + _level;
                break;
            case 3:
                _name = "竞速模式" + _level;
                break;
        }
        // Reason 0 maps to 死亡退出 and 1 to 主动退出; any other value sends a null reason.
        switch (_why) {
            case 0:
                _whyAsk = "死亡退出";
                break;
            case 1:
                _whyAsk = "主动退出";
                break;
        }
        TDGAMission.onFailed(_name, _whyAsk);
        System.out.println("---------Name = " + _name);
        System.out.println("---------_yuanyin = " + _whyAsk);


    }

    private void UUInit() {
        // Channel "0" is passed in Cfg before any other M call. The V.l registration of
        // videoListener and the tag-gated FB.s call happen only once notifyInitDone fires.
        Cfg cfg = new Cfg();
        cfg.mChannelID = "0";// 默认为0
        M.c(mContext, cfg);

        M.ism(mContext, "YOUR_AD_APP_ID", "YOUR_AD_APP_KEY");
        M.itd(mContext, "YOUR_STD_APP_ID", "YOUR_STD_APP_KEY", new IStdListener() {

            @Override
            public void notifyPreInitDone() {

            }

            @Override
            public void notifyInitFail() {

            }

            @Override
            public void notifyInitDone() {
                V.l(mContext, "YOUR_VIDEO_POSITION_ID", videoListener);
                if (UnitedPay.getInstance().serviceTagEnabled("pt_ad_14_4")) {
                    FB.s(activity, "YOUR_FULLSCREEN_POSITION_ID", 1, null);
                }
            }

            @Override
            public void notifyFirstInit() {

            }
        });
    }

    /**
     * Registered through V.l in UUInit. Only onPlayCompleted acts: when ISPayGGCALLBACK was set by
     * sdkPay_v, a completed video counts as the purchase and native code gets onPaySuccess for
     * Old_PAY_ID.
     */
    private static IVideoListener videoListener = new IVideoListener() {

        @Override
        public void onReady(boolean ready) {
            System.out.println("------------------onReady");
        }

        @Override
        public void onPlayStart() {
            System.out.println("------------------onPlayStart");
        }

        @Override
        public void onPlayInterrupted() {
            System.out.println("------------------onPlayInterrupted");
        }

        @Override
        public void onPlayFail(int code) {
            System.out.println("----------------onPlayFail--arg0");

        }

        @Override
        public void onPlayCompleted() {
            System.out.println("------------------onPlayCompleted");
            if (ISPayGGCALLBACK) {
                onPaySuccess(0, "", "" + Old_PAY_ID, "");
            }
        }

        @Override
        public void onClose() {
            System.out.println("------------------onClose");

        }

        @Override
        public void onClick() {
            System.out.println("------------------onClick");

        }
    };

    /**
     * Checks the UnitedPay tags "pt_ad_<id>_0" to "pt_ad_<id>_4", and the highest enabled index
     * wins. For id 7 with only pt_ad_7_1 and pt_ad_7_3 enabled, index is 3. Index 0, whether from
     * no tag or only _0, returns without showing anything.
     */
    public static void showAD(int id) {
        int index = 0;
        for (int i = 0; i < 5; i++) {
            String tar_key = String.format("%s_%d_%d", "pt_ad", id, i);
            System.out.println("-------------------------tar_key=" + tar_key);
            if (UnitedPay.getInstance().serviceTagEnabled(tar_key)) {
                index = i;
            }
        }
        switch (index) {
            case 0:
                return;
            case 1:
                ShowIntertital();

                break;

//插屏
            case 2: {
                System.out.println("-------------------------uuuuuuuuuuuuuuchapin");
                SP.s(activity, "YOUR_SPOT_POSITION_ID", null);
            }
            break;

//视频部分
            case 3: {
                // Cleared before the video path so that finishing an ad-only video does not report
                // a purchase from videoListener.onPlayCompleted.
                ISPayGGCALLBACK = false;
                if (V.iR(activity, "YOUR_VIDEO_POSITION_ID")) {
                    V.sL(activity, "YOUR_VIDEO_POSITION_ID");
                }

            }
            break;

//华丽插屏
            case 4: {
                FB.s(activity, "YOUR_FULLSCREEN_POSITION_ID", 1, null);
            }
            break;
        }
        System.out.println("showAD id==================" + id);
    }

    public static int hasADbuttonWithPayID(int id) {
        // Only the "_3" variant is checked, so id 5 asks for "lb_ad_5_3"; the result is 1 when
        // that tag is enabled and 0 otherwise.
        String tar_key = String.format("%s_%d_3", "lb_ad", id);
        System.out.println("-------------------------tar_key=" + tar_key);
        boolean Istrue = UnitedPay.getInstance().serviceTagEnabled(tar_key);
        if (Istrue == false) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * The same id mapping as sdkPay, but it skips Pay_handler and UnitedPay and pays with a video
     * instead. Setting ISPayGGCALLBACK makes videoListener.onPlayCompleted report success, and
     * nothing is called when V.iR returns false.
     */
    public static void sdkPay_v(int newpayType, int oldpayType, String billingCode) {
        System.out.println("---------------------------------newpayType=" + newpayType
        );
        System.out.println("---------------------------------oldpayType=" + oldpayType
        );
        System.out.println("---------------------------------billingCode=" + billingCode
        );
        New_PAY_ID = newpayType;
        //交换9号和10号计费点
        if (New_PAY_ID == 9) {
            New_PAY_ID = 10;
        } else if (New_PAY_ID == 10) {
            New_PAY_ID = 9;
        }
        Old_PAY_ID = oldpayType;
        ISPayGGCALLBACK = true;
        if (V.iR(activity, "YOUR_VIDEO_POSITION_ID")) {
            System.out.println("----------cocos--PayGG8888---ShowGG:");
            V.sL(activity, "YOUR_VIDEO_POSITION_ID");
        }
    }

    /**
     * Shared between sdkPay_v, showAD and videoListener; true only while a paid video is expected.
     */
    static boolean ISPayGGCALLBACK = false;

    static Handler Pay_handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The timestamp runs down to milliseconds, so two requests from one device get
            // different orderIDs unless they fall in the same millisecond.
            orderPayTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
            orderID = TalkingDataGA.getDeviceId(activity) + orderPayTime;
            // TalkingData gets the swapped New_PAY_ID item name and price in CNY, while UnitedPay
            // below gets the caller's Old_PAY_ID.
            TDGAVirtualCurrency.onChargeRequest(orderID, TalkingSDK_PayName[New_PAY_ID], TalkingSDK_PayCount[New_PAY_ID], "CNY", 1, ConstantGame.CHANNE_ID[ConstantGame.GAMEID]);

            System.out.println("----payid = " + New_PAY_ID);

            UnitedPay.getInstance().pay(Old_PAY_ID);

        }

    };

    /**
     * Runs the billing path that pay() selected through PaySDK_Chanel, on this handler's looper.
     */
    static Handler SDK_Pay_mHandler = new Handler() {
        public void handleMessage(Message msg) {
            System.out.println("----------PaySDK_Chanel = " + PaySDK_Chanel + "----payid = " + New_PAY_ID);
            switch (PaySDK_Chanel) {
                case -1:
                    pay_fail(Old_PAY_ID + "");
                    break;
                case 2:
                    // Bills payCode[New_PAY_ID] through GameInterface, and YDpayCallback receives
                    // the result.
                    GameInterface.doBilling(activity, true, true, payCode[New_PAY_ID], null, YDpayCallback);
                    break;
                case 8:
                    MIPay();
                    break;
                default:
                    pay_fail(Old_PAY_ID + "");
                    break;

            }
        }

    };

    /**
     * Reached from complete() after UnitedPay reports success. It logs the analytics success and
     * notifies native code, and leaves lianhe_paycallback alone.
     */
    public static void pay_success(String oldpayType0) {
        TalkingSDK_Pay_Success("" + New_PAY_ID);
        onPaySuccess(0, "", "" + oldpayType0, "");
    }

    /**
     * Only completes the pending UnitedPay callback as successful; native code hears of the
     * success later through complete().
     */
    public static void pay_LHSuccess(String oldpayType0) {
        if (lianhe_paycallback != null) {
            lianhe_paycallback.complete(true);
            lianhe_paycallback = null;
        }
    }

    public static void pay_cancel(String oldpayType0) {
        // Completes any pending callback as failed before telling native code of the cancel;
        // pay_fail below does the same before onPayFail.
        if (lianhe_paycallback != null) {
            lianhe_paycallback.complete(false);
            lianhe_paycallback = null;
        }
        onPayCancel(0, "", "" + oldpayType0, "");
    }

    public static void pay_fail(String oldpayType0) {
        if (lianhe_paycallback != null) {
            lianhe_paycallback.complete(false);
            lianhe_paycallback = null;
        }
        onPayFail(0, "", "" + oldpayType0, "");
    }

    /**
     * Stores the callback and channel in static fields and then posts to SDK_Pay_mHandler, so the
     * billing dispatch reads them on that handler's thread.
     */
    public void pay(int code, int id, int channel, ResultCallback callback) {
        lianhe_paycallback = callback;
        PaySDK_Chanel = channel;

        Message msg = Message.obtain();
        msg.obj = "Pay";
        SDK_Pay_mHandler.sendMessage(msg);
    }

    //移动支付
    static GameInterface.IPayCallback YDpayCallback = new GameInterface.IPayCallback() {
        public void onResult(int resultCode, String billingIndex, Object obj) {
            String result = null;
            // Code 1 counts as success in both sub-cases, and only the toast text differs when obj
            // is "10". Code 2 shows a failure text but reports a cancel, as all other codes do.
            switch (resultCode) {
                case 1:
                    if ("10".equals(obj.toString())) {
                        result = "短信计费超时";
                    } else {
                        result = "购买道具：[" + billingIndex + "] 成功！";
                    }

                    pay_LHSuccess(Old_PAY_ID + "");
                    break;
                case 2:
                    result = "购买道具：[" + billingIndex + "] 失败！";
                    pay_cancel(Old_PAY_ID + "");
                    break;
                default:
                    result = "购买道具：[" + billingIndex + "] 取消！";
                    pay_cancel(Old_PAY_ID + "");
                    break;
            }
            // The toast text is built in every branch, so it is shown for every result code.
            Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
        }
    };
}
