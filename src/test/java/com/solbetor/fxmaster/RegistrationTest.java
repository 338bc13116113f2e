/*
 * Drives member sign-up through Robolectric against the test server's tables. Two tests open the
 * form from the sign-in screen and one from a member's drawer. The success path checks a sponsor,
 * picks a location, fills the fields and submits. It then checks the result screen and the stored
 * users row, and that the continue button saves the new member as the current User. The mismatch
 * path checks that the confirm field shows an error and the users table keeps its two seeded rows.
 */
package com.solbetor.fxmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.solbetor.fxmaster.Model.SpinnerModel;
import com.solbetor.fxmaster.Utils.User;

import org.junit.Test;

/** Job 5: registering a member. */
public class RegistrationTest extends AppTestBase {

    /** Job 5: sign-up button, sponsor check, country, state, city, InsertUser, success screen, continue. */
    @Test
    public void memberRegisters() {
        RegisterActivity register = launch(RegisterActivity.class);
        // The sign-up button is looked up inside the register screen's frame layout rather than
        // the whole window.
        click(register.findViewById(R.id.registert_frameLayout), R.id.btnSingUp);
        UserRegistrationActivity form = follow(register, UserRegistrationActivity.class);
        View root = form.getWindow().getDecorView();
        type(root, R.id.etSponsorId, "U1001");
        click(root, R.id.btnCheck);
        // The sponsor name is filled in from the server after the check, so the test waits for it
        // before picking a location.
        waitFor(() -> "Asha Rao".equals(((TextInputLayout) root.findViewById(R.id.etSponsorName)).getEditText().getText().toString()));
        // Country, state and city are picked in that order, and pick waits for each list to hold
        // the wanted row.
        pick(root.findViewById(R.id.countrySpinner), "India");
        pick(root.findViewById(R.id.stateSpinner), "Maharashtra");
        pick(root.findViewById(R.id.citySpinner), "Pune");
        fill(root, "newpass", "newpass");
        click(root, R.id.btnSubmit);
        // Submitting closes the form once the server accepts the new member, and only then is the
        // success screen followed.
        waitFor(form::isFinishing);

        RegistrationSuccessfullActivity done = follow(form, RegistrationSuccessfullActivity.class);
        View shown = done.getWindow().getDecorView();
        // The new id follows the two seeded users. Each label pairs a caption with a value, so the
        // typed password shows as "Password : newpass".
        waitForText(shown, R.id.tv_userid, "User Id : U1003");
        assertEquals("User Name : Neha Joshi", text(shown, R.id.tvusername));
        assertEquals("Sponsor Id : U1001", text(shown, R.id.tvsponsorid));
        assertEquals("Sponsor Name : Asha Rao", text(shown, R.id.tvsponsorname));
        assertEquals("Password : newpass", text(shown, R.id.tvcpassword));
        // The stored row carries the sponsor's store id and the email typed by fill.
        JsonObject row = row("users", "UserId", "U1003");
        assertEquals("STORE1", row.get("MerchantId").getAsString());
        assertEquals("neha@example.com", row.get("Email").getAsString());

        click(shown, R.id.btnclogin);
        follow(done, UserMainActivity.class);
        // User is read back from the saved data, and its getName holds the member id, not the
        // display name.
        User user = new User(done);
        assertEquals("U1003", user.getName());
        assertEquals("Neha Joshi", user.getUsername());
        assertEquals("STORE1", user.getStoreid());
    }

    /** Job 5: a member's add-user menu item opens the form with the member as the sponsor. */
    @Test
    public void addUserMenuOpensRegistration() {
        signInMember("U1001", "STORE1");
        UserMainActivity userMain = launch(UserMainActivity.class);
        shadowOf(userMain).clickMenuItem(R.id.nav_adduser);
        View root = follow(userMain, UserRegistrationActivity.class).getWindow().getDecorView();
        // The sponsor id field is prefilled with the signed-in member's id, and the sponsor's name
        // then arrives from the server.
        assertEquals("U1001", ((TextInputLayout) root.findViewById(R.id.etSponsorId)).getEditText().getText().toString());
        waitFor(() -> "Asha Rao".equals(((TextInputLayout) root.findViewById(R.id.etSponsorName)).getEditText().getText().toString()));
    }

    /** Job 5: a confirm password that does not match is refused and nobody is added. */
    @Test
    public void passwordsThatDoNotMatch() {
        RegisterActivity register = launch(RegisterActivity.class);
        click(register.findViewById(R.id.registert_frameLayout), R.id.btnSingUp);
        UserRegistrationActivity form = follow(register, UserRegistrationActivity.class);
        View root = form.getWindow().getDecorView();
        type(root, R.id.etSponsorId, "U1001");
        click(root, R.id.btnCheck);
        waitFor(() -> "Asha Rao".equals(((TextInputLayout) root.findViewById(R.id.etSponsorName)).getEditText().getText().toString()));
        fill(root, "newpass", "other");
        click(root, R.id.btnSubmit);
        // The refusal shows as an error on the confirm field, and the users table still holds only
        // its two seeded rows.
        assertEquals("Confirm Password not match", ((TextInputLayout) root.findViewById(R.id.etConfirmPassword)).getError());
        assertEquals(2, server.table("users").size());
    }

    /**
     * Types the same member details on every call; only the two password fields vary, so one call
     * can make them match and another can make them differ.
     */
    private static void fill(View root, String password, String confirm) {
        type(root, R.id.etUserName, "Neha Joshi");
        type(root, R.id.etMobile, "9833333333");
        type(root, R.id.etEmail, "neha@example.com");
        type(root, R.id.etAddress, "7 River Road, Pune");
        type(root, R.id.etArea, "Aundh");
        type(root, R.id.etPinCode, "411007");
        type(root, R.id.etCreatePassword, password);
        type(root, R.id.etConfirmPassword, confirm);
    }

    /** Waits for the spinner's list, then selects the row with that name as a tap on it does. */
    private static void pick(Spinner spinner, String name) {
        waitFor(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                // Rows are SpinnerModel items matched by exact name. Until the list has loaded no
                // row matches, and the condition returns false so waitFor keeps waiting.
                if (((SpinnerModel) spinner.getItemAtPosition(i)).getName().equals(name)) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        // Idling the main looper runs the work queued by the selection before the caller's next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
