/*
 * Exercises a store's back-office screens against rows seeded in the test server's tables. It
 * covers recording and deleting physical purchase totals, pricing a member's pending order item by
 * item, and approving or rejecting withdrawal and deposit requests. Each test signs in the store,
 * selects a drawer item and taps through cards to the list screens. It then checks both the rows
 * shown and the stored fields. Helpers seed pending rows as the member side leaves them, lay out
 * lists and dialogs so row and spinner views exist, and wait for lists and dialogs to reach the
 * expected state.
 */
package com.solbetor.fxmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 27 to 30: a store's purchase totals, members' orders, withdrawals and deposits. */
public class StoreApprovalsTest extends AppTestBase {

    /** Job 27: record physical purchase totals, list them, delete one on each screen. */
    @Test
    public void recordsListsAndDeletesPurchaseTotals() {
        StoreMainActivity main = storeMain(R.id.nav_repurchase);
        click(root(main), R.id.cdManualShopping);
        StoreManualShoppingActivity record = follow(main, StoreManualShoppingActivity.class);
        // A store with no recorded totals first shows a not-found toast.
        waitForToast("Data Not Found");
        // Two passes record two totals for the same member. The amount is "7", the pass number,
        // then "0", so pass 1 records 710 and pass 2 records 720. Each pass waits until the list
        // holds as many rows as passes done.
        for (int i = 1; i <= 2; i++) {
            type(root(record), R.id.etUserId, "U1001");
            click(root(record), R.id.btnCheck);
            // The member name is filled in from the server after the check, so the amount is typed
            // only once it appears.
            waitFor(() -> "Asha Rao".equals(text(root(record), R.id.etUserName)));
            type(root(record), R.id.etAmount, "7" + i + "0");
            click(root(record), R.id.btnSubmit);
            rows(record, i);
        }
        // The first row shows 710, the first total recorded, and two Physical rows exist in the
        // amounts table.
        assertEquals("710", text(item(rows(record, 2), 0), R.id.tvtotalAmount));
        assertEquals(2, physicalTotals());

        // Deleting the first row leaves only the 720 total, in the table and in the list.
        remove(item(rows(record, 2), 0));
        waitFor(() -> physicalTotals() == 1);
        assertEquals("720", text(item(rows(record, 1), 0), R.id.tvtotalAmount));
        record.finish();

        // The totals detail screen lists the one remaining total under the member's name. Removing
        // it there empties both the list and the table.
        click(root(main), R.id.cdManualShoppingDetail);
        StoreManualShoppingDetailActivity totals = follow(main, StoreManualShoppingDetailActivity.class);
        assertEquals("Asha Rao", text(item(rows(totals, 1), 0), R.id.tvusername));
        remove(item(rows(totals, 1), 0));
        rows(totals, 0);
        assertEquals(0, physicalTotals());
    }

    /** Job 27: an unknown member id, or one changed after the check, is refused and nothing is recorded. */
    @Test
    public void unknownMemberRecordsNoTotal() {
        StoreMainActivity main = storeMain(R.id.nav_repurchase);
        click(root(main), R.id.cdManualShopping);
        StoreManualShoppingActivity record = follow(main, StoreManualShoppingActivity.class);
        // An id absent from the users table fails the check, and submitting after a failed check
        // is refused.
        type(root(record), R.id.etUserId, "U9999");
        click(root(record), R.id.btnCheck);
        waitForToast("Invalid User Id");
        type(root(record), R.id.etAmount, "500");
        click(root(record), R.id.btnSubmit);
        waitForToast("Check user id");

        type(root(record), R.id.etUserId, "U1001");
        click(root(record), R.id.btnCheck);
        waitFor(() -> "Asha Rao".equals(text(root(record), R.id.etUserName)));
        // Changing the id after a successful check is also refused at submit, so the checked id
        // must be the one submitted.
        type(root(record), R.id.etUserId, "U1002");
        // ShadowToast.reset clears the recorded toasts, so the same message from the earlier
        // refusal cannot satisfy the next wait.
        ShadowToast.reset();
        click(root(record), R.id.btnSubmit);
        waitForToast("Check user id");
        assertEquals(0, physicalTotals());
    }

