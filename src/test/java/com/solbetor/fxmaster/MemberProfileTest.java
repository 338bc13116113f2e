/*
 * Checks the member's profile view and edit dialog, the profile photo upload and the password
 * change, each against the server's users row for U1001. openProfileMenu signs in and selects the
 * profile drawer item. openProfile and openChangePassword then click a card and follow the screen
 * it starts. Every test asserts on both sides: the text shown on screen and the stored field, so a
 * change that only appears locally, or only on the server, still fails.
 */
package com.solbetor.fxmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Jobs 8, 9 and 10: a member's profile, photo and password. */
public class MemberProfileTest extends AppTestBase {

    /** Job 8: every field shown; a pencil edits its field through UpdateUser and shows it again. */
    @Test
    public void viewProfileShowsEveryFieldAndEditsOne() {
        // The e-mail text is used as the sign that the profile reply has arrived, before the other
        // fields are read.
        UserViewProfileActivity profile = openProfile();
        View root = profile.getWindow().getDecorView();
        waitForText(root, R.id.tvEmailId, "asha@example.com");
        // Pairs of a view id name and its expected text. tvSponsorName is expected to be empty,
        // and tvSponsorId is the store id with a prefix.
        String[][] shown = {{"tvUserId", "U1001"}, {"tvUserName", "Asha Rao"}, {"tvSponsorId", "Galaxy_STORE1"},
                {"tvSponsorName", ""}, {"tvGender", "Female"}, {"tvAddress", "14 Hill Road, Pune"}, {"tvDOB", "12/05/1990"},
                {"tvMobileNo", "9811111111"}, {"tvNomineeName", "Kiran Rao"}, {"tvNomineeRelation", "Brother"},
                {"tvAccountHolderName", "Asha Rao"}, {"tvAccountNo", "123456789012"}, {"tvIFSCCode", "SBIN0000001"},
                {"tvPanNumber", "AAAPR1234A"}, {"tvBankName", "State Bank"}, {"tvBranchName", "Pune Main"},
                {"tvPhonePeNo", "9811111111"}, {"tvGPayNo", "9811111111"}, {"tvPayTmNo", "9811111111"}};
        for (String[] field : shown) {
            // Resolves each id by name. An unknown name gives 0, and findViewById(0) returns null,
            // so a misspelt name fails with a NullPointerException rather than an assertion
            // message.
            int id = profile.getResources().getIdentifier(field[0], "id", profile.getPackageName());
            // The view name is passed as the message, so a failure says which field was wrong.
            assertEquals(field[0], field[1], ((TextView) profile.findViewById(id)).getText().toString());
        }

        click(root, R.id.editNomineeName);
        // The pencil is expected to open a dialog, and the latest dialog is taken as that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        // The dialog opens already holding the field's current value.
        assertEquals("Kiran Rao", ((TextView) form.findViewById(R.id.etEnterHere)).getText().toString());
        type(form, R.id.etEnterHere, "Meera Rao");
        click(form, R.id.btnUpdate);
        // The new value must show on the screen after the update reply, and the row assertion that
        // follows checks the server has it too.
        waitForText(root, R.id.tvNomineeName, "Meera Rao");
        assertEquals("Meera Rao", row("users", "UserId", "U1001").get("NomineeName").getAsString());
    }

