/*
 * Routes app launch to the right screen from the saved User: a stored name with type "store" opens
 * StoreMainActivity, with type "user" opens UserMainActivity, and anything else opens
 * RegisterActivity. Alongside this, an AsyncTask scrapes the app's Play Store listing with Jsoup
 * for its published version and stores it in newVersion.
 */
package com.solbetor.fxmaster;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.solbetor.fxmaster.Utils.User;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SplashActivity extends AppCompatActivity {
    private User user;
    String newVersion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_splash);
        user = new User(this);
        new FetchAppVersionFromGooglePlayStore().execute();
        // Blocks the main thread for 3 s. The fetch runs on a background thread meanwhile, but its
        // onPostExecute is posted to the main thread and can't run until onCreate returns.
        SystemClock.sleep(3000);
        // Both branches require a non-null, non-empty name before the type is compared; every
        // branch finishes this activity, so Back never returns to the splash.
        if (user.getName() != null && !user.getName().equals("") && user.getType().equals("store")) {
            startActivity(new Intent(SplashActivity.this, StoreMainActivity.class));
            this.finish();
        } else if (user.getName() != null && !user.getName().equals("") && user.getType().equals("user")) {
            startActivity(new Intent(SplashActivity.this, UserMainActivity.class));
            this.finish();
        } else {
            startActivity(new Intent(SplashActivity.this, RegisterActivity.class));
            this.finish();
        }

    }

    class FetchAppVersionFromGooglePlayStore extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            String newVersion = "";


            final String appPackageName = "com.solbetor.fxmaster"; // package name of the app
            try {
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + appPackageName + "&hl=en")
                        .timeout(10000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                // first() returns null when no element matches, and ownText then throws, which the
                // catch absorbs, leaving the empty string.
                Element element = document.select("div[itemprop=softwareVersion]").first();
                newVersion = element.ownText();
            } catch (Exception e) {
                // on any failure the version stays empty
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // No local shadows the field inside onPostExecute, so the log line reads the value
            // just assigned.
            SplashActivity.this.newVersion = onlineVersion;
            Log.d("new Version", newVersion);

        }
    }
}
