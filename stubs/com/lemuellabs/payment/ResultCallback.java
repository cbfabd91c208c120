// Stand-in for UnitedPay's callback for a channel's pay result.
package com.lemuellabs.payment;

public interface ResultCallback {
    void complete(boolean success);
}
