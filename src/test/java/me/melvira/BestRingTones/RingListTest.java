/*
 * Exercises RingList, opened directly with the "cat_neme" extra rather than through MainActivity.
 * Tests cover the title and storage request on start, playing a tone from its play button or its
 * name with a row highlight, and the set button's confirm dialog. The dialog's outcome depends on
 * the storage permission and the write-settings app op prepared before the tap. The default
 * ringtone URI read back through RingtoneManager is the observable result of setting.
 */
package me.melvira.BestRingTones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class RingListTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void hostDecodesTones() {
        // Gives every data source a 1000 ms duration and no preparation delay, so the shadow
        // MediaPlayer can prepare the raw tones at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private RingList open(String category) {
        Intent intent = new Intent(app, RingList.class).putExtra("cat_neme", category);
        return Robolectric.buildActivity(RingList.class, intent).setup().get();
    }

    @Test
    public void showsTheCategoryTitleAndAsksForStorage() {
        RingList list = open("sad");
        assertEquals(app.getString(R.string.title_sad),
                ((TextView) list.findViewById(R.id.title)).getText().toString());
        // The storage request on start uses request code 1, and the player already holds the
        // category's first tone before any tap.
        assertEquals(1, shadowOf(list).getLastRequestedPermission().requestCode);
        assertEquals(R.raw.sad1, shadowOf(list.player).getSourceResId());
    }

    @Test
    public void playAndNameEachPlayTheirToneAndHighlightOnlyTheirRow() {
        RingList list = open("classic");
        list.findViewById(R.id.voice3).performClick();
        assertPlaying(list, R.raw.classic3, R.id.li3);
        // voice3 above was a play button and text17 is a name label; both play the tone of their
        // own row.
        list.findViewById(R.id.text17).performClick();
        assertPlaying(list, R.raw.classic17, R.id.li17);
        // Playing a new tone returns the previously highlighted row to transparent, so only one
        // row is highlighted at a time.
        assertEquals(Color.TRANSPARENT, rowColor(list, R.id.li3));

        list.onPause();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(list.player).getState());
    }

    private static void assertPlaying(RingList list, int tone, int row) {
        assertEquals(tone, shadowOf(list.player).getSourceResId());
        assertTrue(list.player.isPlaying());
        assertEquals(Color.parseColor("#700198CD"), rowColor(list, row));
    }

    private static int rowColor(RingList list, int row) {
        return ((ColorDrawable) list.findViewById(row).getBackground()).getColor();
    }

    private RingList answerSet(String category, int setButton, int answer) {
        RingList list = open(category);
        list.findViewById(setButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.ring_confirm),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(answer).performClick();
        // Idling runs anything the answer posted to the main looper before the caller checks
        // toasts, intents or the ringtone.
        ShadowLooper.idleMainLooper();
        return list;
    }

    private Uri defaultRingtone() {
        return RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
    }

    @Test
    public void yesWithBothRightsMakesTheToneTheRingtone() throws IOException {
        // Only storage is granted here; the write-settings op keeps Robolectric's default mode,
        // which this test treats as allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerSet("shad", R.id.setvoice5, AlertDialog.BUTTON_POSITIVE);

        assertEquals(app.getString(R.string.ring_succes), ShadowToast.getTextOfLatestToast());
        // After yes, the default ringtone resolves to content identical to the raw shad5 resource,
        // so the tone itself was stored and registered.
        assertArrayEquals(read(app.getResources().openRawResource(R.raw.shad5)),
                read(app.getContentResolver().openInputStream(defaultRingtone())));
    }

    /**
     * The try-with-resources closes the stream handed in, so callers pass freshly opened streams
     * and never close them themselves.
     */
    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            stream.transferTo(bytes);
            return bytes.toByteArray();
        }
    }

    @Test
    public void yesWithoutStorageAsksForIt() {
        answerSet("irani", R.id.setvoice1, AlertDialog.BUTTON_POSITIVE);
        // Without the storage permission, yes only shows this toast asking for storage access, and
        // the default ringtone stays unset.
        assertEquals("لطفا مجوز دسترسی به ذخیره فایل را فعال نمایید", ShadowToast.getTextOfLatestToast());
        assertNull(defaultRingtone());
    }

    @Test
    public void yesWithoutWriteSettingsOpensTheSettingsScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Marking the write-settings op as errored for this uid and package withholds that right,
        // so yes opens the system write-settings screen for this package instead of setting the
        // tone.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        RingList list = answerSet("fabric", R.id.setvoice9, AlertDialog.BUTTON_POSITIVE);

        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.getAction());
        assertEquals("package:me.melvira.BestRingTones", started.getDataString());
        assertNull(defaultRingtone());
    }

    @Test
    public void noSetsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerSet("heartfelt", R.id.setvoice2, AlertDialog.BUTTON_NEGATIVE);
        // Answering no shows no toast at all and leaves the default ringtone unset.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(defaultRingtone());
    }

    @Test
    public void ringtoneUtilsRefusesANullUri() {
        // A null URI returns false before RingtoneManager is reached, so this needs no permission
        // setup.
        assertFalse(RingtoneUtils.setRingtone(app, null, RingtoneManager.TYPE_RINGTONE));
    }
}
