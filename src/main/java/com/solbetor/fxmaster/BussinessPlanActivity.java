/*
 * Displays the business plan layout under a MaterialToolbar that becomes the action bar, titled
 * "Business Plan" and showing an up arrow. Tapping the arrow finishes the activity.
 */
package com.solbetor.fxmaster;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Shows the business plan picture under a toolbar whose up arrow closes the screen.
 */
public class BussinessPlanActivity extends AppCompatActivity {
    private MaterialToolbar topAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness_plan);
        topAppBar = findViewById(R.id.topAppBar);
        // The toolbar must be installed as the action bar before the three getSupportActionBar()
        // calls below, because those calls configure whatever bar is installed at that moment.
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Business Plan");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives with the id android.R.id.home. Finishing pops this screen, and
        // returning true marks the tap as handled. Any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