    /** Job 28: price a member's pending order item by item, submit its total, find it approved. */
    @Test
    public void pricesAndApprovesAMembersOrder() {
        // The order under test is seeded straight into the tables rather than created through the
        // member screens.
        addPendingOrder();
        StoreMainActivity main = storeMain(R.id.nav_repurchase);
        click(root(main), R.id.cdUserManualShoppingDetail);
        ApprovedPendingRejectButtonActivity chooser = follow(main, ApprovedPendingRejectButtonActivity.class);
        click(root(chooser), R.id.cdPending);
        StoreUserManualShoppingDetailActivity orders = follow(chooser, StoreUserManualShoppingDetailActivity.class);
        // The pending list holds the one seeded order, and its view button opens that order's two
        // items.
        click(item(rows(orders, 1), 0), R.id.btnViewItems);
        UserManualShoppingDetailItemViewActivity items = follow(orders, UserManualShoppingDetailItemViewActivity.class);
        // Each item row has its own btnSubmit, so the order-level button is searched from the
        // total label's grandparent to avoid matching a row's button.
        View submitTotal = ((View) items.findViewById(R.id.tvTotalAmount).getParent().getParent()).findViewById(R.id.btnSubmit);

        // Each priced item adds to the running total: 300 after the first, then 300 + 450 = 750
        // after the second.
        type(item(rows(items, 2), 0), R.id.etTotalAmount, "300");
        click(item(rows(items, 2), 0), R.id.btnSubmit);
        waitForText(root(items), R.id.tvTotalAmount, "300");
        type(item(rows(items, 2), 1), R.id.etTotalAmount, "450");
        click(item(rows(items, 2), 1), R.id.btnSubmit);
        waitForText(root(items), R.id.tvTotalAmount, "750");
        // Submitting the total closes the item screen and returns to the pending list. The stored
        // order is then marked paid with total 750.
        submitTotal.performClick();
        waitFor(items::isFinishing);
        follow(items, StoreUserManualShoppingDetailActivity.class);
        assertEquals("1", row("amounts", "PK_AmountId", "2").get("IsPaid").getAsString());
        assertEquals("750", row("amounts", "PK_AmountId", "2").get("TotalAmount").getAsString());

        // The approved list, reached from the main screen's card, shows the order with its priced
        // total.
        click(root(main), R.id.cdUserManualShoppingApprovedDetail);
        StoreUserManualShoppingApprovedDetailActivity approved = follow(main, StoreUserManualShoppingApprovedDetailActivity.class);
        assertEquals("750", text(item(rows(approved, 1), 0), R.id.tvTotalAmount));
        click(item(rows(approved, 1), 0), R.id.btnViewItems);
        UserManualShoppingDetailItemViewActivity pricedItems = follow(approved, UserManualShoppingDetailItemViewActivity.class);
        // Reading an item forces the rows to bind, and the header total then reads "750.0". The
        // test checks it still reads 750.0 after notifyDataSetChanged binds every row again.
        item(rows(pricedItems, 2), 1);
        assertEquals("750.0", text(root(pricedItems), R.id.tvTotalAmount));
        rows(pricedItems, 2).getAdapter().notifyDataSetChanged();
        item(rows(pricedItems, 2), 1);
        assertEquals("750.0", text(root(pricedItems), R.id.tvTotalAmount));

        // Searching the approved list for a member with no orders shows a not-found toast and
        // leaves the list without an adapter.
        type(root(approved), R.id.etUserId, "U1002");
        ShadowToast.reset();
        click(root(approved), R.id.btnSubmit);
        waitForToast("Data Not Found");
        assertNull(((RecyclerView) approved.findViewById(R.id.recyclerview)).getAdapter());
    }

