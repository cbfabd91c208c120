// Stand-in for the UnitedPay pay aggregator (its server is not rebuilt here): pay(id) goes to the listener on
// the channel setting, the callback's answer comes back as the listener's complete; service tags come from a
// tag set and shared properties from a map.
package com.lemuellabs.payment;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UnitedPay {

    private static final String TAG = "UnitedPay";

    /** The pay channel handed to the listener: 2 China Mobile, 8 Xiaomi pay, -1 none. */
    public static int channel = 2;

    /** The service tags that are on (none by default). */
    public static final Set<String> tags = new HashSet<>();

    /** Shared properties; "pay" is 0 unless set. */
    public static final Map<String, Object> properties = new HashMap<>(Map.of("pay", 0));

    private static UnitedPay instance;

    private UnitedListener listener;

    public static void setRegistrationMessageEnabled(boolean enabled) {
        Log.i(TAG, "setRegistrationMessageEnabled " + enabled);
    }

    public static void create(Activity activity, String tag) {
        instance = new UnitedPay();
        Log.i(TAG, "create " + tag);
    }

    public static UnitedPay getInstance() {
        return instance;
    }

    public static void destroy() {
        instance = null;
        Log.i(TAG, "destroy");
    }

    public static Object getSharedProperty(String key) {
        return properties.get(key);
    }

    public void setUnitedListener(UnitedListener listener) {
        this.listener = listener;
    }

    public boolean serviceTagEnabled(String tag) {
        return tags.contains(tag);
    }

    public void pay(final int id) {
        Log.i(TAG, "pay " + id + " channel=" + channel);
        listener.pay(id, id, channel, new ResultCallback() {
            private boolean answered;

            @Override
            public void complete(boolean success) {
                if (!answered) {
                    answered = true;
                    Log.i(TAG, "complete " + id + " success=" + success);
                    listener.complete(id, success);
                }
            }
        });
    }
}
