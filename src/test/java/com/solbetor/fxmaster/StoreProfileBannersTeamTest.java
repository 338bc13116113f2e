/*
 * Exercises a store's banner, About Us and team-report screens. Each screen is opened by signing
 * in the store, launching StoreMainActivity and tapping a card. Results are checked in the test
 * server's tables and upload folder, and in what the store or a member then sees. Both open
 * overloads tap the card and follow the screen it starts. The single-argument open signs in the
 * store afresh on each call. network also selects the network drawer item and waits for its cards.
 */
package com.solbetor.fxmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** Jobs 24 to 26: a store's banners, About Us and team reports, from StoreMainActivity's drawer. */
public class StoreProfileBannersTeamTest extends AppTestBase {

    /** Job 24: upload a banner, members see it on Home, remove it. */
    @Test
    public void uploadBannerMembersSeeItRemoveIt() throws Exception {
        StoreUploadBannerActivity banners = open(R.id.cdUploadBanner, StoreUploadBannerActivity.class);
        // The chosen image is uploaded, and the stored banner row names the file in the server's
        // upload folder, whose bytes are then checked.
        pick(banners, R.id.btnChooseBanner, image());
        View item = item(banners, 0);
        JsonObject banner = row("banners", "StoreId", "STORE1");
        assertEquals("png-bytes", new String(Files.readAllBytes(server.uploadDir().resolve(banner.get("Banner").getAsString()))));

        signInMember("U1001", "STORE1");
        UserMainActivity home = launch(UserMainActivity.class);
        ViewPager slider = home.findViewById(R.id.banner_slider_viewpager);
        // The member's home slider shows the one banner of the member's store.
        waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 1);

        // The member sign-in replaced the saved user, so the store is signed in again before
        // Remove is tapped on the still-open banner screen.
        signInStore("STORE1");
        click(item, R.id.btnRemove);
        waitFor(() -> server.table("banners").isEmpty());
        RecyclerView list = banners.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Job 24: a cancelled banner pick uploads nothing. */
    @Test
    public void cancelledBannerPickAddsNothing() {
        StoreUploadBannerActivity banners = open(R.id.cdUploadBanner, StoreUploadBannerActivity.class);
        // Storage permission is granted before the tap so the chooser activity is started and can
        // then be answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(root(banners), R.id.btnChooseBanner);
        // The chooser answers with RESULT_CANCELED and no data, and the banners table stays empty.
        shadowOf(banners).receiveResult(shadowOf(banners).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        assertTrue(server.table("banners").isEmpty());
    }

    /** Job 25: About Us of a store with no text yet, edit it, view it again. */
    @Test
    public void aboutUsViewEditViewAgain() {
        StoreViewAboutUsActivity view = open(R.id.cdAboutUs, StoreViewAboutUsActivity.class);
        // The screen's latest dialog must be dismissed before its text is read. A store with no
        // About Us text shows an empty label.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(root(view), R.id.tvAboutUs));
        click(root(view), R.id.btnSubmit);
        StoreEditAboutUsActivity edit = follow(view, StoreEditAboutUsActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(root(edit), R.id.tvAboutUs, "Fresh groceries since 1999");
        click(root(edit), R.id.btnSubmit);
        // Submitting the edit starts the view screen again, which then loads the saved text.
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        StoreViewAboutUsActivity again = follow(edit, StoreViewAboutUsActivity.class);
        waitForText(root(again), R.id.tvAboutUs, "Fresh groceries since 1999");
        assertEquals("Fresh groceries since 1999", row("aboutus", "StoreId", "STORE1").get("AboutUs").getAsString());
    }

    /** Job 26: direct team and downline team of a member id. */
    @Test
    public void directAndDownlineTeamOfAMember() {
        // Builds a chain of sponsors: U1001 sponsors U1003, which sponsors U1004.
        addMember("U1003", "U1001");
        addMember("U1004", "U1003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        StoreMainActivity main = network();
        StoreDirectTeamReportActivity direct = open(main, R.id.cdDirectTeam, StoreDirectTeamReportActivity.class);
        // Before any search the direct list shows U1001 first. After searching U1001 it holds only
        // U1003, since U1004's sponsor is U1003.
        waitFor(() -> "U1001".equals(text(item(direct, 0), R.id.tvuserid)));
        type(root(direct), R.id.etUserId, "U1001");
        click(root(direct), R.id.btnSubmit);
        waitFor(() -> "U1003".equals(text(item(direct, 0), R.id.tvuserid)));
        assertEquals(1, ((RecyclerView) direct.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        StoreDownlineTeamReportActivity downline = open(main, R.id.cdDownlineTeam, StoreDownlineTeamReportActivity.class);
        type(root(downline), R.id.etUserId, "U1001");
        click(root(downline), R.id.btnSubmit);
        // The downline list holds both levels, U1003 first and U1004 second.
        assertEquals("U1004", text(item(downline, 1), R.id.tvuserid));
        assertEquals("U1003", text(item(downline, 0), R.id.tvuserid));
    }

    /** Job 26: submitting without a user id is refused on both team screens. */
    @Test
    public void teamWithoutUserIdIsRefused() {
        StoreMainActivity main = network();
        click(root(open(main, R.id.cdDirectTeam, StoreDirectTeamReportActivity.class)), R.id.btnSubmit);
        waitForToast("Enter user id");
        ShadowToast.reset();
        StoreDownlineTeamReportActivity downline = open(main, R.id.cdDownlineTeam, StoreDownlineTeamReportActivity.class);
        click(root(downline), R.id.btnSubmit);
        waitForToast("Enter user id");
        // After the refusal no list is built on the downline screen.
        assertNull(((RecyclerView) downline.findViewById(R.id.recyclerview)).getAdapter());
    }

    private StoreMainActivity store() {
        signInStore("STORE1");
        return launch(StoreMainActivity.class);
    }

    /**
     * Selects the network drawer item, then waits until the direct team card exists.
     */
    private StoreMainActivity network() {
        StoreMainActivity main = store();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigationview)).getMenu().findItem(R.id.nav_network));
        waitFor(() -> main.findViewById(R.id.cdDirectTeam) != null);
        return main;
    }

    private <T extends Activity> T open(int card, Class<T> type) {
        return open(store(), card, type);
    }

    private <T extends Activity> T open(Activity main, int card, Class<T> type) {
        click(root(main), card);
        return follow(main, type);
    }

    private static void addMember(String id, String sponsor) {
        // deepCopy gives a new row with every column of U1001, so the seeded row is left as it is;
        // only the id and SponserId are replaced.
        JsonObject member = row("users", "UserId", "U1001").deepCopy();
        member.addProperty("UserId", id);
        member.addProperty("SponserId", sponsor);
        server.table("users").add(member);
    }
}