    /** Job 28: an item submitted without its amount is refused. */
    @Test
    public void itemWithoutAmountIsRefused() {
        addPendingOrder();
        StoreMainActivity main = storeMain(R.id.nav_repurchase);
        click(root(main), R.id.cdUserManualShoppingDetail);
        ApprovedPendingRejectButtonActivity chooser = follow(main, ApprovedPendingRejectButtonActivity.class);
        click(root(chooser), R.id.cdPending);
        StoreUserManualShoppingDetailActivity orders = follow(chooser, StoreUserManualShoppingDetailActivity.class);
        click(item(rows(orders, 1), 0), R.id.btnViewItems);
        UserManualShoppingDetailItemViewActivity items = follow(orders, UserManualShoppingDetailItemViewActivity.class);
        // Submitting an item with its amount field empty is refused. The item's stored amount
        // stays empty and the order stays unpaid.
        click(item(rows(items, 2), 0), R.id.btnSubmit);
        waitForToast("Enter amount");
        assertEquals("", row("items", "PK_ManualId", "2").get("TotalAmount").getAsString());
        assertEquals("0", row("amounts", "PK_AmountId", "2").get("IsPaid").getAsString());
    }

    /** Job 29: approve one pending withdrawal with mode and transaction no, reject the other. */
    @Test
    public void approvesAndRejectsWithdrawals() {
        // Two pending withdrawals by the same member at the same store are seeded with ids 1 and
        // 2.
        addRequest("withdrawals", "1", "1000");
        addRequest("withdrawals", "2", "800");
        ApprovedPendingRejectButtonActivity chooser = withdrawalChooser();
        click(root(chooser), R.id.cdPending);
        StoreWithdrawlRequestPendingDetailActivity pending = follow(chooser, StoreWithdrawlRequestPendingDetailActivity.class);
        View first = item(rows(pending, 2), 0);
        // The pending row shows the member's bank and UPI details beside the request.
        assertEquals("SBIN0000001", text(first, R.id.tvIFSCCode));
        assertEquals("123456789012", text(first, R.id.tvAccountNo));
        assertEquals("asha@upi", text(first, R.id.tvUPI));
        click(first, R.id.btnApprove);
        // Spinner position 1 is stored as the BankTransfer payment mode, as the row check below
        // shows.
        Dialog approve = ShadowDialog.getLatestDialog();
        ((Spinner) approve.findViewById(R.id.paymentModeSpinner)).setSelection(1);
        type(root(approve), R.id.etTransactionNo, "NEFT123");
        // The dialog is laid out before the tap so its spinner has a selected view.
        click(layout(approve), R.id.btnDone);
        // A result dialog shows the outcome message. Closing it starts a fresh pending screen,
        // which the test follows and uses from then on.
        click(root(dialogSaying("Approved")), R.id.tvClose);
        pending = follow(pending, StoreWithdrawlRequestPendingDetailActivity.class);
        // After the approval one request remains pending. Rejecting it leaves none, so the next
        // pending screen shows a not-found toast.
        click(item(rows(pending, 1), 0), R.id.btnReject);
        click(root(dialogSaying("Reject")), R.id.tvClose);
        follow(pending, StoreWithdrawlRequestPendingDetailActivity.class);
        waitForToast("Data Not Found!");

        JsonObject approved = row("withdrawals", "id", "1");
        assertEquals("Approved", approved.get("Status").getAsString());
        assertEquals("BankTransfer", approved.get("PaymentMode").getAsString());
        assertEquals("NEFT123", approved.get("OnlineTransactionId").getAsString());
        assertEquals("Reject", row("withdrawals", "id", "2").get("Status").getAsString());
        // The approved list and the rejected list each hold one request, showing the stored
        // transaction number, bank details and amount.
        click(root(chooser), R.id.cdApproved);
        View approvedRow = item(rows(follow(chooser, StoreWithdrawlRequestApprovedDetailActivity.class), 1), 0);
        assertEquals("NEFT123", text(approvedRow, R.id.tvTransactionNo));
        assertEquals("SBIN0000001", text(approvedRow, R.id.tvIFSCCode));
        click(root(chooser), R.id.cdReject);
        View rejectedRow = item(rows(follow(chooser, StoreWithdrawlRequestRejectedDetailActivity.class), 1), 0);
        assertEquals("800", text(rejectedRow, R.id.tvWithdrawlAmount));
    }

