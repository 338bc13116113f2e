/*
 * Covers the member's home figures and banners, team lists with dialling, income reports, the
 * store contact page and the drawer's outside links. openMain signs in U1001 of STORE1, launches
 * the main screen and selects a drawer item through select. Card clicks then start the screens,
 * which follow picks up. Team tests add members built by member as copies of U1001's row with a
 * new id and sponsor. Lists are read through row, which waits for an exact row count and forces a
 * layout so holders exist.
 */
package com.solbetor.fxmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Jobs 7, 11, 12, 18 and 19: a member's home, team, incomes, contact and links. */
public class MemberScreensTest extends AppTestBase {

    /** Job 7: the store's banners and the eight figures; pull to refresh loads them again. */
    @Test
    public void homeShowsBannersAndFiguresAndRefreshes() throws Exception {
        // Banners for two stores. Only STORE1's should reach the slider, hence the count of 1
        // below.
        server.table("banners").add(banner("1", "STORE1"));
        server.table("banners").add(banner("2", "STORE2"));
        signInMember("U1001", "STORE1");
        UserMainActivity main = launch(UserMainActivity.class);
        ViewPager slider = main.findViewById(R.id.banner_slider_viewpager);
        waitFor(() -> slider.getAdapter() != null);
        assertEquals(1, slider.getAdapter().getCount());
        // Waits on total income as the sign that the figures arrived. The seeded values agree:
        // 2500 + 500 = 3000 income, and with 0 withdrawn the current balance is also 3000.
        waitForText(main.getWindow().getDecorView(), R.id.tvTotalIncome, "3000");
        assertEquals("0", text(main, R.id.tvTotalInvestment));
        assertEquals("2500", text(main, R.id.tvInvestmentIncome));
        assertEquals("500", text(main, R.id.tvDailyIncome));
        assertEquals("0", text(main, R.id.tvTotalWithdrawl));
        assertEquals("3000", text(main, R.id.tvCurrentBalance));
        assertEquals("0", text(main, R.id.tvTotalTeam));
        assertEquals("0", text(main, R.id.tvTotalDirect));

        // Added after the first load: U2001 is sponsored by U1001, and U2002 by U2001. After the
        // refresh the team counts both (2), but direct counts only U2001 (1).
        server.table("users").add(member("U2001", "U1001", "9833333333"));
        server.table("users").add(member("U2002", "U2001", "9844444444"));
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and its onRefresh is called, as a pull would do. The test
        // depends on that library field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitForText(main.getWindow().getDecorView(), R.id.tvTotalTeam, "2");
        assertEquals("1", text(main, R.id.tvTotalDirect));
        // The refresh spinner must also be switched off once the reload finishes.
        waitFor(() -> !refresh.isRefreshing());
    }

    /** Job 11: direct team with its call icon, a member's level-wise team, the downline team. */
    @Test
    public void teamListsDialAndOpenAMembersTeam() {
        server.table("users").add(member("U2001", "U1001", "9833333333"));
        server.table("users").add(member("U2002", "U2001", "9844444444"));
        // With CALL_PHONE granted, the call icon must dial directly instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        UserMainActivity main = openMain(R.id.nav_mynetwork);
        click(main.getWindow().getDecorView(), R.id.cdDirectTeam);
        UserDirectTeamActivity direct = follow(main, UserDirectTeamActivity.class);
        // Exactly one direct member is expected, U2001, because U2002 is sponsored by U2001.
        View row = row(direct, 1, 0);
        assertEquals("U2001", ((TextView) row.findViewById(R.id.tvuserid)).getText().toString());
        // The dial intent must carry "tel:" followed by the row's mobile number.
        row.findViewById(R.id.imgCall).performClick();
        Intent call = shadowOf(direct).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9833333333", call.getDataString());

        // Clicking the row opens that member's level-wise team, titled for level 1, which lists
        // U2002.
        row.performClick();
        LevelWiseTeamActivity level = follow(direct, LevelWiseTeamActivity.class);
        assertEquals("Level - 1", level.getSupportActionBar().getTitle().toString());
        assertEquals("U2002", ((TextView) row(level, 1, 0).findViewById(R.id.tvuserid)).getText().toString());

        // Goes back to the main screen for the downline, which must list both members, with U2002
        // at position 1.
        click(main.getWindow().getDecorView(), R.id.cdDownlineTeam);
        UserDownlineTeamActivity downline = follow(main, UserDownlineTeamActivity.class);
        assertEquals("U2002", ((TextView) row(downline, 2, 1).findViewById(R.id.tvuserid)).getText().toString());
    }

    /** Job 11: without the phone permission the call icon asks for it instead of dialling. */
    @Test
    public void callIconWithoutPermissionAsksForIt() {
        server.table("users").add(member("U2001", "U1001", "9833333333"));
        UserMainActivity main = openMain(R.id.nav_mynetwork);
        click(main.getWindow().getDecorView(), R.id.cdDownlineTeam);
        UserDownlineTeamActivity downline = follow(main, UserDownlineTeamActivity.class);
        row(downline, 1, 0).findViewById(R.id.imgCall).performClick();
        // Without the permission, the icon must request CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(downline).getLastRequestedPermission().requestedPermissions[0]);
        // No dial intent may have been started.
        assertNoCall(downline);
    }

