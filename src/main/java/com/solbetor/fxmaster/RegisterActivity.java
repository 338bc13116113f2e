package com.solbetor.fxmaster;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Signed-out screen: hosts the sign-in fragments in registert_frameLayout, starting with
 * SignInFragment.
 */
public class RegisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Only on a fresh start; after recreation the FragmentManager restores the shown fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.registert_frameLayout, new SignInFragment()).commit();
        }
    }
}