    /** Job 29: the approve dialog wants a payment mode, then a transaction no. */
    @Test
    public void approvalNeedsModeAndTransactionNo() {
        addRequest("withdrawals", "1", "1000");
        ApprovedPendingRejectButtonActivity chooser = withdrawalChooser();
        click(root(chooser), R.id.cdPending);
        StoreWithdrawlRequestPendingDetailActivity pending = follow(chooser, StoreWithdrawlRequestPendingDetailActivity.class);
        click(item(rows(pending, 1), 0), R.id.btnApprove);
        Dialog approve = ShadowDialog.getLatestDialog();
        // Done with the spinner left at position 0 is refused as having no payment mode. With a
        // mode set but an empty transaction number it is refused again, and the request stays
        // Pending.
        click(layout(approve), R.id.btnDone);
        waitForToast("Select Payment Mode");
        ((Spinner) approve.findViewById(R.id.paymentModeSpinner)).setSelection(2);
        click(layout(approve), R.id.btnDone);
        waitForToast("Enter Transaction No");
        assertEquals("Pending", row("withdrawals", "id", "1").get("Status").getAsString());
    }

    /** Job 30: approve one pending deposit, reject the other; the member's dashboard counts it. */
    @Test
    public void approvesAndRejectsDeposits() {
        addRequest("deposits", "1", "5000");
        addRequest("deposits", "2", "8000");
        // Selecting the deposit drawer item opens the chooser directly, with no card tap.
        StoreMainActivity main = storeMain(R.id.nav_deposit);
        ApprovedPendingRejectButtonActivity chooser = follow(main, ApprovedPendingRejectButtonActivity.class);
        click(root(chooser), R.id.cdPending);
        StoreDepositRequestPendingDetailActivity pending = follow(chooser, StoreDepositRequestPendingDetailActivity.class);
        // Deposit rows show the member's transaction number, seeded as TXN followed by the row id.
        assertEquals("TXN1", text(item(rows(pending, 2), 0), R.id.tvTransactionNo));
        click(item(rows(pending, 2), 0), R.id.btnApprove);
        click(root(dialogSaying("Approved")), R.id.tvClose);
        pending = follow(pending, StoreDepositRequestPendingDetailActivity.class);
        click(item(rows(pending, 1), 0), R.id.btnReject);
        click(root(dialogSaying("Reject")), R.id.tvClose);
        follow(pending, StoreDepositRequestPendingDetailActivity.class);
        waitForToast("Data Not Found!");

        assertEquals("Approved", row("deposits", "id", "1").get("Status").getAsString());
        // An approved deposit records the approving store's id.
        assertEquals("STORE1", row("deposits", "id", "1").get("ApproveBy").getAsString());
        assertEquals("Reject", row("deposits", "id", "2").get("Status").getAsString());
        click(root(chooser), R.id.cdApproved);
        assertEquals("5000", text(item(rows(follow(chooser, StoreDepositRequestApprovedDetailActivity.class), 1), 0), R.id.tvDepositAmount));
        click(root(chooser), R.id.cdReject);
        assertEquals("8000", text(item(rows(follow(chooser, StoreDepositRequestRejectedDetailActivity.class), 1), 0), R.id.tvDepositAmount));

        // Only the approved 5000 deposit counts toward the member's total investment; the rejected
        // 8000 does not.
        signInMember("U1001", "STORE1");
        waitForText(root(launch(UserMainActivity.class)), R.id.tvTotalInvestment, "5000");
    }

    /** Job 30: with no pending deposit the list says so. */
    @Test
    public void noPendingDepositsSaysSo() {
        // The only deposit is switched to Approved after seeding, so no pending row exists and the
        // list gets no adapter.
        addRequest("deposits", "1", "5000").addProperty("Status", "Approved");
        StoreMainActivity main = storeMain(R.id.nav_deposit);
        ApprovedPendingRejectButtonActivity chooser = follow(main, ApprovedPendingRejectButtonActivity.class);
        click(root(chooser), R.id.cdPending);
        StoreDepositRequestPendingDetailActivity pending = follow(chooser, StoreDepositRequestPendingDetailActivity.class);
        waitForToast("Data Not Found!");
        assertNull(((RecyclerView) pending.findViewById(R.id.recyclerview)).getAdapter());
    }

