/*
 * Robolectric tests for the mod flow after the catalogue: the checks on the detail screen before a
 * download, the progress screen running DownloadService by hand, and the install screen handing
 * the file to the game and showing its finish overlay. Before each test a catalogue is stored, mod
 * id 11 is picked, and the bytes of the local mod1.mcaddon are kept as the expected content.
 */
package com.bravevel.house;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravevel.house.activity.HomeActivity;
import com.bravevel.house.activity.ModActivity;
import com.bravevel.house.activity.ModInstallActivity;
import com.bravevel.house.activity.ModLoadActivity;
import com.bravevel.house.activity.MoreActivity;
import com.bravevel.house.preferences.ThisModIdPreferences;
import com.bravevel.house.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/** Downloading a mod and handing it to the game. */
public class DownloadTest extends Host {

    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Compared with what the service wrote and with what the game's read grant exposes.
     */
    private byte[] served;

    @Before
    public void storeCatalogue() throws Exception {
        served = Files.readAllBytes(Paths.get("stubs/files/mod1.mcaddon"));
        store("mod3.mcaddon", "missing.mcaddon");
        ThisModIdPreferences.setThisModId(app, 11);
    }

    @Test
    public void downloadNeedsTheGameThenThePermission() throws Exception {
        ModActivity mod = setup(ModActivity.class);
        View download = mod.findViewById(R.id.btnDownload);
        download.performClick();
        // Without the game installed, pressing download shows the dialog titled for the missing
        // game.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.dialog_nomcpe_title)));

        Start.installGame(app);
        download.performClick();
        // Once the game is present, the next press asks for the write storage permission.
        assertEquals(PERMISSION, shadowOf(mod).getLastRequestedPermission().requestedPermissions[0]);

        // When a rationale is due, the press puts the no-permission text and an action under cl.
        // That action opens the app's details settings for a result.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION, true);
        download.performClick();
        idle();
        View root = mod.findViewById(R.id.cl);
        assertTrue(shows(root, app.getString(R.string.permission_no)));
        ArrayList<View> action = new ArrayList<>();
        root.findViewsWithText(action, app.getString(R.string.permission_btn), View.FIND_VIEWS_WITH_TEXT);
        action.get(0).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(mod).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.bravevel.house", settings.intent.getDataString());

        shadowOf(app).grantPermissions(PERMISSION);
        // Coming back from settings with the permission now granted goes on to the loading screen.
        shadowOf(mod).receiveResult(settings.intent, 0, null);
        assertStarts(ModLoadActivity.class);
    }

    @Test
    public void loadShowsTheProgressThenOpensInstall() throws Exception {
        ModLoadActivity load = setup(ModLoadActivity.class);
        // The framework does not run the service here, so download runs its intent in place.
        Intent service = download();
        assertTrue(shows(load.getWindow().getDecorView(), "Modern House"));
        // Full progress and a 100% label mean the whole file arrived and its length was known.
        assertEquals(100, ((ProgressBar) load.findViewById(R.id.pb)).getProgress());
        assertEquals("100%", ((TextView) load.findViewById(R.id.tvProgress)).getText().toString());
        assertStarts(ModInstallActivity.class);
        assertTrue(load.isFinishing());
        // The file found again from the same url must match the served bytes exactly.
        assertArrayEquals(served, Files.readAllBytes(DownloadService.getFile(app, service.getStringExtra(DownloadService.URL)).toPath()));
    }

    @Test
    public void loadFailureOffersRepeatAndCloseStopsTheService() throws Exception {
        // Switching to id 13 makes each attempt end in the error dialog, as the loop below
        // expects.
        ThisModIdPreferences.setThisModId(app, 13);
        ModLoadActivity load = setup(ModLoadActivity.class);
        for (int attempt = 0; attempt < 2; attempt++) {
            download();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertFalse(shadowOf(dialog).isCancelable());
            // The first round presses positive to repeat, which starts a new service intent. The
            // second round presses negative to close.
            dialog.getButton(attempt == 0 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
        }
        // Closing stops the download service and finishes the screen.
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(load.isFinishing());
    }

    /** Runs the download that ModLoadActivity started last, as the host would. */
    private Intent download() {
        Intent service = null;
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            if (started.hasExtra(DownloadService.URL)) {
                service = started;
            }
        }
        Robolectric.buildIntentService(DownloadService.class, service).create().handleIntent();
        idle();
        return service;
    }

    @Test
    public void installOpensTheFileInTheGameThenTheFinishOverlay() throws Exception {
        Start.installGame(app);
        // Writes the served bytes where DownloadService would store this url, so the install
        // screen finds a finished file without a download.
        File file = DownloadService.getFile(app, "http://localhost:8080/files/mod1.mcaddon");
        Files.write(file.toPath(), served);
        ModInstallActivity install = setup(ModInstallActivity.class);
        Button button = install.findViewById(R.id.btnInstall);
        View overlay = install.findViewById(R.id.flDialogFinish);
        button.performClick();
        assertEquals(app.getString(R.string.activity_mod_done), button.getText().toString());
        // After the first press the button shows the done text, while the overlay stays hidden.
        assertEquals(View.GONE, overlay.getVisibility());

        // The second press opens the file in the game through a content uri with a read grant, and
        // that uri yields the same bytes. The overlay then shows.
        button.performClick();
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals("com.mojang.minecraftpe", app.getPackageManager().resolveActivity(game, 0).activityInfo.packageName);
        assertTrue((game.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(served, app.getContentResolver().openInputStream(game.getData()).readAllBytes());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Back hides the overlay instead of leaving the screen.
        install.onBackPressed();
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(install.isFinishing());

        button.performClick();
        // Drains the game intent so the next check sees only the more-apps screen.
        shadowOf(app).getNextStartedActivity();
        install.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        install.findViewById(R.id.btnMore).performClick();
        assertStarts(MoreActivity.class);
        install.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=com.bravevel.house", shadowOf(app).getNextStartedActivity().getDataString());
        install.findViewById(R.id.btnMain).performClick();
        // Going home clears the activities above home and finishes this screen.
        assertTrue((assertStarts(HomeActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(install.isFinishing());
    }
}
