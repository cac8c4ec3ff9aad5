/*
 * Shows one category of seventeen bundled tones, plays any of them on tap, and can make a chosen
 * one the phone's default ringtone. The category name comes from the launching intent and is the
 * prefix for every raw resource looked up by name, so row N uses the raw resource named category
 * plus N. Play taps and set taps share state: a play tap releases the current MediaPlayer and
 * builds a new one in the player field, while a set tap stores a raw id in currentVoice and opens
 * a confirm dialog. After the user confirms, the storage and write-settings permissions are
 * checked, and the tone is copied into MediaStore and made the default ringtone by one of two
 * paths, chosen by Android version.
 */
package me.melvira.BestRingTones;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Activity for one category screen. Its rows are wired by fixed view ids voice1 to voice17,
 * setvoice1 to setvoice17, text1 to text17 and li1 to li17, so the layout must hold all seventeen
 * of each.
 */
public class RingList extends Activity {
	
	/**
	 * The player for the last tapped row. It is replaced on each play tap and is read by onPause
	 * and onDestroy, so it must be non-null from onCreate on.
	 */
	MediaPlayer player = null ;
	/**
	 * Cached package name, used by every getIdentifier lookup so that resources are found by their
	 * string names.
	 */
	String packageName ;
	/**
	 * Category prefix for raw resource names and for the title string name. If it is c, the rows
	 * use the raw resources c1 to c17.
	 */
	String cat_name  ;
	/**
	 * Raw resource id picked by the last set tap. confirmToSet's positive button reads it, and so
	 * do both ringtone setters, so it must be assigned before the dialog is shown.
	 */
	int currentVoice ;
	int currentPlay ;
	Handler handler = new Handler(); 
	/**
	 * File name of the font in the assets folder, under the font/ folder.
	 */
	public String  fonts = "Koodak.ttf" ;	
	