    /**
     * Signs in the store, opens its main screen and selects the given drawer item by calling the
     * activity's handler directly. It then idles the main looper so the selection's queued work
     * finishes before the caller reads views.
     */
    private StoreMainActivity storeMain(int drawerItem) {
        signInStore("STORE1");
        StoreMainActivity main = launch(StoreMainActivity.class);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigationview)).getMenu().findItem(drawerItem));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Withdrawals need one more step than deposits: a card on the main screen opens the chooser.
     */
    private ApprovedPendingRejectButtonActivity withdrawalChooser() {
        StoreMainActivity main = storeMain(R.id.nav_withdrawl);
        click(root(main), R.id.cdWithdrawlRequestPendingDetail);
        return follow(main, ApprovedPendingRejectButtonActivity.class);
    }

    /** A pending order of two unpriced items, as a member's InsertManualShopping leaves it. */
    private static void addPendingOrder() {
        // The order row has total 0, IsPaid 0 and Type Manual, which keeps it apart from the
        // store's Physical totals counted by physicalTotals.
        server.table("amounts").add(obj("PK_AmountId", "2", "UserId", "U1001", "TotalAmount", "0", "CreatedOn", "08/01/2024",
                "DeliveryAddress", "14 Hill Road, Pune", "MobileNo", "9811111111", "MerchantId", "STORE1", "IsPaid", "0",
                "Status", "Pending", "Type", "Manual", "Wallet", "R"));
        // Two items, ids 2 and 3, are linked to order 2 through ManualAmountId and left with an
        // empty TotalAmount.
        for (String[] item : new String[][]{{"2", "Sugar 1kg"}, {"3", "Oil 1l"}}) {
            server.table("items").add(obj("PK_ManualId", item[0], "UserId", "U1001", "ProductName", item[1], "Qty", "1",
                    "TotalAmount", "", "CreatedOn", "08/01/2024", "ManualAmountId", "2", "MerchantId", "STORE1"));
        }
    }

    /** A pending deposit or withdrawal of U1001 at STORE1, as the member's request leaves it. */
    private static JsonObject addRequest(String table, String id, String amount) {
        // Only deposits get an OnlineTransactionId, TXN plus the id, so id 1 gives TXN1. The row
        // is returned so a caller can change it after it is added.
        JsonObject r = obj("id", id, "UserId", "U1001", "Amount", amount, "Status", "Pending", "ApproveBy", "", "ApproveDate", "",
                "TransactionId", "", "MentionBy", "U1001", "MentionDate", "08/01/2024", "PaymentMode", "",
                "OnlineTransactionId", table.equals("deposits") ? "TXN" + id : "", "img", "", "Narration", "", "MerchantId", "STORE1",
                "DepositBankID", "", "upidi", "");
        server.table(table).add(r);
        return r;
    }

    private static long physicalTotals() {
        // Counts rows in amounts whose Type is Physical, the totals a store records itself.
        return server.table("amounts").stream().filter(r -> r.get("Type").getAsString().equals("Physical")).count();
    }

    /** Taps a total's Remove and confirms. */
    private static void remove(View row) {
        // The latest dialog is the delete confirmation. Its positive button confirms, and idling
        // the looper runs the work that follows the delete.
        click(row, R.id.btnRemove);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialogSaying(String message) {
        waitFor(() -> {
            // The latest dialog may lack the message view and give null, and the condition then
            // stays false.
            TextView tv = ShadowDialog.getLatestDialog().findViewById(R.id.tvmessage);
            return tv != null && message.equals(tv.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The screen's list once it holds the given number of rows. */
    private static RecyclerView rows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Waits for an adapter to be set and for its count to equal the wanted number, so a count
        // of 0 waits for an empty but present list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The laid-out view of a list row. */
    private static View item(RecyclerView list, int position) {
        // A fixed 1080 by 8000 size lays the list out so that findViewByPosition can return row
        // views. A position that is not laid out returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A dialog's views, laid out so that its spinner has a selected view. */
    private static View layout(Dialog dialog) {
        View decor = root(dialog);
        // Width is exactly 1080 and height at most 1920, and the layout then uses the measured
        // height.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        return decor;
    }

    private static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }
}
