/*
 * Hosts the signed-in user's screen: a toolbar, a navigation drawer whose header shows the stored
 * user's id, name and picture, and a fragment container that starts with UserHomeFragment. Drawer
 * items do one of four things: swap the fragment in the container, open external links or other
 * activities, share a referral message, or log out by clearing the User and moving to
 * RegisterActivity. Every drawer selection closes the drawer afterwards. The options menu opens
 * the user registration screen.
 */
package com.solbetor.fxmaster;

import android.content.Intent;
import android.net.Uri;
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

public class UserMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private TextView tvUserid, tvUsername;
    private CircleImageView profileImage;
    /**
     * Read in onCreate to fill the header, and again by the share item, which uses its name as the
     * refer code.
     */
    User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_nav_drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Title display is turned off, so the text set on the next line is stored but not shown in
        // the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle("Demo Portal");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        user = new User(this);
        drawerLayout = findViewById(R.id.drawerLayout);
        // The toggle ties the toolbar button to the drawer, and syncState makes its icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(UserMainActivity.this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        actionBarDrawerToggle.syncState();

        navigationView = findViewById(R.id.navigationview);
        navigationView.setNavigationItemSelectedListener(this);
        // The header is inflated in code, so its views are looked up inside the returned header
        // view rather than through findViewById on the activity.
        View headerLayout = navigationView.inflateHeaderView(R.layout.user_nav_header_layout);
        tvUserid = headerLayout.findViewById(R.id.tvheader_userid);
        tvUsername = headerLayout.findViewById(R.id.tv_haeder_username);
        profileImage = headerLayout.findViewById(R.id.profile_image);

        // The id line shows User.getName and the name line shows User.getUsername.
        tvUserid.setText(user.getName());
        tvUsername.setText(user.getUsername());
        Glide.with(this)
                .load("https://app.portal.example/documents/" + user.getProfileImage())
                .apply(new RequestOptions().placeholder(R.drawable.profile)).into(profileImage);

        // Only on a fresh start, because after recreation the FragmentManager restores the
        // fragment that was showing, and adding Home again would replace it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new UserHomeFragment()).commit();
            navigationView.setCheckedItem(R.id.nav_home);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
            startActivity(new Intent(this, UserRegistrationActivity.class));
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each case either replaces the container with a new fragment instance, with no back stack
        // entry, or starts another activity. Choosing Home builds a fresh UserHomeFragment, which
        // loads its banners and figures again.
        switch (item.getItemId()) {
            case R.id.nav_AbountUs:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/AboutUs.aspx")));
                break;
            case R.id.nav_AbountUs2:
                startActivity(new Intent(this, BussinessPlanActivity.class));
                break;
            case R.id.nav_ContactWithStore:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ContactWithStoreFragment()).commit();
                break;
            case R.id.nav_CustomerCareChat:
                // The phone number and greeting text are formatted into a chat link's query string
                // and opened with ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", "+15550100000", "Hallo"))));
                break;
            case R.id.nav_RateUs:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/message/EXAMPLE000000")));
                break;
            case R.id.nav_RefSupport:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://www.youtube.com/channel/UC0000000000000000000000?view_as=subscriber")));
                break;
            case R.id.nav_ShareReferralLink:
                // The share text puts the user's name in as the refer code and builds a store
                // listing link from this app's package name, then sends it as plain text to any
                // ACTION_SEND handler.
                final String packageName = getPackageName();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Welcome\n" + "FXMaster" + "\n\n" + "Refer Code : " + user.getName() + "\n\n" + "Download Link" + "\n" + "https://play.google.com/store/apps/details?id=" + packageName + "\n" + "Download Now!");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
            case R.id.nav_deposit:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new UserDepositFragment()).commit();
                break;
            case R.id.nav_home:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new UserHomeFragment()).commit();
                break;
            case R.id.nav_logout:
                // The stored User is cleared before RegisterActivity opens, and finish removes
                // this screen so that Back does not return to it.
                new User(this).remove();
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
            case R.id.nav_mynetwork:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new UserNetworkFragment()).commit();
                break;
            case R.id.nav_myprofile:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new UserProfileFragment()).commit();
                break;
            case R.id.nav_report:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new UserReportFragment()).commit();
                break;
            case R.id.nav_repurchase:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new UserRepurchaseFragment()).commit();
                break;
            case R.id.nav_withdrawl:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new UserWithdrawlFragment()).commit();
                break;
        }
        // Runs after every case, including those that leave this activity; returning true marks
        // the chosen item as selected in the drawer.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
