/*
 * Shows a store's approved deposit requests: the pending screen's list, of status "Approved", whose
 * rows offer no approve or reject.
 */
package com.solbetor.fxmaster;

public class StoreDepositRequestApprovedDetailActivity extends StoreDepositRequestPendingDetailActivity {

    public StoreDepositRequestApprovedDetailActivity() {
        super("Approved", "Approved Detail", false);
    }
}
