/*
 * Turns a level's views into a working keypad: tanimla looks the views up and styles the keys,
 * then baslat reads the flag files, wires the listeners and creates the CommonProperties and
 * adClass helpers. The listeners share state through fields. bsayigir's text is the entry that OK
 * compares with cevap, sayigirildimi decides whether a press replaces or appends, and admin,
 * cevapok and titreacik hold the flags loaded from files. Because setclicks and butonbas use the
 * views tanimla found, the two calls must come in that order.
 */
package com.valdaren.mindgames;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * A keypad level in the manner of oyun17: the player types at most as many digits as the answer
 * has into the display and checks them with the OK button. oyun1, 12, 13, 14, 16, 19, 20, 23, 29
 * and 30 are such levels: each sets its own layout, hands its views to tanimla and its number and
 * answer to baslat. Vibration, admin and hint state come from small private files.
 */
public abstract class KeypadLevel extends AppCompatActivity {
    /**
     * The display. Its current text is the entry itself, with no separate buffer, so what OK
     * compares with cevap is exactly what is shown.
     */
    TextView bsayigir;
    ImageButton bdel;
    Button bok;
    /**
     * The digit keys in id order: the key at position i types (i + 1) % 10, so the tenth key
     * types 0.
     */
    Button[] digitButtons = new Button[10];
    private AdView mAdView;
    /**
     * Stays false until the first key press, so that press replaces the layout's start text
     * instead of appending to it. It is never reset, so after a wrong answer clears the field,
     * digits append to the empty text.
     */
    Boolean sayigirildimi = false;
    ImageView back, info, hint;
    /**
     * Created when the activity object is built, so it posts to the main thread's queue. It is
     * used only to clear the wrong message 200 ms after it appears.
     */
    Handler handler = new Handler();
    /**
     * These defaults apply when a file is missing: vibration on, admin 0, cevapok 0. loadthings
     * overwrites them with raw character codes, so 1 here means a character with code 1, not the
     * digit '1'.
     */
    int titreacik = 1, admin = 0, cevapok = 0;
    CommonProperties commonProperties;
    /**
     * Package-private; the tests reach through it to replace its rewardedAd field.
     */
    adClass rewardedAd;
    /**
     * The level's number, which names its "cevap" + level + "ok" file, and its answer.
     */
    int level;
    String cevap;

    /**
     * Finds the level's views; a level calls it after setContentView and before baslat, which
     * hands hint to CommonProperties.
     */
    void tanimla(int sayigir, int del, int ok, int[] digitIds, int backId, int infoId, int hintId) {
        bsayigir = findViewById(sayigir);
        bdel = findViewById(del);
        bok = findViewById(ok);
        // Expects exactly ten ids in key order: more would overflow digitButtons, and fewer would
        // leave null slots that butonbas and setclicks dereference.
        for (int i = 0; i < digitIds.length; i++) {
            digitButtons[i] = findViewById(digitIds[i]);
        }
        back = findViewById(backId);
        info = findViewById(infoId);
        hint = findViewById(hintId);
        butonbas();
    }

    /**
     * Loads the stored flags, sets the listeners with an input cap of the answer's length, and
     * starts the hint timer, the banner and the rewarded ad of the answer dialog cevapDialog.
     */
    void baslat(int level, String cevap, int adViewId, int cevapDialog, int cevaptm) {
        // level is set before loadthings because loadthings builds the per-level file name from
        // it; level 19, for example, reads cevap19ok.
        this.level = level;
        this.cevap = cevap;
        loadthings();
        // The cap is the answer's length: "105" allows three digits, and "1" allows only one.
        setclicks(cevap.length());
        commonProperties = new CommonProperties(this, this, level, hint);
        mAdView = findViewById(adViewId);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        rewardedAd = new adClass(this, level, cevapDialog, cevaptm);
        rewardedAd.createAndLoadRewardedAd();
    }

