/*
 * Robolectric tests that drive the consent screen, the catalogue load and the timed pause, and
 * assert which activity each one starts next. Loading talks to an HTTP server on port 8080. One
 * test stops and replaces that server to go through a refused connection, a 404 and recovery.
 */
package com.bravevel.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravevel.house.activity.HomeActivity;
import com.bravevel.house.activity.LoadActivity;
import com.bravevel.house.activity.PpActivity;
import com.bravevel.house.activity.StartActivity;
import com.bravevel.house.preferences.DataPreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;

import stub.StubServer;

/** Consent, loading the catalogue, the loading pause. */
public class CatalogueTest extends Host {

    @Test
    public void consentIsAskedOnceThenLoadOpens() throws Exception {
        StartActivity start = setup(StartActivity.class);
        TextView text = start.findViewById(R.id.btnPp);
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(start.getString(R.string.activity_pp_url), links[0].getURL());
        idle();
        // Nothing starts before done is pressed, even after queued work has run.
        assertNull(shadowOf(app).getNextStartedActivity());

        start.findViewById(R.id.btnDone).performClick();
        assertStarts(LoadActivity.class);
        assertTrue(start.isFinishing());

        // A second launch of the start screen finishes itself at once and goes straight to
        // loading, so consent is asked only once.
        assertTrue(setup(StartActivity.class).isFinishing());
        assertStarts(LoadActivity.class);
    }

    @Test
    public void loadStoresTheCatalogueAndGoesOn() throws Exception {
        setup(LoadActivity.class);
        assertStarts(PpActivity.class);
        // Reading a title at index 2 shows that the whole catalogue was stored and parses back.
        assertEquals("Castle", DataPreferences.getData(app).getData().get(2).getTitle());
    }

    @Test
    public void loadFailureAsksToRepeatUntilTheServerAnswers() throws Exception {
        server.stop(0);
        setup(LoadActivity.class);
        AlertDialog down = awaitDialog(null);
        // Not cancelable, so back or an outside touch cannot dismiss it.
        assertFalse(shadowOf(down).isCancelable());

        // A server on the same port that answers every path with 404 shows that a non-success
        // reply also leads to a new failure dialog.
        HttpServer notFound = HttpServer.create(new InetSocketAddress(8080), 0);
        notFound.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        notFound.start();
        down.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Passing the old dialog makes awaitDialog wait for a newer one, which proves the retry
        // failed again.
        AlertDialog missing = awaitDialog(down);
        notFound.stop(0);

        server = StubServer.start(8080);
        missing.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertStarts(PpActivity.class);
    }

    /**
     * Polls up to 100 times, 100 ms apart, about ten seconds in all, and runs queued work each
     * time until the latest dialog differs from before. Passing null waits for any dialog.
     */
    private AlertDialog awaitDialog(AlertDialog before) throws InterruptedException {
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == before; i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void pauseWaitsTheLoadingDurationThenOpensHome() throws Exception {
        store("", "");
        long started = System.currentTimeMillis();
        setup(PpActivity.class);
        assertStarts(HomeActivity.class);
        // Wall-clock time is measured, so this test really waits out the pause.
        assertTrue(System.currentTimeMillis() - started >= 1500);
    }
}
