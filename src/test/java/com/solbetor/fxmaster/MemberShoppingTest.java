/*
 * Tests the member's manual shopping cart and order flow, and paying the store from the wallet.
 * openCard signs in U1001 of STORE1, selects the repurchase drawer item and clicks a card. Cart
 * rows are added through addToCart, which waits until the list grows by one compared with the
 * server's cart size. The order is then submitted through the dialog from openSubmitDialog and
 * checked in the amounts, items and cart tables and on the order detail screens. listRow and
 * rowText force a list layout so rows can be read by position.
 */
package com.solbetor.fxmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13 and 14: a member's manual shopping and paying the store from the wallet. */
public class MemberShoppingTest extends AppTestBase {

    /** Job 13: cart rows added and one removed, submitted as an order, then viewed by status and item. */
    @Test
    public void manualShoppingTurnsTheCartIntoAnOrder() {
        UserManualShoppingActivity shop = follow(openCard(R.id.cdManualShopping), UserManualShoppingActivity.class);
        addToCart(shop, "Sugar 1kg", "3");
        addToCart(shop, "Oil 1L", "1");
        // Waits for the second row before deleting, so the delete icon belongs to the oil row.
        waitFor(() -> rowText(shop, R.id.productItemRecyclerView, 1, R.id.tvProductName).equals("Oil 1L"));
        // Deleting the second row must leave only the sugar row, both in the list and at position
        // 0.
        listRow(shop, R.id.productItemRecyclerView, 1).findViewById(R.id.imgDelete).performClick();
        waitFor(() -> ((RecyclerView) shop.findViewById(R.id.productItemRecyclerView)).getAdapter().getItemCount() == 1);
        assertEquals("Sugar 1kg", rowText(shop, R.id.productItemRecyclerView, 0, R.id.tvProductName));

        Dialog submit = openSubmitDialog(shop);
        // The delivery address is filled in from the member's profile address.
        assertEquals("14 Hill Road, Pune", ((TextInputLayout) submit.findViewById(R.id.etDeliveryAddress)).getEditText().getText().toString());
        ((RadioButton) submit.findViewById(R.id.rbWithdrawlWallet)).setChecked(true);
        submit.findViewById(R.id.btnDone).performClick();
        waitFor(() -> !submit.isShowing());
        // One amounts row already exists, so the new order must have PK_AmountId 2, with the
        // chosen wallet stored as "W". Its item row points back to it through ManualAmountId 2,
        // and the cart is emptied.
        assertEquals("W", row("amounts", "PK_AmountId", "2").get("Wallet").getAsString());
        assertEquals("Sugar 1kg", row("items", "ManualAmountId", "2").get("ProductName").getAsString());
        assertTrue(server.table("cart").isEmpty());

        // View detail leads to a status picker, and its pending card opens the member's order
        // list.
        click(screen(shop), R.id.btnViewDetail);
        ApprovedPendingRejectButtonActivity select = follow(shop, ApprovedPendingRejectButtonActivity.class);
        click(screen(select), R.id.cdPending);
        UserManualShoppingDetailActivity orders = follow(select, UserManualShoppingDetailActivity.class);
        waitFor(() -> rowText(orders, R.id.recyclerview, 0, R.id.tvDeliveryAddress).equals("14 Hill Road, Pune"));
        listRow(orders, R.id.recyclerview, 0).findViewById(R.id.btnViewItems).performClick();
        UserManualShoppingDetailItemViewActivity items = follow(orders, UserManualShoppingDetailItemViewActivity.class);
        waitFor(() -> rowText(items, R.id.recyclerview, 0, R.id.tvproductname).equals("Sugar 1kg"));
        assertEquals("3", rowText(items, R.id.recyclerview, 0, R.id.tvqty));
        // For the member the items screen is read-only: submit is hidden and the total amount
        // cannot be edited.
        assertEquals(View.GONE, items.findViewById(R.id.btnSubmit).getVisibility());
        assertFalse(((TextInputLayout) listRow(items, R.id.recyclerview, 0).findViewById(R.id.etTotalAmount)).getEditText().isEnabled());
    }

