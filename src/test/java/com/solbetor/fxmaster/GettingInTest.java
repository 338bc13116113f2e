/*
 * Drives RegisterActivity and the two main activities under Robolectric against the test server
 * from AppTestBase, checking what the saved User holds after each flow. Most tests type into
 * fields and click, then let the looper run until a toast appears, the activity finishes or a next
 * activity is started. whileRepliesWait holds server replies back, so a test can act while a call
 * is still pending. The saved User persists between steps, so an empty type or name shows that
 * nothing was saved.
 */
package com.solbetor.fxmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.Model.SpinnerModel;
import com.solbetor.fxmaster.Utils.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 3, 4 and 6: sign-in of a member and of a store, forgot password, logout. */
public class GettingInTest extends AppTestBase {

    /** Job 2: a member signs in from SignInFragment with User selected. */
    @Test
    public void memberSignsIn() {
        RegisterActivity register = launch(RegisterActivity.class);
        // The sign-in form's fields are found under this layout rather than the whole window.
        View root = register.findViewById(R.id.registert_frameLayout);
        type(root, R.id.etUserId, "U1001");
        type(root, R.id.etPassword, "user123");
        click(root, R.id.btnLogin);
        // Sign-in finishes RegisterActivity once the reply is handled, so waiting on isFinishing
        // waits for both the call and its callback.
        waitFor(register::isFinishing);
        follow(register, UserMainActivity.class);
        User user = new User(RuntimeEnvironment.getApplication());
        assertEquals("user", user.getType());
        assertEquals("U1001", user.getName());
        // Only the id and password were typed, so the name, store id and store name here must come
        // from the server's reply.
        assertEquals("Asha Rao", user.getUsername());
        assertEquals("STORE1", user.getStoreid());
        assertEquals("Green Mart", user.getStorename());
    }

    /** Job 2: an empty id or password shows the field's error, a wrong password is refused. */
    @Test
    public void memberSignInMistakes() {
        RegisterActivity register = launch(RegisterActivity.class);
        View root = register.findViewById(R.id.registert_frameLayout);
        // No wait is needed before these checks because validation happens on the click itself: a
        // missing field only sets the error on its TextInputLayout.
        click(root, R.id.btnLogin);
        assertEquals("Login Id is required. Can`t be empty", ((TextInputLayout) root.findViewById(R.id.etUserId)).getError());
        type(root, R.id.etUserId, "U1001");
        click(root, R.id.btnLogin);
        assertEquals("Password is required. Can`t be empty", ((TextInputLayout) root.findViewById(R.id.etPassword)).getError());
        type(root, R.id.etPassword, "wrong");
        click(root, R.id.btnLogin);
        waitForToast("Invalid Login Credential..!");
        // A refused login starts no activity and saves no type, which stays the empty string.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals("", new User(register).getType());
    }

    /** Job 3: a store signs in from SignInFragment with Store selected and from SignUpFragment. */
    @Test
    public void storeSignsIn() {
        RegisterActivity register = launch(RegisterActivity.class);
        View root = register.findViewById(R.id.registert_frameLayout);
        // The radio button switches the sign-in form to a store, reusing the same id and password
        // fields.
        click(root, R.id.rbStore);
        type(root, R.id.etUserId, "STORE1");
        type(root, R.id.etPassword, "store123");
        click(root, R.id.btnLogin);
        waitFor(register::isFinishing);
        follow(register, StoreMainActivity.class);
        assertEquals("store", new User(register).getType());
        assertEquals("Green Mart", new User(register).getUsername());

        register = launch(RegisterActivity.class);
        root = register.findViewById(R.id.registert_frameLayout);
        // tvNewRegistration opens SignUpFragment, whose login field is etUsername rather than
        // etUserId.
        click(root, R.id.tvNewRegistration);
        type(root, R.id.etUsername, "STORE2");
        type(root, R.id.etPassword, "store456");
        click(root, R.id.btnLogin);
        waitFor(register::isFinishing);
        follow(register, StoreMainActivity.class);
        assertEquals("STORE2", new User(register).getName());
        assertEquals("Blue Bazaar", new User(register).getUsername());
    }

    /** Jobs 2 and 3: a sign-in whose reply comes after the screen turned is dropped, on both forms. */
    @Test
    public void signInReplyAfterTheScreenTurnsIsDropped() {
        // The controller is kept so that recreate() can destroy and rebuild the activity, as a
        // rotation does.
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        whileRepliesWait(() -> {
            View root = controller.get().findViewById(R.id.registert_frameLayout);
            type(root, R.id.etUserId, "U1001");
            type(root, R.id.etPassword, "user123");
            click(root, R.id.btnLogin);
            // Recreating inside the block means the old activity is gone before the server
            // replies, so its callback must save nothing.
            controller.recreate();
        });
        // waitForReplies lets the held reply through and runs its callback before the check.
        waitForReplies();
        assertEquals("", new User(RuntimeEnvironment.getApplication()).getType());

        whileRepliesWait(() -> {
            View root = controller.get().findViewById(R.id.registert_frameLayout);
            click(root, R.id.tvNewRegistration);
            type(root, R.id.etUsername, "STORE1");
            type(root, R.id.etPassword, "store123");
            click(root, R.id.btnLogin);
            controller.recreate();
        });
        waitForReplies();
        assertEquals("", new User(RuntimeEnvironment.getApplication()).getType());
    }

