/*
 * Shows a level-selection screen with ten level buttons, ten star images and a star total, and
 * sends taps to other activities. On creation and on every resume, kilitvedogrular reads thirty
 * private files into bolumdoru and counts the entries equal to 1 into yildizsayisi. butonbas then
 * paints the button backgrounds, the "N/30" text and the stars from that shared state, so the read
 * must come first. tanimla must run before setclicks and butonbas because both use the view fields
 * it fills. Each launch button disables itself when tapped, and onResume enables it again.
 */
package com.valdaren.mindgames;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class bolumsec extends AppCompatActivity {
    Button bolum1, bolum2, bolum3, bolum4, bolum5, bolum6, bolum7, bolum8, bolum9, bolum10;
    ImageView back, star1, star2, star3, star4, star5, star6, star7, star8, star9, star10, sag;
    TextView yildiztext;
    /**
     * Holds, for each index i, the first character code read from the file named "bolum" + (i +
     * 1); a value of 1 marks a starred level, and an entry stays 0 until a file for it is read.
     */
    int[] bolumdoru = new int[30];
    /**
     * Count of bolumdoru entries equal to 1, shown as the star total; onResume sets it back to
     * zero before each recount.
     */
    int yildizsayisi = 0;
    /**
     * Normal and pressed level-button images, shared by all ten state lists built in butonbas.
     */
    Drawable btn, btnbas;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before tanimla looks up views, and the files must be read before
        // butonbas draws stars from them.
        setContentView(R.layout.activity_bolumsec);
        hidenavigationbar();
        tanimla();
        setclicks();
        kilitvedogrular();
        butonbas();
        // Loads a banner ad into the view adView32 from a default request.
        mAdView = findViewById(R.id.adView32);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Looks up each view once and keeps it in a field; every later method uses these fields
     * directly, so each id must exist in the layout or the first use throws.
     */
    public void tanimla() {
        bolum1 = findViewById(R.id.bolum1);
        bolum2 = findViewById(R.id.bolum2);
        bolum3 = findViewById(R.id.bolum3);
        bolum4 = findViewById(R.id.bolum4);
        bolum5 = findViewById(R.id.bolum5);
        bolum6 = findViewById(R.id.bolum6);
        bolum7 = findViewById(R.id.bolum7);
        bolum8 = findViewById(R.id.bolum8);
        bolum9 = findViewById(R.id.bolum9);
        bolum10 = findViewById(R.id.bolum10);

        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);
        star6 = findViewById(R.id.star6);
        star7 = findViewById(R.id.star7);
        star8 = findViewById(R.id.star8);
        star9 = findViewById(R.id.star9);
        star10 = findViewById(R.id.star10);
        yildiztext = findViewById(R.id.yildizsayisi);

        back = findViewById(R.id.bolumsecback);
        sag = findViewById(R.id.bolumsecsag);
    }

    public void setclicks() {
        // Each level button opens its own activity with no transition animation, then disables
        // itself so a quick second tap cannot start the same activity twice; onResume turns it
        // back on. Button order does not follow the activity names, e.g. bolum1 opens oyun2 and
        // bolum5 opens oyun1.
        bolum1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(bolumsec.this, oyun2.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                bolum1.setEnabled(false);
            }
        });

        bolum2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(bolumsec.this, oyun23.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                bolum2.setEnabled(false);
            }
        });

        bolum3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(bolumsec.this, oyun21.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                bolum3.setEnabled(false);
            }
        });

        bolum4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(bolumsec.this, oyun3.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                bolum4.setEnabled(false);
            }
        });

        bolum5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(bolumsec.this, oyun1.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                bolum5.setEnabled(false);
            }
        });

        bolum6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(bolumsec.this, oyun5.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                bolum6.setEnabled(false);
            }
        });

        bolum7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(bolumsec.this, oyun7.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                bolum7.setEnabled(false);
            }
        });

        bolum8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(bolumsec.this, oyun26.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                bolum8.setEnabled(false);
            }
        });

        bolum9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(bolumsec.this, oyun29.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                bolum9.setEnabled(false);
            }
        });

        bolum10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(bolumsec.this, oyun6.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                bolum10.setEnabled(false);
            }
        });

        // Closes this screen without a transition animation, returning to the activity below it in
        // the task.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        });

        // Handled as a raw touch rather than a click so the arrow can show its pressed image while
        // the finger is down.
        sag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        sag.setImageResource(R.drawable.nextpagebas);
                        break;
                    // On release the normal image comes back and the arrow is disabled so it
                    // cannot fire again. The second selection screen then slides in, and this one
                    // finishes so it is not left on the back stack.
                    case MotionEvent.ACTION_UP:
                        sag.setImageResource(R.drawable.nextpage);
                        sag.setEnabled(false);
                        Intent i = new Intent(bolumsec.this, bolumsec2.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.slideright, R.anim.slideoutleft);
                        finish();
                        break;
                }
                // Returning true consumes every event, which is what keeps ACTION_UP arriving
                // after ACTION_DOWN.
                return true;
            }
        });
    }

    /**
     * Gives every level button a pressed/normal background, then writes the star total and fills
     * in the earned stars.
     */
    public void butonbas() {
        btn = this.getResources().getDrawable(R.drawable.levels);
        btnbas = this.getResources().getDrawable(R.drawable.levelsbas);
        // Within each StateListDrawable the pressed state must be added before the empty state
        // set, because the first matching entry wins and an empty set matches any state; in
        // reverse order the pressed image would never show.
        StateListDrawable button1 = new StateListDrawable();
        button1.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        button1.addState(new int[]{}, btn);
        StateListDrawable button2 = new StateListDrawable();
        button2.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        button2.addState(new int[]{}, btn);
        StateListDrawable button3 = new StateListDrawable();
        button3.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        button3.addState(new int[]{}, btn);
        StateListDrawable button4 = new StateListDrawable();
        button4.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        button4.addState(new int[]{}, btn);
        StateListDrawable button5 = new StateListDrawable();
        button5.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        button5.addState(new int[]{}, btn);
        StateListDrawable button6 = new StateListDrawable();
        button6.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        button6.addState(new int[]{}, btn);
        StateListDrawable button7 = new StateListDrawable();
        button7.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        button7.addState(new int[]{}, btn);
        StateListDrawable button8 = new StateListDrawable();
        button8.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        button8.addState(new int[]{}, btn);
        StateListDrawable button9 = new StateListDrawable();
        button9.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        button9.addState(new int[]{}, btn);
        StateListDrawable button10 = new StateListDrawable();
        button10.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        button10.addState(new int[]{}, btn);
        bolum1.setBackground(button1);
        bolum2.setBackground(button2);
        bolum3.setBackground(button3);
        bolum4.setBackground(button4);
        bolum5.setBackground(button5);
        bolum6.setBackground(button6);
        bolum7.setBackground(button7);
        bolum8.setBackground(button8);
        bolum9.setBackground(button9);
        bolum10.setBackground(button10);

        // Shows the count out of 30, e.g. "4/30" when four of the thirty files read back 1, even
        // though this screen has only ten stars.
        yildiztext.setText(yildizsayisi + "/30");
        // Stars map to bolumdoru indices out of order: star1 uses index 1 (file "bolum2"), star2
        // uses index 22 ("bolum23") and star5 uses index 0 ("bolum1"). This method only ever sets
        // a star to the filled image.
        if (bolumdoru[1] == 1)
            star1.setImageResource(R.drawable.mstardolu);
        if (bolumdoru[22] == 1)
            star2.setImageResource(R.drawable.mstardolu);
        if (bolumdoru[20] == 1)
            star3.setImageResource(R.drawable.mstardolu);
        if (bolumdoru[2] == 1)
            star4.setImageResource(R.drawable.mstardolu);
        if (bolumdoru[0] == 1)
            star5.setImageResource(R.drawable.mstardolu);
        if (bolumdoru[4] == 1)
            star6.setImageResource(R.drawable.mstardolu);
        if (bolumdoru[6] == 1)
            star7.setImageResource(R.drawable.mstardolu);
        if (bolumdoru[25] == 1)
            star8.setImageResource(R.drawable.mstardolu);
        if (bolumdoru[28] == 1)
            star9.setImageResource(R.drawable.mstardolu);
        if (bolumdoru[5] == 1)
            star10.setImageResource(R.drawable.mstardolu);
    }

    /**
     * For i from 0 to 29, opens the private file "bolum" + (i + 1) and stores the first value
     * returned by read(), which is -1 for an empty file. Only a stored value of exactly 1 adds to
     * yildizsayisi, so the caller must zero the count first or it grows on each call.
     */
    public void kilitvedogrular() {
        for (int i = 0; i < bolumdoru.length; i++) {
            String bolumismi = "bolum" + (i + 1);
            try {
                FileInputStream fisgiris = openFileInput(bolumismi);
                InputStreamReader isrgiris = new InputStreamReader(fisgiris);
                BufferedReader brgiris = new BufferedReader(isrgiris);
                bolumdoru[i] = brgiris.read();
                if (bolumdoru[i] == 1) {
                    yildizsayisi = yildizsayisi + 1;
                }
                fisgiris.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode and lets the layout extend
     * under them; a swipe from the edge shows the bars briefly.
     */
    public void hidenavigationbar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are applied again each time the window regains focus, so the bars are hidden
        // again after another window or dialog has had focus.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the buttons that their click handlers disabled before launching another
        // screen.
        bolum1.setEnabled(true);
        bolum2.setEnabled(true);
        bolum3.setEnabled(true);
        bolum4.setEnabled(true);
        bolum5.setEnabled(true);
        bolum6.setEnabled(true);
        bolum7.setEnabled(true);
        bolum8.setEnabled(true);
        bolum9.setEnabled(true);
        bolum10.setEnabled(true);
        sag.setEnabled(true);
        // onResume also runs right after onCreate, so on first display the files are read twice;
        // this reset keeps the total from doubling. Returning from a level rereads the files, so
        // newly earned stars appear.
        yildizsayisi = 0;
        kilitvedogrular();
        butonbas();
    }
}
