/*
 * Checks the app's screens against the stub catalogue stored before each test: mod list, toolbar,
 * mod detail, favourites, more apps, guides, about and interstitial routing. Each test builds
 * activities through Host helpers, taps views, and checks preferences or the activity that starts
 * next. The expected counts, ids 11 to 13 and texts such as "Tree House" come from the catalogue
 * file.
 */
package com.bravevel.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravevel.house.activity.AboutActivity;
import com.bravevel.house.activity.FavoriteActivity;
import com.bravevel.house.activity.GuideActivity;
import com.bravevel.house.activity.HomeActivity;
import com.bravevel.house.activity.ModActivity;
import com.bravevel.house.activity.ModGuideActivity;
import com.bravevel.house.activity.MoreActivity;
import com.bravevel.house.preferences.BestPreferences;
import com.bravevel.house.preferences.ThisModIdPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The mod list, toolbar, mod detail, favourites, more apps, guides, about and ads. */
public class ScreensTest extends Host {

    @Before
    public void storeCatalogue() throws Exception {
        // Every test starts from the same stored catalogue, undoing any edit a previous test made.
        store("", "");
    }

    @Test
    public void homeListsTheModsAndOpensTheTappedOne() throws Exception {
        RecyclerView list = setup(HomeActivity.class).findViewById(R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(shows(list.getChildAt(1), "Tree House"));
        list.getChildAt(1).performClick();
        // The tap stores the chosen mod's id before starting `ModActivity`, which reads it.
        assertEquals(12, ThisModIdPreferences.getThisModId(app));
        assertStarts(ModActivity.class);
    }

    @Test
    public void toolbarMarksTheTabOpensEachScreenAndAsksBeforeExit() throws Exception {
        // Parallel arrays: each index pairs a toolbar button with the screen it opens.
        int[] tabs = {R.id.btnAbout, R.id.btnHome, R.id.btnMore, R.id.btnFavorite, R.id.btnGuide};
        Class<?>[] screens = {AboutActivity.class, HomeActivity.class, MoreActivity.class, FavoriteActivity.class, GuideActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            // A fresh activity each round, since the tap finishes the previous one.
            GuideActivity guide = setup(GuideActivity.class);
            // Only the current screen's tab is drawn at full alpha (255); the others use 127.
            assertEquals(tabs[i] == R.id.btnGuide ? 255 : 127, ((ImageView) guide.findViewById(tabs[i])).getImageAlpha());
            guide.findViewById(tabs[i]).performClick();
            assertStarts(screens[i]);
            assertTrue(guide.isFinishing());
        }

        HomeActivity home = setup(HomeActivity.class);
        // Positive answer keeps the app open; the negative answer below closes it.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's click handling run before checking.
        idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(home.isFinishing());

        assertEquals(View.VISIBLE, home.findViewById(R.id.btnMore).getVisibility());
        // Renames the real list to "unused" and adds an empty "moreApps", so the catalogue has no
        // more apps and the button is hidden.
        store("\"moreApps\"", "\"moreApps\": [], \"unused\"");
        assertEquals(View.GONE, setup(AboutActivity.class).findViewById(R.id.btnMore).getVisibility());
    }

    @Test
    public void closedInterstitialOpensTheScreenOfItsTag() throws Exception {
        HomeActivity home = setup(HomeActivity.class);
        // The close handler is called directly with each tag: "favorite" opens favourites, "next"
        // opens a mod, and "guide" from a mod opens its guide.
        home.onInterstitialClose("favorite");
        assertStarts(FavoriteActivity.class);
        home.onInterstitialClose("next");
        assertStarts(ModActivity.class);
        // `ModActivity` shows the mod whose id is stored, so the id must be set before setup.
        ThisModIdPreferences.setThisModId(app, 11);
        setup(ModActivity.class).onInterstitialClose("guide");
        assertStarts(ModGuideActivity.class);
    }

    @Test
    public void modShowsItsTextAndTogglesTheFavourite() throws Exception {
        ThisModIdPreferences.setThisModId(app, 12);
        ModActivity mod = setup(ModActivity.class);
        assertEquals("Tree House", ((TextView) mod.findViewById(R.id.name)).getText().toString());
        assertTrue(shows(mod.findViewById(R.id.desc), "rope ladder"));
        ImageView favorite = mod.findViewById(R.id.favorite);
        // The resource id the drawable came from tells which icon is shown; each tap flips empty
        // to filled and back.
        assertEquals(R.mipmap.ic_favorite_no, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        favorite.performClick();
        assertEquals(R.mipmap.ic_favorite_fill, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        favorite.performClick();
        assertEquals(R.mipmap.ic_favorite_no, shadowOf(favorite.getDrawable()).getCreatedFromResId());

        mod.findViewById(R.id.btnGuide).performClick();
        assertStarts(ModGuideActivity.class);
    }

    @Test
    public void favoriteListsOnlyTheFavouritesAfterEachChange() throws Exception {
        // Each call marks one id, so mods 11 and 13 start as favourites.
        BestPreferences.changeBest(app, "11");
        BestPreferences.changeBest(app, "13");
        // The controller is kept so the screen can be paused and resumed after another screen
        // changes favourites.
        ActivityController<FavoriteActivity> favorite = Robolectric.buildActivity(FavoriteActivity.class).setup();
        RecyclerView list = favorite.get().findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());

        ThisModIdPreferences.setThisModId(app, 13);
        // Tapping the filled icon on mod 13 removes it from the favourites.
        setup(ModActivity.class).findViewById(R.id.favorite).performClick();
        // Resuming makes the list reread favourites, leaving only mod 11.
        favorite.pause().resume();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals(11, ThisModIdPreferences.getThisModId(app));
        assertStarts(ModActivity.class);
    }

    @Test
    public void moreShowsTheAppsInThreeColumnsAndOpensTheirStorePage() {
        RecyclerView list = setup(MoreActivity.class).findViewById(R.id.rv);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        // Read without polling, since the click itself records the store intent.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.skinpack", store.getDataString());
    }

    @Test
    public void guideModGuideAndAboutShowTheirText() {
        // Expected texts come from string resources, so changes to the wording alone do not break
        // these checks.
        assertTrue(shows(setup(GuideActivity.class).getWindow().getDecorView(), app.getString(R.string.activity_guide_text)));
        assertTrue(shows(setup(AboutActivity.class).getWindow().getDecorView(), app.getString(R.string.activity_about_text)));
        ModGuideActivity modGuide = setup(ModGuideActivity.class);
        assertTrue(shows(modGuide.getWindow().getDecorView(), app.getString(R.string.activity_mod_guide_text)));
        modGuide.findViewById(R.id.btnBack).performClick();
        assertTrue(modGuide.isFinishing());
    }
}
