/*
 * Lists the publisher's other apps, each as a row with a title, two description lines and an image
 * button. Every text view is switched to the bundled font. Each row and its button share one
 * listener, which opens that app's store details page through an ACTION_VIEW intent. When the
 * launch fails, the error is caught and printed, and the screen stays open.
 */
package me.melvira.BestRingTones;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class OtherApps extends Activity {
    public String fonts = "Koodak.ttf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.orher_apps);
        super.onCreate(savedInstanceState);
        // One Typeface from assets/font/Koodak.ttf is reused for every text view. Each app has a
        // _txt title and _ex1 and _ex2 lines, and one local variable is reassigned to reach all
        // three.
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/" + fonts);
        TextView title = findViewById(R.id.info_title);
        title.setTypeface(tf);
        TextView dolby = findViewById(R.id.dolby_txt);
        dolby.setTypeface(tf);
        dolby = findViewById(R.id.dolby_ex1);
        dolby.setTypeface(tf);
        dolby = findViewById(R.id.dolby_ex2);
        dolby.setTypeface(tf);

        TextView picvocab = findViewById(R.id.picvocab_txt);
        picvocab.setTypeface(tf);
        picvocab = findViewById(R.id.picvocab_ex1);
        picvocab.setTypeface(tf);
        picvocab = findViewById(R.id.picvocab_ex2);
        picvocab.setTypeface(tf);

        TextView children = findViewById(R.id.children_txt);
        children.setTypeface(tf);
        children = findViewById(R.id.children_ex1);
        children.setTypeface(tf);
        children = findViewById(R.id.children_ex2);
        children.setTypeface(tf);
        TextView children2 = findViewById(R.id.children2_txt);
        children2.setTypeface(tf);
        children2 = findViewById(R.id.children2_ex1);
        children2.setTypeface(tf);
        children2 = findViewById(R.id.children2_ex2);
        children2.setTypeface(tf);
        TextView love = findViewById(R.id.love_txt);
        love.setTypeface(tf);
        love = findViewById(R.id.love_ex1);
        love.setTypeface(tf);
        love = findViewById(R.id.love_ex2);
        love.setTypeface(tf);
        TextView birthday = findViewById(R.id.birthday_txt);
        birthday.setTypeface(tf);
        birthday = findViewById(R.id.birthday_ex1);
        birthday.setTypeface(tf);
        birthday = findViewById(R.id.birthday_ex2);
        birthday.setTypeface(tf);



        // Each app's row layout and its image button get the same listener, so a tap on either
        // opens the same page. ImgBtn1 to ImgBtn7 pair with the dolby, picvocab, children,
        // children2, love, birthday and ghesse rows in that order.
        findViewById(R.id.picvocab_li).setOnClickListener(picv_open);
        findViewById(R.id.ImgBtn2).setOnClickListener(picv_open);
        findViewById(R.id.children_li).setOnClickListener(children_open);
        findViewById(R.id.ImgBtn3).setOnClickListener(children_open);
        findViewById(R.id.dolby_li).setOnClickListener(dolby_open);
        findViewById(R.id.ImgBtn1).setOnClickListener(dolby_open);
        findViewById(R.id.children2_li).setOnClickListener(children2_open);
        findViewById(R.id.ImgBtn4).setOnClickListener(children2_open);
        findViewById(R.id.love_li).setOnClickListener(love_open);
        findViewById(R.id.ImgBtn5).setOnClickListener(love_open);
        // The birthday row's id is birth_day_li, which is spelled differently from its birthday_
        // text ids.
        findViewById(R.id.birth_day_li).setOnClickListener(birthday_open);
        findViewById(R.id.ImgBtn6).setOnClickListener(birthday_open);
        findViewById(R.id.ghesse_li).setOnClickListener(ghesse_open);
        findViewById(R.id.ImgBtn7).setOnClickListener(ghesse_open);
        // The ghesse texts get the font after the listeners are set. The order has no effect,
        // because all of it runs in onCreate before the screen is drawn.
        TextView ghesse = findViewById(R.id.ghesse_txt);
        ghesse.setTypeface(tf);
        ghesse = findViewById(R.id.ghesse_ex1);
        ghesse.setTypeface(tf);
        ghesse = findViewById(R.id.ghesse_ex2);
        ghesse.setTypeface(tf);



    }
    /**
     * Opens the picvocab page; attached to picvocab_li and ImgBtn2.
     */
    View.OnClickListener picv_open = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When no installed app handles the URI's scheme, startActivity throws
            // ActivityNotFoundException. That is a subclass of Exception and is caught here, so
            // the tap only logs a stack trace.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The details URI names the target app by its package id in the query.
                intent.setData(Uri.parse("bazaar://details?id=com.example.publisher.picv"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Opens the ChildrenSongs page; attached to children_li and ImgBtn3.
     */
    View.OnClickListener children_open = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("bazaar://details?id=com.example.publisher.ChildrenSongs"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Opens the dolbyrings page; attached to dolby_li and ImgBtn1.
     */
    View.OnClickListener dolby_open = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("bazaar://details?id=com.example.publisher.dolbyrings"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Opens the ChildrenSongs2 page; attached to children2_li and ImgBtn4. Its package id differs
     * from children_open's only by the trailing 2.
     */
    View.OnClickListener children2_open = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("bazaar://details?id=com.example.publisher.ChildrenSongs2"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Opens the lovebox page; attached to love_li and ImgBtn5.
     */
    View.OnClickListener love_open = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("bazaar://details?id=com.example.publisher.lovebox"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Opens the birthday page; attached to birth_day_li and ImgBtn6.
     */
    View.OnClickListener birthday_open = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("bazaar://details?id=com.example.publisher.birthday"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Opens the ghessegoo2 page; attached to ghesse_li and ImgBtn7.
     */
    View.OnClickListener ghesse_open = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("bazaar://details?id=com.example.publisher.ghessegoo2"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
