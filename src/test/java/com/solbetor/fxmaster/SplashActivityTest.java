/*
 * Checks which screen SplashActivity opens for each saved sign-in state: RegisterActivity with its
 * login button when nothing is saved, UserMainActivity for a member, and StoreMainActivity for a
 * store.
 */
package com.solbetor.fxmaster;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Job 1: the launch routes on the saved User. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void nothingSavedOpensTheSignInForm() {
        RegisterActivity register = follow(launch(SplashActivity.class), RegisterActivity.class);
        assertNotNull(register.findViewById(R.id.btnLogin));
    }

    @Test
    public void savedMemberOpensUserMain() {
        signInMember("U1001", "STORE1");
        follow(launch(SplashActivity.class), UserMainActivity.class);
    }

    @Test
    public void savedStoreOpensStoreMain() {
        signInStore("STORE1");
        follow(launch(SplashActivity.class), StoreMainActivity.class);
    }
}
