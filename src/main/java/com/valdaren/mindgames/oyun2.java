/*
 * A number-sequence puzzle screen. It shows "18 , 22 ,  ?  , 23 , 20 , 24 , 19" with the unknown
 * highlighted, lets the player type up to three digits on an on-screen keypad, and compares the
 * entry with "21" when OK is pressed. onCreate reads stored values from private files through
 * loadthings, binds views in tanimla (which styles the buttons via butonbas), and then installs
 * the listeners in setClicks. The listeners share state: titreacik gates vibration, sayigirildimi
 * marks whether typing has begun, and the hint counters plus admin are read from files again
 * before each hint dialog. A banner ad loads on creation, and an adClass helper built with this
 * level's hint and answer layouts shows the hints.
 */
package com.valdaren.mindgames;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

public class oyun2 extends AppCompatActivity {
    private AdView mAdView;
    CommonProperties commonProperties;
    adClass rewardedAd;
    ImageView back, info, hint;
    /**
     * Stays false until the first keypad or delete press, so the first digit replaces whatever
     * text the layout put in bsayigir instead of being appended to it.
     */
    Boolean sayigirildimi = false;
    TextView bsayigir;
    ImageButton bdel;
    Button bok, b1, b2, b3, b4, b5, b6, b7, b8, b9, b10;
    /**
     * One pair of drawables is reused as the pressed and default layers of every keypad
     * StateListDrawable built in butonbas.
     */
    Drawable btn, btnbas;
    /**
     * Created while the activity is being constructed on the main thread, so the delayed reset
     * posted after a wrong answer runs on the UI thread and may touch bsayigir directly.
     */
    Handler handler = new Handler();
    TextView textView, textView2;

    //setting parametres and hintbos file back-read
    int titreacik = 1,  admin = 0;
    /**
     * Each of these, like titreacik and admin, holds the single character code returned by
     * BufferedReader.read() on its file. A file that exists but is empty gives -1, and a missing
     * or unreadable file leaves the previous value, which starts at 0 here and at 1 for titreacik.
     */
    int ipucu1ok = 0, ipucu2ok = 0, cevapok = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before tanimla calls findViewById, otherwise every view
        // field would be null and setClicks would throw.
        setContentView(R.layout.activity_oyun2);

        //Loading hintbos , setting, admin from file
        loadthings();

        tanimla();

        //onclick handling--
        setClicks();

