/*
 * Robolectric tests that drive a signed-in store's screens from StoreMainActivity: viewing and
 * editing its profile, changing its password, and adding and editing bank accounts and UPI ids.
 * Each test signs in as STORE1 through store(). It then clicks a card on the main screen and
 * follows the started activity with open(). From there it types, clicks and waits for a toast, a
 * text or a condition. Every result is checked both on screen and in the server's rows, read back
 * with row(...) or server.table(...). The refusal tests check that an error or toast appears and
 * that the stored row stays as it was or the table stays empty.
 */
package com.solbetor.fxmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.solbetor.fxmaster.Utils.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** Jobs 20 to 23: a store's profile, password, bank accounts and UPI ids, from StoreMainActivity's drawer. */
public class StoreProfileTest extends AppTestBase {

    /** Job 20: view profile, edit one field, replace the photo. */
    @Test
    public void viewProfileEditsAFieldAndReplacesThePhoto() throws Exception {
        StoreViewProfileActivity profile = open(R.id.cdViewProfile, StoreViewProfileActivity.class);
        View root = root(profile);
        // Waits until the store name shows, so the fields read below are taken only after the
        // screen has shown STORE1's profile.
        waitForText(root, R.id.tvStoreName, "Green Mart");
        String[] shown = {text(root, R.id.tvStoreId), text(root, R.id.tvStoreAddress), text(root, R.id.tvCategoryOfStore),
                text(root, R.id.tvRegistrationNo), text(root, R.id.tvGSTIN), text(root, R.id.tvManagerName),
                text(root, R.id.tvManagerAddress), text(root, R.id.tvMobileNo), text(root, R.id.tvEmail),
                text(root, R.id.tvAadharNo), text(root, R.id.tvPanNo)};
        // Joining the eleven fields with | makes one assertion whose failure message shows every
        // field at once, in the order of the array above.
        assertEquals("STORE1|12 Market Road, Pune|Grocery|REG1001|27ABCDE1234F1Z5|Ravi Kumar|5 Lake View, Pune|9800000001|"
                + "store1@example.com|111122223333|ABCDE1234F", String.join("|", shown));

        click(root, R.id.editManagerName);
        // The edit icon opens a dialog. getLatestDialog() returns the most recently shown one, and
        // its decor view is the root for finding that dialog's input and button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog, R.id.etEnterHere, "Sunil Rao");
        click(dialog, R.id.btnUpdate);
        waitForText(root, R.id.tvManagerName, "Sunil Rao");
        // The edit must reach the server too, so ManagerName is read back from STORE1's stores
        // row.
        assertEquals("Sunil Rao", row("stores", "LoginId", "STORE1").get("ManagerName").getAsString());

        File photo = image();
        pick(profile, R.id.profile_image, photo);
        // The upload counts as done once StorePhoto1 no longer holds its starting value
        // store1.png. The cancelled-pick test below expects that same value to stay.
        waitFor(() -> !"store1.png".equals(row("stores", "LoginId", "STORE1").get("StorePhoto1").getAsString()));
        // The new StorePhoto1 value is the name the upload was stored under in the server's upload
        // folder. Reading that file back must give png-bytes, the content this test expects
        // image() to have written.
        Path stored = server.uploadDir().resolve(row("stores", "LoginId", "STORE1").get("StorePhoto1").getAsString());
        assertEquals("png-bytes", new String(Files.readAllBytes(stored)));
    }

    /** Job 20: a cancelled photo pick uploads nothing. */
    @Test
    public void cancelledPhotoPickChangesNothing() {
        StoreViewProfileActivity profile = open(R.id.cdViewProfile, StoreViewProfileActivity.class);
        // The storage read permission is granted before the click, so the click goes on to start
        // an activity whose intent getNextStartedActivity() takes below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(root(profile), R.id.profile_image);
        // Answering that started activity with RESULT_CANCELED and no data intent acts as the user
        // backing out of the picker.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        // With the pick cancelled, nothing is uploaded, so StorePhoto1 keeps store1.png.
        assertEquals("store1.png", row("stores", "LoginId", "STORE1").get("StorePhoto1").getAsString());
    }

