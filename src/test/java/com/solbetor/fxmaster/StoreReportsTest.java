/*
 * Robolectric tests for STORE1's cashback report screens and for registering a member from its
 * menu. Rows are put straight into the server's cashback and totalcashbackincome tables before the
 * store's main screen is launched. Report screens are opened by passing the drawer's menu item to
 * onNavigationItemSelected. The helpers rows and item wait for a list to reach a row count, then
 * lay it out so a row's view can be read. The registration tests fill UserRegistrationActivity and
 * check the users table.
 */
package com.solbetor.fxmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Jobs 31 and 32: a store's cashback reports and adding a member. */
public class StoreReportsTest extends AppTestBase {

    /** Job 31: repurchase cashback, withdrawal cashback, total cashback income of all and of one member. */
    @Test
    public void showsCashbackReports() {
        // These are two payments by U1001. The repurchase report must show only the first and the
        // withdrawal report only the second, each as its single row.
        addCashback("1", "Repurchase", "200");
        addCashback("2", "Withdrawl", "300");
        // This U1003 row for STORE1 makes the unfiltered income list hold two rows. The U1001
        // filter must then leave it out.
        server.table("totalcashbackincome").add(obj("id", "3", "userid", "U1003", "UserName", "Neha Joshi", "fromuserid", "U1003",
                "FromUserName", "Neha Joshi", "directincome", "30", "paybleamount", "30", "entrydate", "07/01/2024",
                "incometype", "Cashback", "lvl", "1", "storeid", "STORE1"));
        StoreMainActivity main = storeMain();
        drawer(main, R.id.nav_repurchase_cashback);
        View repurchase = item(rows(follow(main, StoreRepurchaseCashbackReportActivity.class), 1), 0);
        assertEquals("200", text(repurchase, R.id.tvCashback));
        assertEquals("U1001", text(repurchase, R.id.tvFromUserId));
        drawer(main, R.id.nav_withdrawl_cashback);
        View paid = item(rows(follow(main, StoreWithdrawlCashbackReportActivity.class), 1), 0);
        assertEquals("300", text(paid, R.id.tvCashback));
        assertEquals("Paid to store", text(paid, R.id.tvRemark));

        drawer(main, R.id.nav_total_cashback);
        StoreTotalCashbackIncomeActivity income = follow(main, StoreTotalCashbackIncomeActivity.class);
        // Before filtering, the list holds the U1003 row above and one for U1001. The filter below
        // keeps only the U1001 row.
        rows(income, 2);
        type(root(income), R.id.etUserId, "U1001");
        click(root(income), R.id.btnSubmit);
        View own = item(rows(income, 1), 0);
        assertEquals("Asha Rao", text(own, R.id.tvUserName));
        // Asha Rao and 50 come from the U1001 row the server already holds, not from rows added in
        // this test.
        assertEquals("50", text(own, R.id.tvAmount));
    }

    /** Job 31: a member with no cashback income finds none. */
    @Test
    public void unknownMemberHasNoCashbackIncome() {
        StoreMainActivity main = storeMain();
        drawer(main, R.id.nav_total_cashback);
        StoreTotalCashbackIncomeActivity income = follow(main, StoreTotalCashbackIncomeActivity.class);
        // Nothing is added in this test, so the list starts with the single U1001 row. U9999 then
        // matches none.
        rows(income, 1);
        type(root(income), R.id.etUserId, "U9999");
        click(root(income), R.id.btnSubmit);
        waitForToast("Data Not Found");
    }

    /** Job 32: the add-user menu item opens the registration form, which registers a member. */
    @Test
    public void addUserRegistersAMember() {
        UserRegistrationActivity form = registrationFromMenu();
        type(root(form), R.id.etSponsorId, "U1001");
        click(root(form), R.id.btnCheck);
        // Check fills the sponsor name from the sponsor id. Submitting only after it shows lets
        // the form accept the sponsor; the next test submits without it.
        waitFor(() -> "Asha Rao".equals(text(root(form), R.id.etSponsorName)));
        type(root(form), R.id.etUserName, "Neha Joshi");
        type(root(form), R.id.etMobile, "9833333333");
        type(root(form), R.id.etEmail, "neha@example.com");
        type(root(form), R.id.etAddress, "2 River Road, Pune");
        type(root(form), R.id.etCreatePassword, "neha123");
        type(root(form), R.id.etConfirmPassword, "neha123");
        click(root(form), R.id.btnSubmit);
        // Submitting finishes the form, and the finished form has started the success screen.
        waitFor(form::isFinishing);
        follow(form, RegistrationSuccessfullActivity.class);
        JsonObject member = row("users", "UserName", "Neha Joshi");
        assertEquals("U1001", member.get("SponserId").getAsString());
        // The new member's MerchantId must be STORE1, the store whose menu added it.
        assertEquals("STORE1", member.get("MerchantId").getAsString());
    }

    /** Job 32: submitting before the sponsor is checked shows the sponsor name's error. */
    @Test
    public void uncheckedSponsorIsRefused() {
        UserRegistrationActivity form = registrationFromMenu();
        type(root(form), R.id.etSponsorId, "U1001");
        type(root(form), R.id.etUserName, "Neha Joshi");
        click(root(form), R.id.btnSubmit);
        // Submitting without Check puts the error on the sponsor name field, and no users row is
        // created.
        assertEquals("Enter sponsor id and click check button",
                ((TextInputLayout) form.findViewById(R.id.etSponsorName)).getError().toString());
        assertNull(row("users", "UserName", "Neha Joshi"));
    }

    private UserRegistrationActivity registrationFromMenu() {
        StoreMainActivity main = storeMain();
        // clickMenuItem goes through the activity's options menu, unlike drawer(), which calls the
        // navigation listener directly.
        shadowOf(main).clickMenuItem(R.id.nav_adduser);
        return follow(main, UserRegistrationActivity.class);
    }

    private StoreMainActivity storeMain() {
        signInStore("STORE1");
        return launch(StoreMainActivity.class);
    }

    private static void drawer(StoreMainActivity main, int id) {
        // Passes the menu's real item to the listener rather than tapping the drawer. It then
        // idles the main looper so that tasks posted by the selection run before the caller
        // follows the started activity.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigationview)).getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A member's payment to STORE1, as PayToStore records it. */
    private static void addCashback(String id, String kind, String amount) {
        server.table("cashback").add(obj("TransactionId", id, "CrAmount", amount, "UserID", "U1001", "TransactionType", kind,
                "Remark", "Paid to store", "MentionBy", "U1001", "MentionDate", "08/01/2024", "StoreId", "STORE1"));
    }

    /** The screen's list once it holds the given number of rows. */
    private static RecyclerView rows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The list may have no adapter until its data arrives, so waitFor ends only once the
        // adapter exists and holds exactly count rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The laid-out view of a list row. */
    private static View item(RecyclerView list, int position) {
        // Measuring and laying the list out at 1080 by 8000 pixels gives it a size, so
        // findViewByPosition can return the row. A row that has not been laid out gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