        //Question label
        if (LocaleHelper.getLanguage(oyun2.this).equals("tr")) {
            SpannableString ss2 = new SpannableString("? yerine hangi sayı gelmelidir?");
            // Indices 0 to 2 (end exclusive) cover the leading "? " of the Turkish prompt.
            ss2.setSpan(new ForegroundColorSpan(Color.argb(255, 0, 188, 212)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(ss2);
        } else {
            SpannableString ss2 = new SpannableString("What number comes for \"?\" ?");
            // Index 23 is the question mark inside the quotes: "What number comes for " fills
            // indices 0 to 21 and the opening quote is at 22, so only that "?" is colored.
            ss2.setSpan(new ForegroundColorSpan(Color.argb(255, 0, 188, 212)), 23, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(ss2);
        }

        SpannableString ss1 = new SpannableString("18 , 22 ,  ?  , 23 , 20 , 24 , 19");
        // Indices 10 and 11 are the space before the question mark and the question mark itself.
        // Adding or removing spaces before it shifts the highlight.
        ss1.setSpan(new ForegroundColorSpan(Color.argb(255, 0, 188, 212)), 10, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss1);

        //showing ad and load-----
        commonProperties = new CommonProperties(this, oyun2.this, 2, hint);
        mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //hint ad load
        rewardedAd = new adClass(this, 2, R.layout.ipucu2a, R.id.ipucu2atm, R.layout.ipucu2b, R.id.ipucu2btm, R.layout.cevap2, R.id.cevap2tm);
        rewardedAd.createAndLoadRewardedAd();


    }


    /**
     * Binds every view field this activity uses. It has to run before setClicks and before
     * butonbas, because both dereference these fields.
     */
    private void tanimla() {

        //game define--------
        bsayigir = findViewById(R.id.bsayigir);
        bdel = findViewById(R.id.bdel);
        bok = findViewById(R.id.bok);


        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);
        b3 = findViewById(R.id.b3);
        b4 = findViewById(R.id.b4);
        b5 = findViewById(R.id.b5);
        b6 = findViewById(R.id.b6);
        b7 = findViewById(R.id.b7);
        b8 = findViewById(R.id.b8);
        b9 = findViewById(R.id.b9);
        b10 = findViewById(R.id.b10);


        back = findViewById(R.id.back2);
        info = findViewById(R.id.info2);
        hint = findViewById(R.id.hint2);
        textView = findViewById(R.id.textView3);
        textView2 = findViewById(R.id.textView5);


        //game button backgrounds--------------------
        butonbas();


    }


    /**
     * All ten digit listeners follow the same rule and differ only in the character they add, with
     * b10 entering "0". The delete, OK, back, info and hint buttons each have their own behaviour.
     */
    private void setClicks() {


        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Vibration happens only when the stored character code equals exactly 1. The
                // default of 1 enables it when the file is missing, and an empty file (-1)
                // disables it.
                if (titreacik == 1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                // The first press overwrites the label's initial text. Later presses append. For
                // example, "2" then "1" gives "21".
                if (!sayigirildimi) {
                    bsayigir.setText("1");
                    sayigirildimi = true;
                } else {
                    // Caps the entry at three characters: after "215" a fourth digit is ignored,
                    // which keeps the label short.
                    if (bsayigir.getText().length() < 3) {
                        bsayigir.setText(bsayigir.getText() + "1");
                    }
                }

            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("2");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < 3) {
                        bsayigir.setText(bsayigir.getText() + "2");
                    }
                }

            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("3");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < 3) {
                        bsayigir.setText(bsayigir.getText() + "3");
                    }
                }

            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("4");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < 3) {
                        bsayigir.setText(bsayigir.getText() + "4");
                    }
                }

            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("5");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < 3) {
                        bsayigir.setText(bsayigir.getText() + "5");
                    }
                }

            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("6");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < 3) {
                        bsayigir.setText(bsayigir.getText() + "6");
                    }
                }

            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("7");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < 3) {
                        bsayigir.setText(bsayigir.getText() + "7");
                    }
                }

            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("8");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < 3) {
                        bsayigir.setText(bsayigir.getText() + "8");
                    }
                }

            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("9");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < 3) {
                        bsayigir.setText(bsayigir.getText() + "9");
                    }
                }

            }
        });
        b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("0");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < 3) {
                        bsayigir.setText(bsayigir.getText() + "0");
                    }
                }

            }
        });
        bdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                // If nothing has been typed yet, delete just clears the initial text and starts
                // entry. Otherwise it drops the last character, for example "215" becomes "21",
                // and it does nothing when the text is already empty.
                if (!sayigirildimi) {
                    bsayigir.setText("");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() > 0) {
                        bsayigir.setText(bsayigir.getText().toString().substring(0, bsayigir.getText().length() - 1));
                    }
                }

            }
        });
        bok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the displayed text with the answer 21. A match hands off to the shared
                // success dialog, and nothing here clears the entry.
                if (bsayigir.getText().equals("21")) {

                    commonProperties.showDialog();
                } else {
                    // On a mismatch, "wrong" is shown in red with a longer 50 ms vibration. After
                    // 200 ms the handler clears the text and restores the cyan entry color.
                    // sayigirildimi stays true, so the next digits append to the emptied label.
                    bsayigir.setText(getResources().getString(R.string.wrong));

                    bsayigir.setTextColor(Color.argb(255, 189, 11, 11));
                    if (titreacik == 1) {
                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (v != null) {
                            v.vibrate(50);
                        }
                    }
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
            @Override
            public void onClick(View view) {
                finish();
                // Called right after finish() with zero animation resources, so the screen closes
                // without a transition animation.
                overridePendingTransition(0, 0);
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the level-2 info layout through the shared helper, with the text view id
                // inside that layout.
                commonProperties.showinfodialog(R.layout.info2, R.id.info2tm);
            }
        });
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the files again so that admin and the three hint counters passed to the
                // dialog include any changes made to them since onCreate.
                loadthings();
                rewardedAd.showhintdialog(admin,ipucu1ok,ipucu2ok,cevapok);
                commonProperties.hintbasla();
            }
        });


    }

    /**
     * Builds a separate StateListDrawable for each of the twelve buttons, because a drawable
     * tracks a single state, and one instance shared by several views would not follow each
     * button's own pressed state.
     */
    private void butonbas() {
        btn = getResources().getDrawable(R.drawable.btnbos);
        btnbas = getResources().getDrawable(R.drawable.btnbosbas);

        final StateListDrawable b1s = new StateListDrawable();
        // The pressed entry is added before the empty state set because StateListDrawable uses the
        // first entry that matches, and an empty set matches every state. In the reverse order the
        // pressed image would never show.
        b1s.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b1s.addState(new int[]{}, btn);

        final StateListDrawable b2s = new StateListDrawable();
        b2s.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b2s.addState(new int[]{}, btn);

        final StateListDrawable b3s = new StateListDrawable();
        b3s.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b3s.addState(new int[]{}, btn);

        final StateListDrawable b4s = new StateListDrawable();
        b4s.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b4s.addState(new int[]{}, btn);

        final StateListDrawable b5s = new StateListDrawable();
        b5s.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b5s.addState(new int[]{}, btn);

        final StateListDrawable b6s = new StateListDrawable();
        b6s.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b6s.addState(new int[]{}, btn);

        final StateListDrawable b7s = new StateListDrawable();
        b7s.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b7s.addState(new int[]{}, btn);

        final StateListDrawable b8s = new StateListDrawable();
        b8s.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b8s.addState(new int[]{}, btn);

        final StateListDrawable b9s = new StateListDrawable();
        b9s.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b9s.addState(new int[]{}, btn);

        final StateListDrawable b10s = new StateListDrawable();
        b10s.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b10s.addState(new int[]{}, btn);

        final StateListDrawable bdels = new StateListDrawable();
        bdels.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bdels.addState(new int[]{}, btn);

        final StateListDrawable boks = new StateListDrawable();
        boks.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        boks.addState(new int[]{}, btn);


        b1.setBackground(b1s);
        b2.setBackground(b2s);
        b3.setBackground(b3s);
        b4.setBackground(b4s);
        b5.setBackground(b5s);
        b6.setBackground(b6s);
        b7.setBackground(b7s);
        b8.setBackground(b8s);
        b9.setBackground(b9s);
        b10.setBackground(b10s);

        bdel.setBackground(bdels);
        bok.setBackground(boks);
    }

    /**
     * Reads five one-character values, each in its own try block, so a missing or unreadable file
     * affects only its own field and the others still load. Each read takes just the first
     * character code, so for example a file whose first byte is 1 yields 1, not the digit
     * character.
     */
    private void loadthings() {
        try {
            FileInputStream fis0 = openFileInput("admin");
            InputStreamReader isr0 = new InputStreamReader(fis0);
            BufferedReader bufferedReader0 = new BufferedReader(isr0);
            admin = bufferedReader0.read();
            // Closing the underlying FileInputStream releases the file handle. If read() throws
            // first, this close is skipped and the exception is only printed.
            fis0.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis7 = openFileInput("ipucu2aok");
            InputStreamReader isr7 = new InputStreamReader(fis7);
            BufferedReader bufferedReader7 = new BufferedReader(isr7);
            ipucu1ok = bufferedReader7.read();
            fis7.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis8 = openFileInput("ipucu2bok");
            InputStreamReader isr8 = new InputStreamReader(fis8);
            BufferedReader bufferedReader8 = new BufferedReader(isr8);
            ipucu2ok = bufferedReader8.read();
            fis8.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis9 = openFileInput("cevap2ok");
            InputStreamReader isr9 = new InputStreamReader(fis9);
            BufferedReader bufferedReader9 = new BufferedReader(isr9);
            cevapok = bufferedReader9.read();
            fis9.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fis10 = openFileInput("titreacikmi");
            InputStreamReader isr10 = new InputStreamReader(fis10);
            BufferedReader bufferedReader10 = new BufferedReader(isr10);
            // This value alone controls whether the keypad, delete and wrong-answer paths vibrate.
            // It is read again on every hint tap, so a stored change takes effect after the next
            // hint press.
            titreacik = bufferedReader10.read();
            fis10.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The fullscreen and hide-navigation flags are applied again each time the window regains
        // focus, for example after one of the hint or info dialogs closes. IMMERSIVE_STICKY lets
        // the system bars reappear briefly on a swipe and then hide again.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    }
}