    /** Job 21: change password, then sign in with the new one. */
    @Test
    public void changePasswordThenSignInWithIt() {
        StoreChangePasswordActivity change = open(R.id.cdChangePassword, StoreChangePasswordActivity.class);
        View root = root(change);
        type(root, R.id.etOldPassword, "store123");
        type(root, R.id.etNewPassword, "fresh789");
        type(root, R.id.etConfirmPassword, "fresh789");
        click(root, R.id.btnSubmit);
        waitForToast("Password has been changed");
        // The toast alone is not enough; the stores row must hold the new password as well.
        assertEquals("fresh789", row("stores", "LoginId", "STORE1").get("Password").getAsString());

        // Clears the sign-in kept by User, so the sign-in below starts from scratch with the new
        // password. getName() at the end then reads what that sign-in saved.
        new User(RuntimeEnvironment.getApplication()).remove();
        RegisterActivity register = launch(RegisterActivity.class);
        View form = root(register);
        // rbStore selects store sign-in, so the user id field takes the store's LoginId, STORE1.
        click(form, R.id.rbStore);
        type(form, R.id.etUserId, "STORE1");
        type(form, R.id.etPassword, "fresh789");
        click(form, R.id.btnLogin);
        // Sign-in answers asynchronously, so the test waits until some activity has been started,
        // and follow then takes it as StoreMainActivity.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        follow(register, StoreMainActivity.class);
        assertEquals("STORE1", new User(RuntimeEnvironment.getApplication()).getName());
    }

    /** Job 21: a confirm password that does not match is refused. */
    @Test
    public void mismatchedConfirmPasswordIsRefused() {
        View root = root(open(R.id.cdChangePassword, StoreChangePasswordActivity.class));
        type(root, R.id.etOldPassword, "store123");
        type(root, R.id.etNewPassword, "fresh789");
        // The confirmation differs from the new password only in its last digit, so only the match
        // check can refuse it. The stored password must stay store123.
        type(root, R.id.etConfirmPassword, "fresh780");
        click(root, R.id.btnSubmit);
        waitForToast("Enter confirm password not match");
        assertEquals("store123", row("stores", "LoginId", "STORE1").get("Password").getAsString());
    }

    /** Job 22: add a bank account, see it listed, edit it from the list. */
    @Test
    public void addBankAccountListItAndEditIt() {
        // One main screen is kept so that both the add form and, later, the account list are
        // opened from the same signed-in activity.
        StoreMainActivity main = store();
        View form = root(open(main, R.id.cdAddAcountDetail, StoreAddAccountDetailActivity.class));
        type(form, R.id.etBankName, "State Bank");
        type(form, R.id.etBranchName, "Pune Main");
        type(form, R.id.etAccountHolderName, "Green Mart");
        type(form, R.id.etAccountNo, "5550001111");
        type(form, R.id.etIFSCCode, "SBIN0000009");
        click(form, R.id.btnSubmit);
        waitForToast("Account Detail Added Successfull...!");
        // The form has no store field, yet the new row must carry StoreId STORE1, the signed-in
        // store.
        assertEquals("STORE1", row("accounts", "AccountNo", "5550001111").get("StoreId").getAsString());

        // A STORE2 account is put straight into the server's accounts table. The list must still
        // hold exactly one item, which shows it lists only the signed-in store's accounts.
        JsonObject other = new JsonObject();
        other.addProperty("id", "9");
        other.addProperty("StoreId", "STORE2");
        other.addProperty("BankName", "HDFC Bank");
        server.table("accounts").add(other);
        StoreAccountDetailActivity list = open(main, R.id.cdBankDetail, StoreAccountDetailActivity.class);
        View item = item(list, 0);
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("State Bank 5550001111", text(item, R.id.tvBankName) + " " + text(item, R.id.tvAccountNo));
        click(item, R.id.btnEdit);
        // Edit opens the same form activity as adding. Its IFSC field must already show the saved
        // SBIN0000009 before it is retyped.
        StoreAddAccountDetailActivity edit = follow(list, StoreAddAccountDetailActivity.class);
        assertEquals("SBIN0000009", ((TextInputLayout) edit.findViewById(R.id.etIFSCCode)).getEditText().getText().toString());
        type(root(edit), R.id.etIFSCCode, "SBIN0000042");
        click(root(edit), R.id.btnSubmit);
        waitForToast("Account Detail Edited Successfull...!");
        // After saving, the form starts the list again. Its first row and the server row must both
        // show SBIN0000042.
        StoreAccountDetailActivity listed = follow(edit, StoreAccountDetailActivity.class);
        assertEquals("SBIN0000042", text(item(listed, 0), R.id.tvIFSCCode));
        assertEquals("SBIN0000042", row("accounts", "AccountNo", "5550001111").get("IFSCCode").getAsString());
    }

