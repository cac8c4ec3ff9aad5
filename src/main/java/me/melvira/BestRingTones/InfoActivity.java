/*
 * Shows one information page chosen by the caller's "menu_no" extra, filling a title and a body
 * from string resources and drawing both in the bundled font.
 */
package me.melvira.BestRingTones;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class InfoActivity extends Activity {
    TextView title, content;
    public String fonts = "Koodak.ttf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        title = findViewById(R.id.info_title);
        content = findViewById(R.id.info_content);
        Bundle b = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, and a number other than 1, 3, 4 or 5
        // matches no case, so both views keep their layout text.
        int menu_no = b.getInt("menu_no");
        switch (menu_no) {
            // Number 1 sets only the title; the body keeps whatever the layout gives it.
            case 1:
                title.setText(R.string.other_app);
                break;
            case 3:
                title.setText(R.string.about_app);
                content.setText(R.string.about_app_content);
                break;
            case 4:
                title.setText(R.string.sources_app);
                content.setText(R.string.sources_app_content);
                break;
            case 5:
                title.setText(R.string.contact_app);
                content.setText(R.string.contact_app_content);
                break;
        }
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/" + fonts);
        title.setTypeface(tf);
        content.setTypeface(tf);

    }
}