	/**
	 * Wires all rows, loads the first tone, sets the title, asks for storage permission early and
	 * loads the banner ad. Everything below depends on the intent carrying the category extra.
	 */
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.ringlist);
		
		
		// Keeps the screen on while this window is shown, so the display does not turn off during
		// playback.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		packageName = getPackageName();
		// The extra key is read exactly as spelled here, so the launching code must use the same
		// key. If the intent has no extras at all, getExtras returns null and this line throws.
		cat_name = this.getIntent().getExtras().getString("cat_neme");
		
		
		// Every play button shares one listener, which works out the row from the clicked view's
		// id.
		findViewById(R.id.voice1).setOnClickListener(playVoice);
		findViewById(R.id.voice2).setOnClickListener(playVoice);
		findViewById(R.id.voice3).setOnClickListener(playVoice);
		findViewById(R.id.voice4).setOnClickListener(playVoice);
		findViewById(R.id.voice5).setOnClickListener(playVoice);
		findViewById(R.id.voice6).setOnClickListener(playVoice);
		findViewById(R.id.voice7).setOnClickListener(playVoice);
		findViewById(R.id.voice8).setOnClickListener(playVoice);
		findViewById(R.id.voice9).setOnClickListener(playVoice);
		findViewById(R.id.voice10).setOnClickListener(playVoice);
		findViewById(R.id.voice11).setOnClickListener(playVoice);
		findViewById(R.id.voice12).setOnClickListener(playVoice);
		findViewById(R.id.voice13).setOnClickListener(playVoice);
		findViewById(R.id.voice14).setOnClickListener(playVoice);
		findViewById(R.id.voice15).setOnClickListener(playVoice);
		findViewById(R.id.voice16).setOnClickListener(playVoice);
		findViewById(R.id.voice17).setOnClickListener(playVoice);
		
		// Every set button shares one listener, which maps the clicked id to a raw resource id.
		findViewById(R.id.setvoice1).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice2).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice3).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice4).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice5).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice6).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice7).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice8).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice9).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice10).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice11).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice12).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice13).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice14).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice15).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice16).setOnClickListener(setVoiceName);
		findViewById(R.id.setvoice17).setOnClickListener(setVoiceName);
		
		// The first tone is loaded before any tap, because each tap handler calls player.release()
		// first, and onPause calls player.stop(). Both of those need a player to exist.
		int resID = getResources().getIdentifier(cat_name+"1", "raw", packageName);
		player = MediaPlayer.create(getApplicationContext(), resID);		
		
		Typeface.createFromAsset(getAssets(), "font/"+fonts);	
		// The title comes from a string resource named "title_" plus the category, so each
		// category needs a matching string resource.
		int titleId = getResources().getIdentifier("title_"+cat_name, "string", packageName);
		((TextView)findViewById(R.id.title)).setText(titleId);
		// Tapping a row's text does the same as its play button. The old player is released first
		// so its native resources are freed before setVoice puts a new player in the same field.
		// start() must come after setVoice, because it acts on the new player.
		findViewById(R.id.text1).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice1);player.start();}});
		findViewById(R.id.text2).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice2);player.start();}});
		findViewById(R.id.text3).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice3);player.start();}});
		findViewById(R.id.text4).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice4);player.start();}});
		findViewById(R.id.text5).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice5);player.start();}});
		findViewById(R.id.text6).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice6);player.start();}});
		findViewById(R.id.text7).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice7);player.start();}});
		findViewById(R.id.text8).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice8);player.start();}});
		findViewById(R.id.text9).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice9);player.start();}});
		findViewById(R.id.text10).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice10);player.start();}});
		findViewById(R.id.text11).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice11);player.start();}});
		findViewById(R.id.text12).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice12);player.start();}});
		findViewById(R.id.text13).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice13);player.start();}});
		findViewById(R.id.text14).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice14);player.start();}});
		findViewById(R.id.text15).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice15);player.start();}});
		findViewById(R.id.text16).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice16);player.start();}});
		findViewById(R.id.text17).setOnClickListener(new OnClickListener() {public void onClick(View v) {player.release();setVoice(R.id.voice17);player.start();}});
		
		
		// Asks for storage permission at startup, so it may already be granted by the time the
		// user confirms a ringtone.
		checkFilePermission();
		
		// Starts the ads library, then requests and shows the banner from the layout.
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		AdView mAdView= findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
	}
		
	/**
	 * Shared handler for the play buttons, in the same release, rebuild, start order that the text
	 * rows use.
	 */
	OnClickListener playVoice = new OnClickListener() { public void onClick(View v) { 
		
		player.release();		
		 setVoice(v.getId());		 
		 player.start();
	}};
	
	/**
	 * Builds a new MediaPlayer for the row whose voice id is given and highlights that row. For
	 * the voice3 id it loads the raw resource named category plus "3" and then calls
	 * setBackColor("3"). Only the seventeen voice ids match a branch, and any other id leaves
	 * player unchanged.
	 */
	private void setVoice(int viewId) {
		
		if(viewId == R.id.voice1){ int resID = getResources().getIdentifier(cat_name+"1", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("1");}
		else if(viewId == R.id.voice2){int resID = getResources().getIdentifier(cat_name+"2", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("2");}
		else if(viewId == R.id.voice3){int resID = getResources().getIdentifier(cat_name+"3", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("3");}
		else if(viewId == R.id.voice4){int resID = getResources().getIdentifier(cat_name+"4", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("4");}
		else if(viewId == R.id.voice5){int resID = getResources().getIdentifier(cat_name+"5", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("5");}
		else if(viewId == R.id.voice6){int resID = getResources().getIdentifier(cat_name+"6", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("6");}
		else if(viewId == R.id.voice7){int resID = getResources().getIdentifier(cat_name+"7", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("7");}
		else if(viewId == R.id.voice8){int resID = getResources().getIdentifier(cat_name+"8", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("8");}
		else if(viewId == R.id.voice9){int resID = getResources().getIdentifier(cat_name+"9", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("9");}
		else if(viewId == R.id.voice10){int resID = getResources().getIdentifier(cat_name+"10", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("10");}
		else if(viewId == R.id.voice11){int resID = getResources().getIdentifier(cat_name+"11", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("11");}
		else if(viewId == R.id.voice12){int resID = getResources().getIdentifier(cat_name+"12", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("12");}
		else if(viewId == R.id.voice13){int resID = getResources().getIdentifier(cat_name+"13", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("13");}
		else if(viewId == R.id.voice14){int resID = getResources().getIdentifier(cat_name+"14", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("14");}
		else if(viewId == R.id.voice15){int resID = getResources().getIdentifier(cat_name+"15", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("15");}
		else if(viewId == R.id.voice16){int resID = getResources().getIdentifier(cat_name+"16", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("16");}
		else if(viewId == R.id.voice17){int resID = getResources().getIdentifier(cat_name+"17", "raw", packageName);player = MediaPlayer.create(getApplicationContext(), resID);setBackColor("17");}
		
	}
	
	// Clears the highlight of all rows, then highlights the selected one
	private void setBackColor(String str)
	{
		// Clears the highlight on rows li1 to li17, because row < 18 takes in 17. The row views
		// are looked up by name, so the ids must follow the liN pattern.
		for ( int row=1;row<18;row++ )
			findViewById(getResources().getIdentifier("li"+row, "id", packageName)).setBackgroundColor(Color.TRANSPARENT);		
		// Then it highlights only the chosen row, using a fixed color with transparency. For str
		// "5", the view li5 is highlighted.
		findViewById(getResources().getIdentifier("li"+str, "id", packageName)).setBackgroundColor(Color.parseColor("#700198CD"));
	}
	
	/**
	 * Shared handler for the set buttons. For setvoice4 it stores the raw id of category plus "4"
	 * in currentVoice. An id that matches no branch keeps the previous currentVoice.
	 */
	OnClickListener setVoiceName = new View.OnClickListener() { public void onClick(View view) { 		

		
		
		if( view.getId() ==  R.id.setvoice1){currentVoice = getResources().getIdentifier(cat_name+"1", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice2){currentVoice = getResources().getIdentifier(cat_name+"2", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice3){currentVoice = getResources().getIdentifier(cat_name+"3", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice4){currentVoice = getResources().getIdentifier(cat_name+"4", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice5){currentVoice = getResources().getIdentifier(cat_name+"5", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice6){currentVoice = getResources().getIdentifier(cat_name+"6", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice7){currentVoice = getResources().getIdentifier(cat_name+"7", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice8){currentVoice = getResources().getIdentifier(cat_name+"8", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice9){currentVoice = getResources().getIdentifier(cat_name+"9", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice10){currentVoice = getResources().getIdentifier(cat_name+"10", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice11){currentVoice = getResources().getIdentifier(cat_name+"11", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice12){currentVoice = getResources().getIdentifier(cat_name+"12", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice13){currentVoice = getResources().getIdentifier(cat_name+"13", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice14){currentVoice = getResources().getIdentifier(cat_name+"14", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice15){currentVoice = getResources().getIdentifier(cat_name+"15", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice16){currentVoice = getResources().getIdentifier(cat_name+"16", "raw", packageName);}
		else if( view.getId() ==  R.id.setvoice17){currentVoice = getResources().getIdentifier(cat_name+"17", "raw", packageName);}
		
		
		// The dialog reads currentVoice only when Yes is pressed, so the value assigned above is
		// the one that gets used.
		confirmToSet();
		
	}};

	
	/**
	 * Shows a Yes/No dialog. No just closes it. Yes runs the permission checks and then the
	 * ringtone setter that fits this Android version.
	 */
	private void confirmToSet()
	{
		new AlertDialog.Builder(this)
	    .setMessage(R.string.ring_confirm)
	    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {
	    		   	      		    	
	    			// If storage permission is not granted, checkFilePermission shows the system
	    			// request and returns false. The user then sees the toast below and has to tap
	    			// the set button again after granting.
	    			if (checkFilePermission()){
	    				
								
								// From Android M on, changing the default ringtone needs the
								// separate write-settings grant. Below M that grant comes at
								// install, so the else branch goes straight to setAsRingTone2.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								    if (Settings.System.canWrite(getApplicationContext())) {
								    	
								    	// From Android Q on, the file-path copy to shared storage
								    	// is replaced by a MediaStore insert that is written
								    	// through its content Uri.
								    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
								    		setAsRingTone10(currentVoice);
								    	else 
								    		setAsRingTone2();
								        
								    } else {
								        // Without the grant, the system screen for this package's
								        // write-settings permission opens instead, and nothing is
								        // set. The user must come back and confirm again.
								        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
								        intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
								        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								        startActivity(intent);
								    }
								}
								else {
									setAsRingTone2();
								        
								}

	    				
	    			}
	    			else {
	    				// Shows a fixed message for a long time when the storage check fails.
	    				Toast.makeText(getApplicationContext(), "لطفا مجوز دسترسی به ذخیره فایل را فعال نمایید",Toast.LENGTH_LONG).show();
	    			}
	        
	    		   	
	        }
	    })
	    .setNegativeButton(R.string.no, null)
	    .show();
	}
	
	/**
	 * Returns true only if WRITE_EXTERNAL_STORAGE is already granted. Otherwise it starts an
	 * asynchronous request with request code 1 and returns false at once, because the answer
	 * arrives later in onRequestPermissionsResult.
	 */
	private boolean checkFilePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            	
            	ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);

            } else {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
            return false;
        } else {
            // Permission has already been granted
            return true;
        }
    }
	
	/**
	 * Receives the permission answers. Code 1 matches the request made by checkFilePermission, and
	 * the result arrays are empty when the request is cancelled.
	 */
	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                }
                return;
            }
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                }
                return;
            }
        }
    }

    private void setRingToneList(int currentVoice2) {
		
	}
	

	/**
	 * Path used below Android Q, and on M or later only with the write-settings grant. It copies
	 * the tone to a fixed file, registers that file in the MediaStore audio table and makes the
	 * new row the default ringtone. Each run overwrites the same file, so only one tone file
	 * exists at a time.
	 */
	private void setAsRingTone2() {
		    
		String PATH = "/sdcard/BestRingTone.mp3" ;
		
		
		 File f = new File(PATH);
		 
		 Context context = getApplicationContext() ;
		 ContentResolver resolver = context.getContentResolver();
		
		// Uri of the selected raw resource
		 Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + currentVoice);


		 AssetFileDescriptor afd = null;
		try {
			afd = resolver.openAssetFileDescriptor (uri, "r");
		} catch (FileNotFoundException e2) {
		}

		 // Copy the resource to the file; closing the input stream also closes afd's descriptor
		 try (FileInputStream inputStream = afd.createInputStream();
		      FileOutputStream outputStream = new FileOutputStream(f)) {
		 // Copies the file in 1024-byte chunks. read returns -1 at the end of the stream, and each
		 // write uses only the byteCount bytes just read, so a short final chunk is not padded. A
		 // 2500-byte tone gives writes of 1024, 1024 and 452 bytes.
		 byte[] buffer = new byte[1024]; 
		 int byteCount = inputStream.read(buffer);
		 while (byteCount != -1) {
		     outputStream.write(buffer, 0, byteCount);
		     byteCount = inputStream.read(buffer);
		 }
		 }
		 catch (IOException e){
			// If the copy fails, it shows the error toast and stops before any MediaStore change.
			Toast.makeText(getApplicationContext(), R.string.ring_error, Toast.LENGTH_LONG).show();
			return;
		 }

		ContentValues values = new ContentValues();
			// The DATA column points the row at the copied file. The flags mark it as a ringtone
			// only, so it is not offered as a notification, alarm or music track.
			values.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, "BestRingTone");
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, "BestRingTone");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			// Chooses the audio table that fits where the file's path is, and the delete and
			// insert below both use it.
			Uri audioTableUri = MediaStore.Audio.Media.getContentUriForPath(f.getAbsolutePath());

			// Remove a previous entry for the same file before inserting it again
			getContentResolver().delete(
				    audioTableUri,
				    MediaStore.MediaColumns.DATA + "=\"" + f.getAbsolutePath() + "\"",
				    null);
			
			// insert returns the Uri of the new row, and that Uri is what becomes the default
			// ringtone.
			Uri newUri = resolver.insert(audioTableUri, values);
			
		try {
		// Setting the default ringtone needs the write-settings permission that confirmToSet
		// checked. Any failure here shows the error toast in place of the success message.
		RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);
		// The success toast shows only if setting the ringtone did not throw.
		Toast.makeText(getApplicationContext(), R.string.ring_succes, Toast.LENGTH_LONG).show();
		}
		catch (Throwable t){
			Toast.makeText(getApplicationContext(), R.string.ring_error, Toast.LENGTH_LONG).show();			
		}
	}
	
	/**
	 * rawResId is a raw resource id, taken from currentVoice. A new MediaStore row is inserted
	 * without a file path, the resource bytes are written to the content Uri it returns, and that
	 * Uri is passed to RingtoneUtils.
	 */
	public void setAsRingTone10(int rawResId)  {
			
			// Path used on Android Q and later. It inserts a MediaStore row with no file path and
			// writes the resource bytes through the content Uri that the insert returns.
			String StoragePath = Environment.getExternalStorageDirectory() + File.separator+ "MusicRingTones/";

			new File(StoragePath + "MusicRingTone.mp3");

		    Uri myUriPath = Uri.parse(StoragePath + "MusicRingTone.mp3");
			
			Context context = getApplicationContext() ;
		    ContentResolver resolver = context.getContentResolver();
		    
		    AssetFileDescriptor afd = null;
		    try {
		        afd = resolver.openAssetFileDescriptor(myUriPath, "r");
		    } catch (FileNotFoundException e2) {
		    }

		    // Set metadata for the new media entry
		    ContentValues values = new ContentValues();
		    
			values.put(MediaStore.MediaColumns.TITLE, "BestRingTone");
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, "BestRingTone");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			// The row goes into the external audio table. Because DATA is not given, MediaStore
			// chooses where the file is stored, and the returned Uri is the only handle to it.
			Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

			// Copy the raw resource into the inserted media entry
		    try (OutputStream out = getContentResolver().openOutputStream(uri)) {
		    	    // Reads the bundled resource directly by its raw id, with no android.resource
		    	    // Uri needed here.
		    	    InputStream in = getResources().openRawResource(rawResId);
		    	    byte[] buff = new byte[1024];
		    	    int read;
		    	   
		    	    try {
		    	     
		    	    	// Loops until read returns -1. With a 1024-byte buffer, read never returns
		    	    	// 0 before the end, so the > 0 test ends the loop at the same point a -1
		    	    	// test would.
		    	    	while ((read = in.read(buff)) > 0) {
			    		    out.write(buff, 0, read);
			    		}
		    		    
		    		} finally {
		    		    // Closes the input, then the output, before the ringtone is set, so the
		    		    // media row's content is fully written when RingtoneUtils reads the Uri.
		    		    in.close();
		    		    out.close();
		    		}
		    	 
		    	} catch (Exception e) {
		    		// Any failure while opening or copying, for example on the Uri that insert
		    		// returned, shows the error toast and returns before the ringtone is set.
		    		Toast.makeText(getApplicationContext(), R.string.ring_error, Toast.LENGTH_LONG).show();
		    		return;
		    	}
		    
			// Once the copy is done, the toast shown depends only on the boolean this call returns.
			boolean isSet = RingtoneUtils.setRingtone(getApplicationContext(), uri, RingtoneManager.TYPE_RINGTONE);

			if(isSet)
				Toast.makeText(getApplicationContext(), R.string.ring_succes, Toast.LENGTH_LONG).show();
			else
				Toast.makeText(getApplicationContext(), R.string.ring_error, Toast.LENGTH_LONG).show();

	    
	}

	
	
	/**
	 * Stops playback when the screen is left. A stopped player needs no new prepare here, because
	 * every later tap releases it and creates a new one.
	 */
	protected void onPause() {
		player.stop();
		super.onPause();
	}

	protected void onDestroy() {
		// Frees the last player's native resources. The tap handlers only release the player they
		// are about to replace, so the final one is released here.
		player.release();
		super.onDestroy();
	}
	
	
}
