/*
 * Drives the member deposit and withdrawal screens under Robolectric against an in-test server
 * whose tables each test seeds and then reads back. Every test enters through openCard, which
 * signs in member U1001 of STORE1, opens a drawer section and clicks one of its cards, and then
 * follows the screen that the click starts. The test fills fields, submits, and waits for a toast,
 * a server row or a list row. Deposit tests first seed the store's accounts and UPI id with
 * addStoreAccounts and attach a receipt with chooseReceipt. Screen values are read back through
 * field for text inputs and rowText for list rows.
 */
package com.solbetor.fxmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

/** Jobs 15 to 17: a member's deposits and withdrawals. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberMoneyTest extends AppTestBase {

    /**
     * Gives each test a fresh folder for the receipt file, and JUnit deletes it afterwards, so
     * chooseReceipt can use the same file name in every test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Job 15: a deposit to a picked store account, with its receipt, is listed in the history. */
    @Test
    public void depositRequestToBankAccountIsListed() throws Exception {
        // Seeded before the screen opens, so the store account spinner has entries once its data
        // arrives.
        addStoreAccounts();
        UserDepositRequestActivity deposit = follow(openCard(R.id.nav_deposit, R.id.cdDepositRequest), UserDepositRequestActivity.class);
        // The assertions that follow show what position 2 must select: the account with id 2,
        // whose number, IFSC and DepositBankID are all checked.
        pick(deposit, R.id.storeAccountSpinner, 2);
        // Picking an account fills the number and IFSC fields only after the spinner callback
        // runs, so the test waits on the number before it reads the IFSC.
        waitFor(() -> field(deposit, R.id.etStoreAccountNo).equals("9990002"));
        assertEquals("UTIB0000999", field(deposit, R.id.etStoreIFSCCode));
        type(root(deposit), R.id.etDepositAmount, "6000");
        type(root(deposit), R.id.etTransactionNo, "TXN7001");
        // Attaches the receipt through the picker result before submitting, so the request has an
        // image to upload.
        chooseReceipt(deposit);
        click(root(deposit), R.id.btnSubmit);
        waitForToast("Deposit request inserted successfull..!");

        // The stored row is found by its transaction no. A DepositBankID of "2" proves that the
        // spinner pick reached the server.
        JsonObject stored = row("deposits", "OnlineTransactionId", "TXN7001");
        assertEquals("2", stored.get("DepositBankID").getAsString());
        // img holds a file name relative to the upload directory, so this checks that the receipt
        // was really uploaded and not only named in the row.
        assertTrue(Files.exists(server.uploadDir().resolve(stored.get("img").getAsString())));
        // A successful submit is expected to start the history screen, which is followed here from
        // the deposit screen.
        UserDepositRequestDetailActivity history = follow(deposit, UserDepositRequestDetailActivity.class);
        waitFor(() -> rowText(history, 0, R.id.tvTransactionNo).equals("TXN7001"));
        assertEquals("6000", rowText(history, 0, R.id.tvDepositAmount));
        // The bank name is not stored on the deposit. It matches the seeded account with id 2,
        // which ties the history row to DepositBankID.
        assertEquals("Axis Bank", rowText(history, 0, R.id.tvBankName));
    }

    /** Job 15: an amount under 5000, then a used transaction no, are refused (UPI mode). */
    @Test
    public void depositRequestWithBadAmountOrUsedTransactionNoIsRefused() throws Exception {
        addStoreAccounts();
        // This existing row belongs to another member, U1002, so the later "already exist" refusal
        // shows that the transaction no check covers every member's deposits and not only U1001's.
        server.table("deposits").add(obj("id", "1", "UserId", "U1002", "Amount", "5000", "Status", "Pending",
                "OnlineTransactionId", "TXN5000", "MerchantId", "STORE2"));
        UserDepositRequestActivity deposit = follow(openCard(R.id.nav_deposit, R.id.cdDepositRequest), UserDepositRequestActivity.class);
        // Switching to UPI mode fills upiSpinner. Position 1 must give the single seeded UPI id,
        // as the wait below confirms.
        click(root(deposit), R.id.rbUPI);
        pick(deposit, R.id.upiSpinner, 1);
        waitFor(() -> field(deposit, R.id.etUPI).equals("greenmart@okaxis"));
        // "." cannot be parsed as a number. It must get the same minimum-amount toast as 4000
        // does.
        type(root(deposit), R.id.etDepositAmount, ".");
        type(root(deposit), R.id.etTransactionNo, "TXN5000");
        chooseReceipt(deposit);
        click(root(deposit), R.id.btnSubmit);
        waitForToast("Amount must be greater than or equal 5000");
        // Clears the recorded toasts, so the next waitForToast cannot pass on the toast already
        // shown for ".".
        ShadowToast.reset();
        type(root(deposit), R.id.etDepositAmount, "4000");
        click(root(deposit), R.id.btnSubmit);
        waitForToast("Amount must be greater than or equal 5000");
        // 6000 passes the 5000 minimum, so the next refusal can only come from the used
        // transaction no.
        type(root(deposit), R.id.etDepositAmount, "6000");
        click(root(deposit), R.id.btnSubmit);
        waitForToast("Transaction No already exist..!");
        // Only the seeded row is left, so none of the three submits inserted anything.
        assertEquals(1, server.table("deposits").size());
    }

    /** Job 15: UPI mode at a store with no UPI id asks for one and uploads nothing. */
    @Test
    public void depositByUpiWithoutUpiIdsIsRefused() throws Exception {
        // No addStoreAccounts here, so STORE1 has no accounts and no UPI ids.
        UserDepositRequestActivity deposit = follow(openCard(R.id.nav_deposit, R.id.cdDepositRequest), UserDepositRequestActivity.class);
        click(root(deposit), R.id.rbUPI);
        // Choosing UPI mode with no ids shows the not-found toast straight away, before anything
        // is typed.
        waitForToast("Data Not Found");
        type(root(deposit), R.id.etDepositAmount, "6000");
        type(root(deposit), R.id.etTransactionNo, "TXN7002");
        chooseReceipt(deposit);
        click(root(deposit), R.id.btnSubmit);
        // The refusal must come before the upload: the checks below expect an empty upload
        // directory and an empty deposits table.
        waitForToast("Select UPI");
        // list() on an existing folder with no files returns an empty array, so a length of 0
        // means nothing was written.
        assertEquals(0, server.uploadDir().toFile().list().length);
        assertTrue(server.table("deposits").isEmpty());
    }

    /** Job 16: the deposit history lists the member's own requests with the account paid to. */
    @Test
    public void depositHistoryListsOwnRequests() {
        addStoreAccounts();
        // One row for U1001 and one for U1002. The item count of 1 checked below proves the
        // history filters by the signed-in member.
        server.table("deposits").add(obj("id", "1", "UserId", "U1001", "Amount", "8000", "Status", "Approved",
                "OnlineTransactionId", "TXN1", "MerchantId", "STORE1", "DepositBankID", "1"));
        server.table("deposits").add(obj("id", "2", "UserId", "U1002", "Amount", "9000", "Status", "Pending",
                "OnlineTransactionId", "TXN2", "MerchantId", "STORE2"));
        UserDepositRequestDetailActivity history = follow(openCard(R.id.nav_deposit, R.id.cdDepositRequestDetail), UserDepositRequestDetailActivity.class);
        waitFor(() -> rowText(history, 0, R.id.tvDepositAmount).equals("8000"));
        assertEquals("Approved", rowText(history, 0, R.id.tvStatus));
        // The bank name comes from DepositBankID 1, the first seeded account.
        assertEquals("Union Bank", rowText(history, 0, R.id.tvBankName));
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /** Job 16: with no deposits the history says so. */
    @Test
    public void depositHistoryWithNothingSaysSo() {
        follow(openCard(R.id.nav_deposit, R.id.cdDepositRequestDetail), UserDepositRequestDetailActivity.class);
        // No deposits are seeded, so an empty reply must give this toast.
        waitForToast("Data Not Found!");
    }

    /** Job 17: balance and 5% charges shown, the request sent and listed with the member's bank details. */
    @Test
    public void withdrawalRequestIsListed() {
        // Nothing is seeded here. The test relies on the signed-in member starting with a balance
        // of 3000.
        UserWithdrawlRequestActivity request = follow(openCard(R.id.nav_withdrawl, R.id.cdWithdrawlRequest), UserWithdrawlRequestActivity.class);
        waitFor(() -> field(request, R.id.etWithdrawlBalance).equals("3000"));
        assertEquals("U1001", field(request, R.id.etUserId));
        type(root(request), R.id.etWithdrawlAmount, "1000");
        // Each charge is 5% of the amount: 1000 × 0.05 = 50.0. The trailing ".0" shows the value
        // is printed as a floating-point number.
        assertEquals("50.0", field(request, R.id.etAdminCharge));
        assertEquals("50.0", field(request, R.id.etTDSCharge));
        click(root(request), R.id.btnSubmit);
        waitForToast("Withdrawl request submited successfull..!");
        // The balance drops by the amount alone, 3000 − 1000 = 2000, and not by the amount plus
        // the 100 in charges.
        waitFor(() -> field(request, R.id.etWithdrawlBalance).equals("2000"));
        waitFor(() -> rowText(request, 0, R.id.tvWithdrawlAmount).equals("1000"));
        // The account no and IFSC come from the member's profile bank details, because the request
        // form has no bank fields.
        assertEquals("123456789012", rowText(request, 0, R.id.tvAccountNo));
        assertEquals("SBIN0000001", rowText(request, 0, R.id.tvIFSCCode));
        // A new request is stored with the status Pending.
        assertEquals("Pending", row("withdrawals", "UserId", "U1001").get("Status").getAsString());
    }

    /** Job 17: an amount over the balance is refused. */
    @Test
    public void withdrawalOverBalanceIsRefused() {
        UserWithdrawlRequestActivity request = follow(openCard(R.id.nav_withdrawl, R.id.cdWithdrawlRequest), UserWithdrawlRequestActivity.class);
        waitFor(() -> field(request, R.id.etWithdrawlBalance).equals("3000"));
        // 3500 is more than the 3000 balance.
        type(root(request), R.id.etWithdrawlAmount, "3500");
        click(root(request), R.id.btnSubmit);
        waitForToast("Withdrawl amount less or equal, withdrawl balance");
        // "." gets a different toast from the over-balance case, so an unparsable amount is
        // treated as missing.
        type(root(request), R.id.etWithdrawlAmount, ".");
        click(root(request), R.id.btnSubmit);
        waitForToast("Enter withdrawl amount");
        // Neither refused attempt reached the server.
        assertTrue(server.table("withdrawals").isEmpty());
    }

    /** Job 17: a request sent before the balance has come is refused. */
    @Test
    public void withdrawalBeforeTheBalanceComesIsRefused() {
        // openCard only clicks the card here, so the new screen is followed later, inside the
        // window where replies are held.
        UserMainActivity main = openCard(R.id.nav_withdrawl, R.id.cdWithdrawlRequest);
        // While server replies are held, the balance field stays empty. The submit must still be
        // refused with the over-balance message, which means an empty balance counts as less than
        // 1000. The toast is read directly, with no wait, so the replies stay held until the check
        // is done.
        whileRepliesWait(() -> {
            UserWithdrawlRequestActivity request = follow(main, UserWithdrawlRequestActivity.class);
            type(root(request), R.id.etWithdrawlAmount, "1000");
            click(root(request), R.id.btnSubmit);
            assertEquals("Withdrawl amount less or equal, withdrawl balance", ShadowToast.getTextOfLatestToast());
        });
        // Releasing the held replies afterwards lets the balance arrive. The empty table shows
        // that no request went out late.
        waitForReplies();
        assertTrue(server.table("withdrawals").isEmpty());
    }

    /** Job 17: the withdrawal history shows a request with the member's bank details. */
    @Test
    public void withdrawalHistoryListsRequests() {
        // A finished withdrawal with a payment mode and a reference number, seeded for the
        // signed-in member.
        server.table("withdrawals").add(obj("id", "1", "UserId", "U1001", "Amount", "700", "Status", "Approved",
                "PaymentMode", "NEFT", "OnlineTransactionId", "UTR123", "MerchantId", "STORE1"));
        UserWithdrawlRequestDetailActivity history = follow(openCard(R.id.nav_withdrawl, R.id.cdWithdrawlRequestDetail), UserWithdrawlRequestDetailActivity.class);
        waitFor(() -> rowText(history, 0, R.id.tvWithdrawlAmount).equals("700"));
        assertEquals("NEFT", rowText(history, 0, R.id.tvPaymentMode));
        // The IFSC again comes from the member's profile, not from the withdrawal row.
        assertEquals("SBIN0000001", rowText(history, 0, R.id.tvIFSCCode));
    }

    /**
     * Selects the drawer item by calling onNavigationItemSelected directly, with no drawer
     * gestures. It then waits until the card view exists, because the section's views appear only
     * after main-looper work runs. The caller follows the returned main activity to reach the
     * screen the card started.
     */
    private UserMainActivity openCard(int navItem, int card) {
        signInMember("U1001", "STORE1");
        UserMainActivity main = launch(UserMainActivity.class);
        NavigationView nav = main.findViewById(R.id.navigationview);
        main.onNavigationItemSelected(nav.getMenu().findItem(navItem));
        waitFor(() -> main.findViewById(card) != null);
        click(root(main), card);
        return main;
    }

    /**
     * Adds two bank accounts (ids 1 and 2) and one UPI id, all for STORE1, the signed-in member's
     * store. The tests that read bank names and the UPI value depend on these ids and values.
     */
    private static void addStoreAccounts() {
        server.table("accounts").add(obj("id", "1", "StoreId", "STORE1", "BankName", "Union Bank", "BranchName", "Camp",
                "AccountHolderName", "Green Mart", "AccountNo", "5550001", "IFSCCode", "UBIN0555001"));
        server.table("accounts").add(obj("id", "2", "StoreId", "STORE1", "BankName", "Axis Bank", "BranchName", "Kothrud",
                "AccountHolderName", "Green Mart", "AccountNo", "9990002", "IFSCCode", "UTIB0000999"));
        server.table("upis").add(obj("id", "1", "StoreId", "STORE1", "UPIType", "GPay", "UPI", "greenmart@okaxis"));
    }

    /**
     * Waits until the adapter holds more than position entries, because the spinner is filled from
     * a server reply. It then selects the entry and idles the main looper for 100 ms, so the
     * posted selection callback runs and fills the dependent fields.
     */
    private static void pick(Activity activity, int spinnerId, int position) {
        Spinner spinner = activity.findViewById(spinnerId);
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void chooseReceipt(UserDepositRequestActivity deposit) throws Exception {
        // newFile throws if the name already exists in the folder, so chooseReceipt can run only
        // once per test.
        File receipt = tmp.newFile("receipt.png");
        // Writes fixed bytes, decoded from the Base64 text, as the receipt's contents.
        Files.write(receipt.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // The read-storage permission is granted before the click, so choosing the receipt does
        // not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(root(deposit), R.id.btnChooseReciept);
        // The choose button is expected to start a picker activity. This pops that intent, and it
        // is null if nothing was started.
        Intent picker = shadowOf(deposit).getNextStartedActivity();
        // Hands RESULT_OK and the file's URI back to the deposit screen as if the picker had
        // returned it, which delivers the receipt through onActivityResult.
        shadowOf(deposit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
    }

    /**
     * The id must name a TextInputLayout, not its EditText, or the cast fails. The text is read
     * from the inner EditText.
     */
    private static String field(Activity activity, int id) {
        return ((TextInputLayout) activity.findViewById(id)).getEditText().getText().toString();
    }

    /**
     * Returns "" when no row exists at position, so waitFor lambdas can poll until the list fills
     * instead of throwing.
     */
    private static String rowText(Activity activity, int position, int id) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerview);
        // The list is measured at a width of exactly 1080 and an unspecified height, then laid
        // out. This makes RecyclerView create and bind holders for its rows even though no frame
        // is drawn.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recyclerView.layout(0, 0, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
