/*
 * Shows three cards for pending, approved and rejected, and on a tap opens a detail screen chosen
 * by the card, the signed-in user's type and the "type" extra this activity was started with.
 * Store users get a separate screen for each pair of card and type code (MS, WR or DR). Any other
 * user always gets UserManualShoppingDetailActivity, with an "ispaid" extra of "0", "1" or "2" for
 * pending, approved or rejected. The up arrow in the toolbar closes the screen.
 */
package com.solbetor.fxmaster;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

public class ApprovedPendingRejectButtonActivity extends AppCompatActivity {
    private MaterialCardView cdPending, cdApproved, cdReject;
    private RetrofitInterface api;
    private User user;
    /**
     * Static, so every instance of this activity reads the value written by the most recent
     * onCreate, not necessarily its own intent's extra.
     */
    private static String type;
    private MaterialToolbar topAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approved_pending_reject_button);
        topAppBar = findViewById(R.id.topAppBar);

        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Select");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The code is compared after upper-casing, so "ms" and "MS" open the same screen; for a
        // store user, a code other than MS, WR or DR makes all three cards do nothing.
        type = getIntent().getStringExtra("type");
        cdPending = findViewById(R.id.cdPending);
        cdApproved = findViewById(R.id.cdApproved);
        cdReject = findViewById(R.id.cdReject);
        // The user's type is read from this object on every tap, not cached here, so the branch
        // taken follows the type at the time of the click.
        user = new User(ApprovedPendingRejectButtonActivity.this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        cdPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact, case-sensitive value "store" picks the per-type screens; any
                // other type goes to the shopping list below whatever the type extra says.
                if (user.getType().equals("store")) {
                    if (type.toUpperCase().equals("MS")) {
                        Intent i = new Intent(ApprovedPendingRejectButtonActivity.this, StoreUserManualShoppingDetailActivity.class);
                        // "0" marks pending here, as "1" does approved and "2" rejected in the
                        // other two listeners; these three values are the only thing that tells
                        // the shared screens apart.
                        i.putExtra("ispaid", "0");
                        startActivity(i);
                    } else if (type.toUpperCase().equals("WR")) {
                        Intent i = new Intent(ApprovedPendingRejectButtonActivity.this, StoreWithdrawlRequestPendingDetailActivity.class);
                        startActivity(i);
                    } else if (type.toUpperCase().equals("DR")) {
                        Intent i = new Intent(ApprovedPendingRejectButtonActivity.this, StoreDepositRequestPendingDetailActivity.class);
                        startActivity(i);
                    }
                } else {
                    // For non-store users all three cards open this same activity and differ only
                    // in the ispaid value.
                    Intent i = new Intent(ApprovedPendingRejectButtonActivity.this, UserManualShoppingDetailActivity.class);
                    i.putExtra("ispaid", "0");
                    startActivity(i);
                }
            }
        });

        cdApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user.getType().equals("store")) {
                    if (type.toUpperCase().equals("MS")) {
                        Intent i = new Intent(ApprovedPendingRejectButtonActivity.this, StoreUserManualShoppingApprovedDetailActivity.class);
                        i.putExtra("ispaid", "1");
                        startActivity(i);
                    } else if (type.toUpperCase().equals("WR")) {
                        Intent i = new Intent(ApprovedPendingRejectButtonActivity.this, StoreWithdrawlRequestApprovedDetailActivity.class);
                        startActivity(i);
                    } else if (type.toUpperCase().equals("DR")) {
                        Intent i = new Intent(ApprovedPendingRejectButtonActivity.this, StoreDepositRequestApprovedDetailActivity.class);
                        startActivity(i);
                    }
                } else {
                    Intent i = new Intent(ApprovedPendingRejectButtonActivity.this, UserManualShoppingDetailActivity.class);
                    i.putExtra("ispaid", "1");
                    startActivity(i);
                }
            }
        });

        cdReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user.getType().equals("store")) {
                    if (type.toUpperCase().equals("MS")) {
                        Intent i = new Intent(ApprovedPendingRejectButtonActivity.this, StoreUserManualShoppingRejectedDetailActivity.class);
                        i.putExtra("ispaid", "2");
                        startActivity(i);
                    } else if (type.toUpperCase().equals("WR")) {
                        Intent i = new Intent(ApprovedPendingRejectButtonActivity.this, StoreWithdrawlRequestRejectedDetailActivity.class);
                        startActivity(i);
                    } else if (type.toUpperCase().equals("DR")) {
                        Intent i = new Intent(ApprovedPendingRejectButtonActivity.this, StoreDepositRequestRejectedDetailActivity.class);
                        startActivity(i);
                    }
                } else {
                    Intent i = new Intent(ApprovedPendingRejectButtonActivity.this, UserManualShoppingDetailActivity.class);
                    i.putExtra("ispaid", "2");
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home; finishing returns to the
        // screen below on the back stack.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
