package com.solbetor.fxmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import stubserver.ApiStubServer;

/**
 * Runs each test against the stand-in API server from stubs/, started once and reset to its data
 * file before every test, with the app's RetrofitInterface pointed at it by its system property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiStubServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = ApiStubServer.start();
            System.setProperty("api.base.url", server.baseUrl());
            // Retrofit posts its callbacks to the main looper only on Android's VM, as the app expects.
            System.setProperty("java.vm.name", "Dalvik");
            // A spinner's setSelection calls its listener once, as on a device.
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
        }
        server.reset();
    }

    /** Saves the User as a member's sign-in does. */
    protected User signInMember(String userId, String storeId) {
        User user = new User(RuntimeEnvironment.getApplication());
        user.setType("user");
        user.setName(userId);
        user.setStoreid(storeId);
        JsonObject row = row("users", "UserId", userId);
        user.setUsername(row.get("UserName").getAsString());
        return user;
    }

    /** Saves the User as a store's sign-in does. */
    protected User signInStore(String loginId) {
        User user = new User(RuntimeEnvironment.getApplication());
        user.setType("store");
        user.setName(loginId);
        user.setUsername(row("stores", "LoginId", loginId).get("StoreName").getAsString());
        return user;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Lets the main looper run, while the stand-in answers, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the steps while the stand-in holds back every reply, as a slow network does. */
    protected static void whileRepliesWait(Runnable steps) {
        synchronized (server) {
            steps.run();
        }
    }

    /** Lets the main looper run until every call has been answered and its reply handed on. */
    protected static void waitForReplies() {
        OkHttpClient client = (OkHttpClient) RetrofitInterface.retrofit.callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void waitForText(View root, int id, String text) {
        waitFor(() -> text.equals(((TextView) root.findViewById(id)).getText().toString()));
    }

    protected static void type(View root, int id, String text) {
        View view = root.findViewById(id);
        EditText editText = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view;
        editText.setText(text);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's row of a table whose key column holds the value. */
    protected static JsonObject row(String table, String key, String value) {
        for (JsonObject row : server.table(table)) {
            if (row.has(key) && value.equals(row.get(key).getAsString())) {
                return row;
            }
        }
        return null;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The text of a TextView, or of the field inside a TextInputLayout. */
    protected static String text(View root, int id) {
        View view = root.findViewById(id);
        return (view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (TextView) view).getText().toString();
    }

    /** The row at the position of the screen's list, once the list holds it. */
    protected static View item(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static File image() throws IOException {
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), "png-bytes".getBytes());
        return file;
    }

    /** Taps the view that opens the image picker and answers it with the file. */
    protected static void pick(Activity activity, int id, File file) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(root(activity), id);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    protected static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }
}
