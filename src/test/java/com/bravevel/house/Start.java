package com.bravevel.house;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app under Robolectric, its host here, and does the host's part: it starts the
 * launcher activity and each activity and service that the app starts, taps in order the views
 * whose id names are given in -Dtaps (comma-separated; "back" is the back key), and prints each
 * screen that it reaches.
 * The device has the game (a stand-in package) and the user allows storage.
 * Run: mvn test -Dtest=Start -Dtaps=btnDone,name (with the stub server running).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<?>> stack = new ArrayDeque<>();
    private String shown;

    /** The game, a host program that isn't here: a package that takes the view intent. */
    public static void installGame(Application app) throws IntentFilter.MalformedMimeTypeException {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        shadowOf(app.getPackageManager()).installPackage(game);
        ComponentName activity = new ComponentName(game.packageName, game.packageName + ".MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataType("*/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    @Test
    public void run() throws Exception {
        installGame(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        for (String id : System.getProperty("taps", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            System.out.println("> tap " + id);
            if (id.equals("back")) {
                stack.peek().get().onBackPressed();
                settle();
                continue;
            }
            View view = find(id);
            // A tap on a view without a listener reaches the nearest parent that has one.
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view == null) {
                throw new AssertionError("nothing to tap: " + id);
            }
            view.performClick();
            settle();
        }
    }

    /** Runs the app until nothing new starts for two seconds, printing each screen as it changes. */
    private void settle() throws Exception {
        for (int quiet = 0; quiet < 10; quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            show();
            Intent service = shadowOf(app).getNextStartedService();
            // Only services that the manifest declares: the analytics library's own are left out.
            if (service != null && app.getPackageManager().resolveService(service, 0) != null) {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
                quiet = 0;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("== opens outside the app: " + next);
                next = null;
            }
            // A finished activity leaves the stack; the one below comes back unless another starts.
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (next == null && !stack.isEmpty()) {
                    stack.peek().resume();
                }
                quiet = 0;
            }
            if (next == null) {
                Thread.sleep(200);
                continue;
            }
            if (!stack.isEmpty()) {
                stack.peek().pause();
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(cls, next).setup());
            quiet = 0;
        }
    }

    /** Prints the current screen and its dialog, unless it reads as it did when last printed. */
    private void show() {
        if (stack.isEmpty() && shown == null) {
            return;
        }
        StringBuilder screen = new StringBuilder("== ");
        screen.append(stack.isEmpty() ? "(app closed)\n" : stack.peek().get().getClass().getSimpleName() + "\n");
        if (!stack.isEmpty()) {
            texts(stack.peek().get().getWindow().getDecorView(), screen);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), screen);
        }
        if (!screen.toString().equals(shown)) {
            System.out.print(screen);
            shown = screen.toString();
        }
    }

    private View find(String id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : stack.peek().get().getWindow().getDecorView();
        int resId = app.getResources().getIdentifier(id, "id", app.getPackageName());
        if (resId == 0) {
            resId = app.getResources().getIdentifier(id, "id", "android");
        }
        return root.findViewById(resId);
    }

    private static void texts(View view, StringBuilder screen) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
