/*
 * Base for the Robolectric screen tests: before each test class it starts the stub HTTP server on
 * port 8080 and stops it afterwards, so every subclass test can reach it. `store` reads the stub
 * catalogue JSON from the working directory, edits its text, parses it with Gson and saves it as
 * the app's server data. The other helpers build activities, run queued main-looper work, poll for
 * a started activity and search a view tree for text.
 */
package com.bravevel.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bravevel.house.model.Data;
import com.bravevel.house.preferences.DataPreferences;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import stub.StubServer;

/** What the tests share: the stub server on the port the app names, and the host's part. */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

    /**
     * Static because the class-level start and stop hooks share one server across every test in
     * the class.
     */
    static HttpServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws IOException {
        // The port is fixed; if it is already bound, `HttpServer.create` throws and the whole
        // class fails.
        server = StubServer.start(8080);
    }

    @AfterClass
    public static void stopServer() {
        // Zero means no grace period for exchanges still in progress.
        server.stop(0);
    }

    /** Stores the stub server's catalogue, with one piece of its text replaced. */
    void store(String from, String to) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/catalogue/com.bravevel.house.json")));
        // `String.replace` swaps every occurrence of `from`, not only the first, and the edited
        // text must still parse as `Data`.
        DataPreferences.setServerData(app, new Gson().fromJson(json.replace(from, to), Data.class));
    }

    static <T extends Activity> T setup(Class<T> cls) {
        // `setup()` drives the activity through create, start, resume and visible, so its views
        // are laid out on return.
        return Robolectric.buildActivity(cls).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to ten seconds for the app to start an activity, and checks which. */
    Intent assertStarts(Class<?> cls) throws InterruptedException {
        Intent next = null;
        // The sleep sits in the update clause: at most 100 polls of 100 ms, ending on the first
        // started intent.
        for (int i = 0; i < 100 && next == null; i++, Thread.sleep(100)) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        // When nothing started, the class name is compared with null, so the assertion fails and
        // names the expected activity.
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains `text`, ignoring case, so part of a description is
        // enough.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
