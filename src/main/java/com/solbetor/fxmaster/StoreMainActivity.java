/*
 * Hosts the signed-in store's screen: a toolbar, a navigation drawer whose header shows the stored
 * store's login id, name and logo, and a fragment container that starts with StoreProfileFragment.
 * Drawer items swap the fragment in the container, open other activities, or log out by clearing
 * the User and moving to RegisterActivity. The options menu opens the user registration screen.
 */
package com.solbetor.fxmaster;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.solbetor.fxmaster.Utils.User;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private TextView tvUserid, tvUsername;
    private CircleImageView profileImage;
    /**
     * Read in onCreate to fill the header texts and image. Logout builds a fresh User instead of
     * using this one.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.store_nav_drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Title display is switched off, so the title set on the next line is not shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle("Demo Portal");
        // No up arrow is requested here; the drawer toggle puts its own icon on the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        user = new User(this);
        drawerLayout = findViewById(R.id.drawerLayout);
        // Passing the toolbar lets the toggle's icon open and close the drawer. syncState makes
        // the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(StoreMainActivity.this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        actionBarDrawerToggle.syncState();

        navigationView = findViewById(R.id.navigationview);
        // Drawer taps are handled by this activity itself, in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
        // The header is inflated in code, so its views are looked up on the returned header view
        // rather than on the activity.
        View headerLayout = navigationView.inflateHeaderView(R.layout.store_nav_header_layout);
        tvUserid = headerLayout.findViewById(R.id.tvheader_userid);
        tvUsername = headerLayout.findViewById(R.id.tv_haeder_username);
        profileImage = headerLayout.findViewById(R.id.profile_image);

        // A store sign-in saves the login id as name, the store name as username and the logo as
        // profile image.
        tvUserid.setText(user.getName());
        tvUsername.setText(user.getUsername());
        // Glide loads the logo in the background, showing the profile placeholder until the image
        // arrives. The address is a fixed documents path followed by the stored image name.
        Glide.with(this)
                .load("https://app.portal.example/documents/" + user.getProfileImage())
                .apply(new RequestOptions().placeholder(R.drawable.profile)).into(profileImage);

        // Skipped on recreation, because the fragment manager restores the last shown fragment.
        // The profile drawer item is marked checked only on this first start, to match the first
        // fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new StoreProfileFragment()).commit();
            navigationView.setCheckedItem(R.id.nav_profile);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the right-hand menu, whose add-user item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.store_right_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.nav_adduser) {
            // After starting the registration screen, control still falls through to the default
            // handler for the return value.
            startActivity(new Intent(this, UserRegistrationActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Profile, network, repurchase and withdrawal swap the container's fragment. Deposit and
        // the three cashback items start activities on top of this one, and logout ends the
        // session.
        switch (item.getItemId()) {
            case R.id.nav_profile:
                // Replaced without addToBackStack, so pressing back leaves this activity instead
                // of returning to the previous fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new StoreProfileFragment()).commit();
                break;
            case R.id.nav_network:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new StoreNetworkFragment()).commit();
                break;
            case R.id.nav_repurchase:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new StoreRepurchaseFragment()).commit();
                break;
            case R.id.nav_withdrawl:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new StoreWithdrawlFragment()).commit();
                break;
            case R.id.nav_deposit:
                // The "DR" type makes the chooser open the deposit request lists.
                Intent intent = new Intent(this, ApprovedPendingRejectButtonActivity.class);
                intent.putExtra("type", "DR");
                startActivity(intent);
                break;
            case R.id.nav_repurchase_cashback:
                startActivity(new Intent(this, StoreRepurchaseCashbackReportActivity.class));
                break;
            case R.id.nav_withdrawl_cashback:
                startActivity(new Intent(this, StoreWithdrawlCashbackReportActivity.class));
                break;
            case R.id.nav_total_cashback:
                startActivity(new Intent(this, StoreTotalCashbackIncomeActivity.class));
                break;
            case R.id.nav_logout:
                // Clears the stored session before RegisterActivity starts. finish then removes
                // this screen, so back cannot return to it.
                new User(this).remove();
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
        }
        // The drawer closes after every item. Returning true marks the tapped item as the selected
        // one.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
