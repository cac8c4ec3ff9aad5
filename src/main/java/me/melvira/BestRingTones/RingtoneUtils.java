package me.melvira.BestRingTones;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Sets a sound as the default of one RingtoneManager type, such as TYPE_RINGTONE.
 */
public class RingtoneUtils {

    /**
     * Returns true when the default sound of the given type now is uri; false when uri is null or
     * setting it fails, for example without the write-settings right.
     */
    public static boolean setRingtone(Context context, Uri uri, int type) {
        if (uri == null) {
            return false;
        }
        try {
            RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
            return uri.equals(RingtoneManager.getActualDefaultRingtoneUri(context, type));
        } catch (RuntimeException e) {
            return false;
        }
    }
}
