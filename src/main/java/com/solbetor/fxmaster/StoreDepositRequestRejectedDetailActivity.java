/*
 * Shows a store's rejected deposit requests: the pending screen's list, of status "Reject", whose
 * rows offer no approve or reject.
 */
package com.solbetor.fxmaster;

public class StoreDepositRequestRejectedDetailActivity extends StoreDepositRequestPendingDetailActivity {

    public StoreDepositRequestRejectedDetailActivity() {
        super("Reject", "Deposit Request Reject Detail", false);
    }
}