    /** Job 3: SignUpFragment refuses an empty password. */
    @Test
    public void storeSignInWithoutPassword() {
        RegisterActivity register = launch(RegisterActivity.class);
        View root = register.findViewById(R.id.registert_frameLayout);
        click(root, R.id.tvNewRegistration);
        type(root, R.id.etUsername, "STORE1");
        click(root, R.id.btnLogin);
        assertEquals("Password is required. Can`t be empty", ((TextInputLayout) root.findViewById(R.id.etPassword)).getError());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /** Job 4: forgot password for a store (SignUpFragment's link) and for a member (SignInFragment's). */
    @Test
    public void forgotPassword() {
        RegisterActivity register = launch(RegisterActivity.class);
        View root = register.findViewById(R.id.registert_frameLayout);
        click(root, R.id.tvNewRegistration);
        click(root, R.id.llForgotPassword);
        // On a store's forgot-password form the spinner stays hidden, while the member's form
        // further down shows it.
        assertEquals(View.GONE, root.findViewById(R.id.ddStore).getVisibility());
        type(root, R.id.etUserId, "STORE1");
        click(root, R.id.btnSend);
        waitForToast("Password has been sent on registered mobile no");

        // Cleared so that the second waitForToast cannot match the first toast, which has the same
        // text.
        ShadowToast.reset();
        click(root, R.id.btnBack);
        click(root, R.id.tvNewRegistration);
        click(root, R.id.llForgotPassword);
        Spinner stores = root.findViewById(R.id.ddStore);
        assertEquals(View.VISIBLE, stores.getVisibility());
        pick(stores, "Blue Bazaar");
        type(root, R.id.etUserId, "U1002");
        click(root, R.id.btnSend);
        waitForToast("Password has been sent on registered mobile no");
    }

    /** Job 4: a member who picks no store is asked to pick one. */
    @Test
    public void forgotPasswordWithoutStore() {
        RegisterActivity register = launch(RegisterActivity.class);
        View root = register.findViewById(R.id.registert_frameLayout);
        click(root, R.id.llForgotPassword);
        Spinner stores = root.findViewById(R.id.ddStore);
        // Waiting for the loaded list shows that the toast comes from having no store chosen;
        // forgotPasswordBeforeTheStoresCome covers the case where the list has not loaded.
        waitFor(() -> stores.getCount() == 3);
        type(root, R.id.etUserId, "U1001");
        click(root, R.id.btnSend);
        waitForToast("Select Institute");
    }

    /** Job 4: a member who sends before the store list has come is asked to pick a store. */
    @Test
    public void forgotPasswordBeforeTheStoresCome() {
        RegisterActivity register = launch(RegisterActivity.class);
        View root = register.findViewById(R.id.registert_frameLayout);
        whileRepliesWait(() -> {
            click(root, R.id.llForgotPassword);
            type(root, R.id.etUserId, "U1001");
            click(root, R.id.btnSend);
            // This is checked inside the block, while the store-list reply is still held, so the
            // toast must appear on the click itself.
            assertEquals("Select Institute", ShadowToast.getTextOfLatestToast());
        });
        // Releases the held store-list reply so that no call is left running into the next test.
        waitForReplies();
    }

    /** Job 6: logout from the member's and the store's drawer clears the User. */
    @Test
    public void logout() {
        // signInMember writes the User directly, so no sign-in request is made.
        signInMember("U1001", "STORE1");
        UserMainActivity userMain = launch(UserMainActivity.class);
        // The drawer handler is called directly instead of tapping the menu item.
        userMain.onNavigationItemSelected(((NavigationView) userMain.findViewById(R.id.navigationview)).getMenu().findItem(R.id.nav_logout));
        follow(userMain, RegisterActivity.class);
        assertEquals("", new User(userMain).getName());

        signInStore("STORE1");
        StoreMainActivity storeMain = launch(StoreMainActivity.class);
        storeMain.onNavigationItemSelected(((NavigationView) storeMain.findViewById(R.id.navigationview)).getMenu().findItem(R.id.nav_logout));
        follow(storeMain, RegisterActivity.class);
        // Only the type is checked here; the member case above checks the name.
        assertEquals("", new User(storeMain).getType());
    }

    /** Waits for the spinner's list, then selects the row with that name as a tap on it does. */
    private static void pick(Spinner spinner, String name) {
        waitFor(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (((SpinnerModel) spinner.getItemAtPosition(i)).getName().equals(name)) {
                    // setSelection notifies the listener as a tap would, because AppTestBase turns
                    // on real spinner selection.
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        // Runs the selection listener's posted work before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
