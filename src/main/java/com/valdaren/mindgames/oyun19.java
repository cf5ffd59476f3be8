package com.valdaren.mindgames;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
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
 * Screen 19: a keypad puzzle where the question "6 x KAL = OBA" asks for the number KAL, each
 * letter being a digit. The player types at most three digits into sasayigir and checks them with
 * the OK button; the answer is "105". Vibration, admin and hint state come from small private
 * files.
 */
public class oyun19 extends AppCompatActivity {
    TextView bsayigir;
    ImageButton bdel;
    Button bok;
    /**
     * The digit keys sa1..sa10 in id order: the key at position i types (i + 1) % 10, so the
     * tenth key, sa10, types 0.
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
    Handler handler = new Handler();
    /**
     * These defaults apply when a file is missing: vibration on, admin 0, cevapok 0. loadthings
     * overwrites them with raw character codes, so 1 here means a character with code 1, not the
     * digit '1'.
     */
    int titreacik = 1, admin = 0, cevapok = 0;
    CommonProperties commonProperties;
    adClass rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun19);
        loadthings();
        // Must run before setclicks and before CommonProperties is built, which is handed hint.
        tanimla();
        // 3 is the input cap: the answer "105" has three digits.
        setclicks(3);
        commonProperties = new CommonProperties(oyun19.this, oyun19.this, 19, hint);
        mAdView = findViewById(R.id.adView19);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        rewardedAd = new adClass(oyun19.this, 19, R.layout.cevap19, R.id.cevap19tm);
        rewardedAd.createAndLoadRewardedAd();
    }

    private void tanimla() {
        bsayigir = findViewById(R.id.sasayigir);
        bdel = findViewById(R.id.sadel);
        bok = findViewById(R.id.saok);
        int[] digitIds = {R.id.sa1, R.id.sa2, R.id.sa3, R.id.sa4, R.id.sa5, R.id.sa6, R.id.sa7,
                R.id.sa8, R.id.sa9, R.id.sa10};
        for (int i = 0; i < digitIds.length; i++) {
            digitButtons[i] = findViewById(digitIds[i]);
        }
        back = findViewById(R.id.back19);
        info = findViewById(R.id.info19);
        hint = findViewById(R.id.hint19);
        butonbas();
    }

    /**
     * One listener serves all ten digit keys; kachaneli is the maximum length, checked before
     * each append.
     */
    private void setclicks(int kachaneli) {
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
                if (bsayigir.getText().toString().equals("105")) {
                    commonProperties.showDialog();
                } else {
                    // Shows the wrong message in red, then restores an empty cyan field 200 ms
                    // later.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255, 189, 11, 11));
                    titret(50);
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
            admin = br.read();
            f.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream f = openFileInput("cevap19ok");
            BufferedReader br = new BufferedReader(new InputStreamReader(f));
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
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
