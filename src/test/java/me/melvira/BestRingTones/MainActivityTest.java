package me.melvira.BestRingTones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void launchRunsGlobalsAndShowsTheTitleAndSixCategories() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Globals);
        assertSame(app, Globals.context);
        assertNotNull(Globals.inflater);
        assertFalse(Globals.isFullAdsShow());

        TextView title = activity.getActionBar().getCustomView().findViewById(R.id.textView);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        assertTrue(title.isShown());
        // A reference check: any typeface other than the default passes, so it proves a custom
        // font was set but not which one.
        assertTrue(title.getTypeface() != Typeface.DEFAULT);
        // The two arrays are matched by index, cats[i] against titles[i], so their orders must
        // stay aligned.
        int[] cats = {R.id.cat1, R.id.cat2, R.id.cat3, R.id.cat4, R.id.cat5, R.id.cat6};
        int[] titles = {R.string.title_heartfelt, R.string.title_shad, R.string.title_classic,
                R.string.title_sad, R.string.title_fabric, R.string.title_irani};
        for (int i = 0; i < cats.length; i++) {
            TextView cat = activity.findViewById(cats[i]);
            assertEquals(activity.getString(titles[i]), cat.getText().toString());
        }
    }

    @Test
    public void theFirstTapInEachWindowGoesThroughTheInterstitial() {
        activity.findViewById(R.id.cat2).performClick();
        assertTrue(Globals.isFullAdsShow());
        assertNull("waits for the ad to close", shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertOpened("shad");

        // This second tap needs no idling, which shows that a tap inside the same window opens the
        // category without another ad.
        activity.findViewById(R.id.cat6).performClick();
        assertOpened("irani");

        // Advancing the main looper clock by five minutes clears the flag, so the next tap again
        // waits for the ad to close.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertFalse(Globals.isFullAdsShow());
        activity.findViewById(R.id.cat1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertOpened("heartfelt");
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so successive calls check opens in the
     * order they happened.
     */
    private void assertOpened(String category) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingList.class.getName(), started.getComponent().getClassName());
        assertEquals(category, started.getStringExtra("cat_neme"));
    }

    @Test
    public void theOptionsMenuOpensTheInfoScreens() {
        int[][] screens = {
                {3, R.string.about_app, R.string.about_app_content},
                {4, R.string.sources_app, R.string.sources_app_content},
                {5, R.string.contact_app, R.string.contact_app_content}};
        for (int[] screen : screens) {
            assertTrue(shadowOf(activity).clickMenuItem(screen[0]));
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Building InfoActivity from the intent the menu started carries its extras over, and
            // that is how the title and content reach the info screen.
            InfoActivity info = Robolectric.buildActivity(InfoActivity.class, started).setup().get();
            assertEquals(activity.getString(screen[1]), info.title.getText().toString());
            assertEquals(activity.getString(screen[2]), info.content.getText().toString());
        }
    }
}
