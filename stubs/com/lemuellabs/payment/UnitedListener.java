// Stand-in for UnitedPay's listener interface.
package com.lemuellabs.payment;

public interface UnitedListener {
    void cancel(int resultCode);

    void complete(int resultCode, boolean success);

    void pay(int code, int id, int channel, ResultCallback callback);
}
