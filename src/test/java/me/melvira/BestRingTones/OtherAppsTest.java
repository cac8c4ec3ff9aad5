/*
 * Checks the other-apps screen, reached through options menu item 1, whose rows and image buttons
 * each send a view intent to a bazaar details page; the intents are read from the shadow instead
 * of being launched.
 */
package me.melvira.BestRingTones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

    private OtherApps openFromMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(1);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherApps.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(OtherApps.class, started).setup().get();
    }

    @Test
    public void aRowAndAButtonOpenTheirAppsStorePage() {
        OtherApps apps = openFromMenu();
        apps.findViewById(R.id.picvocab_li).performClick();
        assertStorePage(apps, "com.example.publisher.picv");
        apps.findViewById(R.id.ImgBtn6).performClick();
        assertStorePage(apps, "com.example.publisher.birthday");
    }

    private void assertStorePage(OtherApps apps, String id) {
        Intent started = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("bazaar://details?id=" + id, started.getDataString());
    }

    @Test
    public void withNoStoreAppATapDoesNothing() {
        OtherApps apps = openFromMenu();
        // With checkActivities(true), Robolectric's startActivity throws when nothing resolves the
        // intent, and nothing here handles the bazaar scheme; the test passes only if OtherApps
        // absorbs that failure and records no started activity.
        shadowOf(apps.getApplication()).checkActivities(true);
        apps.findViewById(R.id.ghesse_li).performClick();
        assertNull(shadowOf(apps).getNextStartedActivity());
    }
}