    /** Job 11: a member with no team sees "Data Not Found!". */
    @Test
    public void emptyDirectTeamSaysDataNotFound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        UserMainActivity main = openMain(R.id.nav_mynetwork);
        click(main.getWindow().getDecorView(), R.id.cdDirectTeam);
        follow(main, UserDirectTeamActivity.class);
        waitForToast("Data Not Found!");
    }

    /** Job 12: the sponsor (direct) income and daily income lists. */
    @Test
    public void reportListsDirectAndDailyIncome() {
        UserMainActivity main = openMain(R.id.nav_report);
        click(main.getWindow().getDecorView(), R.id.cdDirectIncome);
        UserDirectIncomeReportActivity direct = follow(main, UserDirectIncomeReportActivity.class);
        // Two direct-income rows are expected, and the first shows 1500.
        assertEquals("1500", ((TextView) row(direct, 2, 0).findViewById(R.id.tvAmount)).getText().toString());
        click(main.getWindow().getDecorView(), R.id.cdDailyIncome);
        UserDialyIncomeReportActivity daily = follow(main, UserDialyIncomeReportActivity.class);
        // Two daily-income rows are expected; this checks the date on the second one.
        assertEquals("05/01/2024", ((TextView) row(daily, 2, 1).findViewById(R.id.tvDate)).getText().toString());
    }

    /** Job 12: a member with no income rows sees "Data Not Found". */
    @Test
    public void noDirectIncomeSaysDataNotFound() {
        // With the income rows cleared, the report must show the not-found toast.
        server.table("directincome").clear();
        UserMainActivity main = openMain(R.id.nav_report);
        click(main.getWindow().getDecorView(), R.id.cdDirectIncome);
        follow(main, UserDirectIncomeReportActivity.class);
        waitForToast("Data Not Found");
    }

    /** Job 18: the store's address, phone and e-mail; the call icon dials that number. */
    @Test
    public void contactStoreShowsItAndDials() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        UserMainActivity main = openMain(R.id.nav_ContactWithStore);
        View root = main.getWindow().getDecorView();
        waitForText(root, R.id.tvContactNumber, "9800000001");
        assertEquals("12 Market Road, Pune", text(main, R.id.tvAddress));
        assertEquals("store1@example.com", text(main, R.id.tvEmailAddress));
        click(root, R.id.imgCall1);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800000001", call.getDataString());
    }

    /** Job 18: without the phone permission the call icon dials nothing. */
    @Test
    public void contactStoreWithoutPermissionDialsNothing() {
        UserMainActivity main = openMain(R.id.nav_ContactWithStore);
        View root = main.getWindow().getDecorView();
        waitForText(root, R.id.tvContactNumber, "9800000001");
        click(root, R.id.imgCall1);
        assertNoCall(main);
    }

    /** Job 18: a store that can't be found shows nothing. */
    @Test
    public void contactUnknownStoreSaysDataNotFound() {
        // Removes STORE1's record by LoginId, so the contact lookup finds no store.
        server.table("stores").removeIf(s -> s.get("LoginId").getAsString().equals("STORE1"));
        openMain(R.id.nav_ContactWithStore);
        waitForToast("Data Not Found");
    }

    /** Job 19: business plan, the about-us, chat, rate-us and support links, the referral share. */
    @Test
    public void drawerLinksOpen() {
        // This drawer item opens the business plan screen, not an outside link.
        UserMainActivity main = openMain(R.id.nav_AbountUs2);
        follow(main, BussinessPlanActivity.class);
        // Each item must start its own ACTION_VIEW intent with a URI. The loop pops one started
        // intent per item, so a missing intent fails on the next read.
        for (int id : new int[]{R.id.nav_AbountUs, R.id.nav_CustomerCareChat, R.id.nav_RateUs, R.id.nav_RefSupport}) {
            select(main, id);
            Intent link = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertNotNull(link.getData());
        }
        select(main, R.id.nav_ShareReferralLink);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must carry the signed-in member's id as the refer code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Refer Code : U1001"));
    }

    /** Asserts that of the screens the activity started none dials. */
    private static void assertNoCall(android.app.Activity activity) {
        // Pops started intents until none are left, so every one is checked, including any started
        // before the click.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, next.getAction());
        }
    }

    private UserMainActivity openMain(int navId) {
        signInMember("U1001", "STORE1");
        UserMainActivity main = launch(UserMainActivity.class);
        select(main, navId);
        return main;
    }

    /**
     * Calls the activity's drawer handler directly and then idles the main looper, so fragment
     * changes and posted work finish before the caller looks for views.
     */
    private static void select(UserMainActivity main, int navId) {
        NavigationView nav = main.findViewById(R.id.navigationview);
        main.onNavigationItemSelected(nav.getMenu().findItem(navId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(UserMainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Waits for a screen's list to hold the given number of rows and returns one laid-out row. */
    private static View row(android.app.Activity activity, int count, int position) {
        // Waits for an exact count, so a list with extra rows also never satisfies the wait.
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // A fixed 20000-pixel height lays out every row, so each position has a holder. The holder
        // is not null-checked, so a missing row throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Every banner uses the same image name and creation value; only Id and StoreId differ.
     */
    private static JsonObject banner(String id, String store) {
        JsonObject b = new JsonObject();
        b.addProperty("Id", id);
        b.addProperty("StoreId", store);
        b.addProperty("Banner", "banner1.jpg");
        b.addProperty("CreatedOn", "08/01/2024");
        return b;
    }

    private static JsonObject member(String id, String sponsor, String mobile) {
        // Copies U1001's row with Gson's deepCopy, so the new member has every other field filled
        // while U1001's own row stays unchanged.
        JsonObject u = row("users", "UserId", "U1001").deepCopy();
        u.addProperty("UserId", id);
        u.addProperty("UserName", "Member " + id);
        u.addProperty("SponserId", sponsor);
        u.addProperty("Mobile", mobile);
        return u;
    }
}