    /**
     * One listener serves all ten digit keys; kachaneli is the maximum length, checked before
     * each append.
     */
    private void setclicks(int kachaneli) {
        // Finds the pressed key by identity against the array. The loop has no break, but each key
        // appears once, so only one index can match.
        View.OnClickListener digitListener = new View.OnClickListener() {
            public void onClick(View v) {
                titret(12);
                String digit = "";
                for (int i = 0; i < digitButtons.length; i++) {
                    if (digitButtons[i] == v) {
                        digit = String.valueOf((i + 1) % 10);
                    }
                }
                // The first press overwrites the starting text; later presses append only while
                // the text is shorter than kachaneli.
                if (!sayigirildimi) {
                    bsayigir.setText(digit);
                    sayigirildimi = true;
                } else if (bsayigir.getText().length() < kachaneli) {
                    bsayigir.setText(bsayigir.getText() + digit);
                }
            }
        };
        for (Button digitButton : digitButtons) {
            digitButton.setOnClickListener(digitListener);
        }

        bdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                titret(12);
                String yazi = bsayigir.getText().toString();
                // Delete before any digit behaves like a first press: it clears the starting text
                // and arms appending.
                if (!sayigirildimi) {
                    bsayigir.setText("");
                    sayigirildimi = true;
                } else if (yazi.length() > 0) {
                    bsayigir.setText(yazi.substring(0, yazi.length() - 1));
                }
            }
        });

        bok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Compares the full text exactly, so for level 19 only "105" wins; "15" fails, and
                // "0105" cannot be typed under the three-digit cap.
                if (bsayigir.getText().toString().equals(cevap)) {
                    commonProperties.showDialog();
                } else {
                    // Shows the wrong message in red, then restores an empty cyan field 200 ms
                    // later.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255, 189, 11, 11));
                    titret(50);
                    // The reset is posted rather than run now, so the red message stays visible
                    // for 200 ms before the field empties.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bsayigir.setText("");
                            bsayigir.setTextColor(Color.argb(255, 0, 188, 212));
                        }
                    }, 200);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                // Passing 0, 0 removes the exit animation, so leaving the screen is instant.
                overridePendingTransition(0, 0);
            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonProperties.showinfodialog(R.layout.info2, R.id.info2tm);
            }
        });

        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the files before every hint, because admin and cevapok may have been
                // written since onCreate, for example after a rewarded ad.
                loadthings();
                // admin and cevapok are passed as the raw codes read from the files: 1 for a
                // stored byte 1, -1 for an empty file.
                rewardedAd.showhintdialog2(admin, cevapok);
                commonProperties.hintbasla();
            }
        });
    }

    /**
     * Vibrates for ms milliseconds, only when titreacik is exactly 1: 12 ms for a key, 50 ms for
     * a wrong answer.
     */
    private void titret(long ms) {
        // Because loadthings stores character codes, a file holding the digit '1' reads as 49 and
        // turns vibration off. Only a byte of value 1, or a missing file, keeps it on.
        if (titreacik == 1) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(ms);
            }
        }
    }

    /**
     * Gives every keypad button its own pressed and normal background. Each button gets its own
     * StateListDrawable (and its own copies of btnbos and btnbosbas), because one drawable
     * keeps one state, so a shared one would show one key's press on the others.
     */
    private void butonbas() {
        for (Button digitButton : digitButtons) {
            digitButton.setBackground(tusZemini());
        }
        bdel.setBackground(tusZemini());
        bok.setBackground(tusZemini());
    }

    private StateListDrawable tusZemini() {
        Drawable btn = getResources().getDrawable(R.drawable.btnbos);
        Drawable btnbas = getResources().getDrawable(R.drawable.btnbosbas);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The first matching state set wins and the empty set matches everything, so it must
        // stay last, or the pressed image would never show.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable.addState(new int[]{}, btn);
        return stateListDrawable;
    }

    /**
     * Each file holds one character: read() returns that character's code, or -1 when the file is
     * empty. A missing or unreadable file throws, and the catch leaves the field at its previous
     * value.
     */
    private void loadthings() {
        try {
            FileInputStream f = openFileInput("admin");
            BufferedReader br = new BufferedReader(new InputStreamReader(f));
            // Only the first character is read; anything after it in the file is ignored.
            admin = br.read();
            f.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream f = openFileInput("cevap" + level + "ok");
            BufferedReader br = new BufferedReader(new InputStreamReader(f));
            // When the file is missing, cevapok keeps whatever the previous call left, which is 0
            // on the first call.
            cevapok = br.read();
            f.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream f = openFileInput("titreacikmi");
            BufferedReader br = new BufferedReader(new InputStreamReader(f));
            titreacik = br.read();
            f.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // IMMERSIVE_STICKY lets an edge swipe reveal the bars briefly without clearing these
            // flags. The LAYOUT_ flags size the layout as if the bars were hidden, so it does not
            // jump when they show.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