    /** Job 8: closing the edit dialog sends nothing. */
    @Test
    public void closingTheEditDialogKeepsTheField() {
        UserViewProfileActivity profile = openProfile();
        View root = profile.getWindow().getDecorView();
        waitForText(root, R.id.tvGender, "Female");
        click(root, R.id.editGender);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.etEnterHere, "Male");
        // Close must dismiss the dialog without sending the typed value. The text and the stored
        // Gender both stay as they were.
        click(dialog.getWindow().getDecorView(), R.id.btnClose);
        assertFalse(dialog.isShowing());
        assertEquals("Female", ((TextView) profile.findViewById(R.id.tvGender)).getText().toString());
        assertEquals("Female", row("users", "UserId", "U1001").get("Gender").getAsString());
    }

    /** Job 9: a picked image goes up through PostFile and UpdateProfilePhoto. */
    @Test
    public void pickedPhotoBecomesTheProfilePhoto() throws Exception {
        // Granted before the screen opens, so tapping the photo goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UserViewProfileActivity profile = openProfile();
        waitForText(profile.getWindow().getDecorView(), R.id.tvEmailId, "asha@example.com");
        // Tapping the photo must start an ACTION_GET_CONTENT picker, which is popped here.
        click(profile.getWindow().getDecorView(), R.id.profile_image);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("avatar", ".png");
        // The file holds three ASCII bytes. That is enough to compare after the upload, because
        // nothing here requires a real image.
        Files.write(photo.toPath(), "png".getBytes(StandardCharsets.UTF_8));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The wait polls this one object, so it can pass only if row returns the stored object
        // that the photo update changes.
        JsonObject user = row("users", "UserId", "U1001");
        // The stored name only has to end with the temporary file's name, which allows a prefix to
        // be added to it.
        waitFor(() -> user.get("PhotoImage").getAsString().endsWith(photo.getName()));
        File stored = server.uploadDir().resolve(user.get("PhotoImage").getAsString()).toFile();
        // Comparing the bytes proves that the file content was uploaded, not just its name
        // recorded.
        assertEquals("png", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));
    }

    /** Job 9: a cancelled pick uploads nothing. */
    @Test
    public void cancelledPickUploadsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UserViewProfileActivity profile = openProfile();
        click(profile.getWindow().getDecorView(), R.id.profile_image);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        // A cancelled pick carries no data intent.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // Drains the main looper, so any upload that a cancel wrongly posted would run before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // PhotoImage keeps its seeded empty value.
        assertEquals("", row("users", "UserId", "U1001").get("PhotoImage").getAsString());
    }

    /** Job 10: the old, new and confirm passwords → UserChangePassword → "Password has been changed". */
    @Test
    public void changePasswordStoresTheNewOne() {
        UserChangePasswordActivity screen = openChangePassword();
        View root = screen.getWindow().getDecorView();
        // "user123" must be the seeded password; the mismatch test asserts that it is still stored
        // after a refusal.
        type(root, R.id.etOldPassword, "user123");
        type(root, R.id.etNewPassword, "fresh456");
        type(root, R.id.etConfirmPassword, "fresh456");
        click(root, R.id.btnSubmit);
        waitForToast("Password has been changed");
        assertEquals("fresh456", row("users", "UserId", "U1001").get("Password").getAsString());
    }

    /** Job 10: a confirm password that does not match is refused. */
    @Test
    public void mismatchedConfirmPasswordIsRefused() {
        UserChangePasswordActivity screen = openChangePassword();
        View root = screen.getWindow().getDecorView();
        type(root, R.id.etOldPassword, "user123");
        type(root, R.id.etNewPassword, "fresh456");
        type(root, R.id.etConfirmPassword, "fresh789");
        click(root, R.id.btnSubmit);
        // The mismatch is refused, and the stored password stays "user123".
        waitForToast("Enter confirm password not match");
        assertEquals("user123", row("users", "UserId", "U1001").get("Password").getAsString());
    }

    /**
     * Idles the main looper once instead of polling, so the profile cards must exist as soon as
     * that queued work has run.
     */
    private UserMainActivity openProfileMenu() {
        signInMember("U1001", "STORE1");
        UserMainActivity main = launch(UserMainActivity.class);
        NavigationView nav = main.findViewById(R.id.navigationview);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_myprofile));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private UserViewProfileActivity openProfile() {
        UserMainActivity main = openProfileMenu();
        click(main.getWindow().getDecorView(), R.id.cdViewProfile);
        return follow(main, UserViewProfileActivity.class);
    }

    private UserChangePasswordActivity openChangePassword() {
        UserMainActivity main = openProfileMenu();
        click(main.getWindow().getDecorView(), R.id.cdChangePassword);
        return follow(main, UserChangePasswordActivity.class);
    }
}