    /** Job 13: submitting with no wallet picked is refused and no order is made. */
    @Test
    public void manualShoppingWithoutWalletIsRefused() {
        UserManualShoppingActivity shop = follow(openCard(R.id.cdManualShopping), UserManualShoppingActivity.class);
        addToCart(shop, "Sugar 1kg", "3");
        Dialog submit = openSubmitDialog(shop);
        submit.findViewById(R.id.btnDone).performClick();
        // The toast is read at once, with no wait, so the refusal must happen synchronously. The
        // single seeded amounts row and the one cart row both stay.
        assertEquals("Please select wallet", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("amounts").size());
        assertEquals(1, server.table("cart").size());
    }

    /** Job 14: paying the store from the wallet opens the member's withdrawal cashback report. */
    @Test
    public void payToStoreFromWalletShowsInTheReport() {
        PayToStoreActivity pay = follow(openCard(R.id.cdPayToStore), PayToStoreActivity.class);
        type(screen(pay), R.id.etAmount, "1200");
        type(screen(pay), R.id.etRemark, "Groceries");
        click(screen(pay), R.id.btnPay);
        waitForToast("Paid to store successfull...!");
        // A successful payment is expected to open the withdrawal cashback report.
        UserWithdrawlCashbackReportActivity report = follow(pay, UserWithdrawlCashbackReportActivity.class);
        waitFor(() -> rowText(report, R.id.recyclerview, 0, R.id.tvCashback).equals("1200"));
        assertEquals("Groceries", rowText(report, R.id.recyclerview, 0, R.id.tvRemark));
        // The payment is stored as a cashback row of type Withdrawl, keyed by UserID.
        assertEquals("Withdrawl", row("cashback", "UserID", "U1001").get("TransactionType").getAsString());
    }

    /** Job 14: paying more than the wallet holds is refused. */
    @Test
    public void payToStoreAboveWalletIsRefused() {
        PayToStoreActivity pay = follow(openCard(R.id.cdPayToStore), PayToStoreActivity.class);
        type(screen(pay), R.id.etAmount, "3500");
        click(screen(pay), R.id.btnPay);
        // 3500 is more than the wallet holds, so no cashback row is written.
        waitForToast("Payable amount grater than wallet...!");
        assertTrue(server.table("cashback").isEmpty());
    }

    private UserMainActivity openCard(int card) {
        signInMember("U1001", "STORE1");
        UserMainActivity main = launch(UserMainActivity.class);
        NavigationView nav = main.findViewById(R.id.navigationview);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_repurchase));
        waitFor(() -> main.findViewById(card) != null);
        click(screen(main), card);
        return main;
    }

    /**
     * The count before is taken from the server's cart table, but the wait is on the list, so the
     * list must show every cart row for this to finish.
     */
    private void addToCart(UserManualShoppingActivity shop, String product, String qty) {
        int before = server.table("cart").size();
        type(screen(shop), R.id.etProductName, product);
        type(screen(shop), R.id.etQty, qty);
        click(screen(shop), R.id.btnProductAdd);
        waitFor(() -> ((RecyclerView) shop.findViewById(R.id.productItemRecyclerView)).getAdapter() != null
                && ((RecyclerView) shop.findViewById(R.id.productItemRecyclerView)).getAdapter().getItemCount() == before + 1);
    }

    /**
     * Waits until the latest dialog has a done button and is showing, so another dialog shown
     * earlier is not taken for the submit form.
     */
    private Dialog openSubmitDialog(UserManualShoppingActivity shop) {
        click(screen(shop), R.id.btnSubmit);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnDone) != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Measures at a width of 1080 and an unspecified height, then lays out, so the list binds its
     * rows. Returns null when there is no row at position.
     */
    private static View listRow(Activity activity, int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recyclerView.layout(0, 0, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Returns "" for a missing row, so waitFor can poll until it appears.
     */
    private static String rowText(Activity activity, int list, int position, int id) {
        View row = listRow(activity, list, position);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }
}