    /** Job 22: an account without IFSC code is refused. */
    @Test
    public void bankAccountWithoutIfscIsRefused() {
        View form = root(open(R.id.cdAddAcountDetail, StoreAddAccountDetailActivity.class));
        type(form, R.id.etBankName, "State Bank");
        type(form, R.id.etBranchName, "Pune Main");
        type(form, R.id.etAccountHolderName, "Green Mart");
        type(form, R.id.etAccountNo, "5550001111");
        click(form, R.id.btnSubmit);
        // The missing IFSC is reported as an error on its TextInputLayout. The empty accounts
        // table shows that nothing was sent.
        assertEquals("Enter IFSC Code", ((TextInputLayout) form.findViewById(R.id.etIFSCCode)).getError().toString());
        assertTrue(server.table("accounts").isEmpty());
    }

    /** Job 23: add a UPI id, edit it from the list. */
    @Test
    public void addUpiAndEditIt() {
        StoreAddUPIActivity upi = open(R.id.cdAddNewUPI, StoreAddUPIActivity.class);
        View root = root(upi);
        // STORE1 has no UPI ids yet, so loading the screen shows Data Not Found. Waiting for that
        // toast makes the form get filled only after the load has finished.
        waitForToast("Data Not Found");
        type(root, R.id.etUPIType, "PhonePe");
        type(root, R.id.etUPI, "greenmart@ybl");
        click(root, R.id.btnSubmit);
        waitForToast("UPI Added Successfull..!");
        // The list of UPI ids sits on the same activity as the form, so the new id is read from
        // its first row.
        assertEquals("greenmart@ybl", text(item(upi, 0), R.id.tvUPI));
        assertEquals("STORE1", row("upis", "UPI", "greenmart@ybl").get("StoreId").getAsString());

        // Only the UPI field is retyped in the edit dialog. The server row, now found by the new
        // UPI, must keep UPIType PhonePe.
        click(item(upi, 0), R.id.btnedit);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog, R.id.etUPI, "greenmart@okaxis");
        click(dialog, R.id.btnSubmit);
        waitForToast("UPI Edited Successfull..!");
        // The list is refreshed after the toast, so the test waits for the first row to show the
        // new id rather than reading it at once.
        waitFor(() -> "greenmart@okaxis".equals(text(item(upi, 0), R.id.tvUPI)));
        assertEquals("PhonePe", row("upis", "UPI", "greenmart@okaxis").get("UPIType").getAsString());
    }

    /** Job 23: a UPI without its id is refused. */
    @Test
    public void upiWithoutIdIsRefused() {
        View root = root(open(R.id.cdAddNewUPI, StoreAddUPIActivity.class));
        type(root, R.id.etUPIType, "PhonePe");
        click(root, R.id.btnSubmit);
        // The missing UPI is reported on its TextInputLayout, and the upis table stays empty.
        assertEquals("Enter UPI", ((TextInputLayout) root.findViewById(R.id.etUPI)).getError().toString());
        assertTrue(server.table("upis").isEmpty());
    }

    /**
     * Signs in as STORE1 and launches a new StoreMainActivity on each call.
     */
    private StoreMainActivity store() {
        signInStore("STORE1");
        return launch(StoreMainActivity.class);
    }

    /**
     * Makes a fresh main screen on every call. Tests that open two cards from one screen keep a
     * main activity and use the three-argument form instead.
     */
    private <T extends Activity> T open(int card, Class<T> type) {
        return open(store(), card, type);
    }

    /**
     * Clicks the card on the given screen and returns the activity that click started, typed as
     * the requested class.
     */
    private <T extends Activity> T open(Activity main, int card, Class<T> type) {
        click(root(main), card);
        return follow(main, type);
    }
}
