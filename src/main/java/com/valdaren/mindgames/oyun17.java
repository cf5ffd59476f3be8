/*
 * Runs one puzzle screen whose answer is typed on a ten-digit keypad into a two-character display
 * and checked against "15". onCreate reads saved flags from app-private files, binds the views,
 * gives the keys their pressed and unpressed backgrounds, and wires the listeners. It then sets up
 * the shared dialog helper, a banner ad and a rewarded ad. The digit and delete listeners edit the
 * display text and share the sayigirildimi flag, while the confirm button either opens the
 * helper's dialog or briefly flashes a wrong-answer message. The hint button re-reads the saved
 * flags before passing them to the rewarded-ad helper, and the window is put back into immersive
 * full screen whenever it regains focus.
 */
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
 * Activity for puzzle 17. The listeners read fields such as titreacik when a key is tapped, not
 * when they are registered, so later changes to those fields take effect on the next tap.
 */
public class oyun17 extends AppCompatActivity {
    TextView bsayigir;
    ImageButton bdel;
    Button bok;
    Button digit0Button;
    Button digit1Button;
    Button digit2Button;
    Button digit3Button;
    Button digit4Button;
    Button digit5Button;
    Button digit6Button;
    Button digit7Button;
    Button digit8Button;
    Button digit9Button;
    private AdView mAdView;
    /**
     * Stays false until the first digit or delete press. That first press replaces whatever text
     * the layout put in the display; later presses append or trim.
     */
    Boolean sayigirildimi = false;
    ImageView back, info, hint;
    /**
     * Built with the no-argument constructor while the activity is being constructed. It therefore
     * posts to the main thread's looper, which the delayed display reset needs because it touches
     * views.
     */
    Handler handler = new Handler();
    Drawable btn, btnbas;
    /**
     * Vibration runs only when titreacik equals 1; it starts at 1 and is overwritten by loadthings
     * whenever its file can be read. admin and cevapok hold raw character codes from their files
     * and are passed unchanged to the hint dialog.
     */
    int titreacik = 1, admin = 0, cevapok = 0;
    CommonProperties commonProperties;
    adClass rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun17);
        // Must run before setclicks so the vibration flag is loaded before any tap can happen.
        loadthings();
        // Binds the views before setclicks attaches listeners and before CommonProperties receives
        // hint. Reversing either order would hand null views onward.
        tanimla();
        // The argument 2 caps the display at two characters, which is enough for the answer "15".
        setclicks(2);
        // Created after tanimla so that the hint view it receives is already bound; it also drives
        // the success, info and hint dialogs used below.
        commonProperties = new CommonProperties(oyun17.this, oyun17.this, 17, hint);
        mAdView = findViewById(R.id.adView17);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        rewardedAd = new adClass(oyun17.this, 17, R.layout.cevap17, R.id.cevap17tm);
        // Loading starts here at creation, well before the hint button can call showhintdialog2.
        rewardedAd.createAndLoadRewardedAd();
    }

    private void tanimla() {
        bsayigir = findViewById(R.id.psayigir);
        bdel = findViewById(R.id.pdel);
        bok = findViewById(R.id.pok);
        digit1Button = findViewById(R.id.p1);
        digit2Button = findViewById(R.id.p2);
        digit3Button = findViewById(R.id.p3);
        digit4Button = findViewById(R.id.p4);
        digit5Button = findViewById(R.id.p5);
        digit6Button = findViewById(R.id.p6);
        digit7Button = findViewById(R.id.p7);
        digit8Button = findViewById(R.id.p8);
        digit9Button = findViewById(R.id.p9);
        // The zero key is bound from the id p10.
        digit0Button = findViewById(R.id.p10);
        back = findViewById(R.id.back17);
        info = findViewById(R.id.info17);
        hint = findViewById(R.id.hint17);
        // Called only after every button is bound, since it sets the background on each of them.
        butonbas();
    }

    /**
     * Wires every listener. kachaneli is the maximum display length, and each digit listener
     * captures it. Each digit listener does the same steps: an optional 12 ms vibration, then a
     * replace-or-append with a length check. Example with kachaneli 2: tapping 1, 5, 7 gives "1",
     * then "15", and the 7 is dropped because length 2 is not below 2.
     */
    private void setclicks(int kachaneli) {
        digit1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) oyun17.this.getSystemService(Context.VIBRATOR_SERVICE);
                    // getSystemService can return null when no vibrator service exists, so the
                    // pulse is skipped in that case.
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                // The first press overwrites the display instead of appending to its initial text.
                if (!sayigirildimi) {
                    bsayigir.setText("1");
                    sayigirildimi = true;
                } else {
                    // Appends only while the text is below the limit; any extra digits are
                    // silently ignored.
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "1");
                    }
                }
            }
        });

        digit2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) oyun17.this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("2");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "2");
                    }
                }
            }

        });

        digit3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) oyun17.this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("3");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "3");
                    }
                }
            }

        });

        digit4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) oyun17.this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("4");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "4");
                    }
                }
            }

        });

        digit5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) oyun17.this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("5");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "5");
                    }
                }
            }

        });

        digit6Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) oyun17.this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("6");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "6");
                    }
                }
            }

        });

        digit7Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) oyun17.this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("7");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "7");
                    }
                }
            }

        });

        digit8Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) oyun17.this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("8");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "8");
                    }
                }
            }

        });

        digit9Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) oyun17.this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("9");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "9");
                    }
                }
            }

        });

        digit0Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) oyun17.this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("0");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "0");
                    }
                }
            }

        });

        bdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same 12 ms key pulse as the digit keys, gated by the same flag.
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) oyun17.this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                // Before any digit, delete just clears the display and marks input as started.
                // After that it removes the last character, and on an empty display it does
                // nothing, so substring is never called with a negative end.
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
            public void onClick(View v) {
                // Compares the display's text with "15". On a match it opens the helper's dialog
                // and leaves the display unchanged.
                if (bsayigir.getText().equals("15")) {
                    commonProperties.showDialog();
                } else {
                    // Wrong answer: the display shows the wrong-answer string in red, with a 50 ms
                    // vibration that is longer than the 12 ms key pulse.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255, 189, 11, 11));
                    if (titreacik == 1) {
                        Vibrator v1 = (Vibrator) oyun17.this.getSystemService(Context.VIBRATOR_SERVICE);
                        if (v1 != null) {
                            v1.vibrate(50);
                        }
                    }
                    // After 200 ms the display is cleared and recoloured. sayigirildimi stays
                    // true, so the next digits append to the empty text: tapping 1 then 5 gives
                    // "15" again.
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
                // Passing 0 and 0 turns off the exit animation for this finish.
                overridePendingTransition(0, 0);

            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the info2 layout through the shared helper; this screen keeps no state for
                // it.
                commonProperties.showinfodialog(R.layout.info2, R.id.info2tm);
            }
        });

        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the flags first so the hint dialog sees any values written to the files
                // since onCreate.
                loadthings();
                // Receives the raw admin and cevapok codes read from the files just above.
                rewardedAd.showhintdialog2(admin, cevapok);
                commonProperties.hintbasla();
            }
        });
    }

    /**
     * Gives the ten digit keys, delete and confirm one StateListDrawable each, all built from the
     * same two drawables. The pressed state is added first because a StateListDrawable uses the
     * first entry whose states match. The empty state set matches every state, so putting it first
     * would hide the pressed look.
     */
    private void butonbas() {
        btn = getResources().getDrawable(R.drawable.btnbos);
        btnbas = getResources().getDrawable(R.drawable.btnbosbas);
        StateListDrawable stateListDrawable1 = new StateListDrawable();
        stateListDrawable1.addState(new int[]{android.R.attr.state_pressed},btnbas);
        stateListDrawable1.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable2 = new StateListDrawable();
        stateListDrawable2.addState(new int[]{android.R.attr.state_pressed},btnbas);
        stateListDrawable2.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable3 = new StateListDrawable();
        stateListDrawable3.addState(new int[]{android.R.attr.state_pressed},btnbas);
        stateListDrawable3.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable4 = new StateListDrawable();
        stateListDrawable4.addState(new int[]{android.R.attr.state_pressed},btnbas);
        stateListDrawable4.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable5 = new StateListDrawable();
        stateListDrawable5.addState(new int[]{android.R.attr.state_pressed},btnbas);
        stateListDrawable5.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable6 = new StateListDrawable();
        stateListDrawable6.addState(new int[]{android.R.attr.state_pressed},btnbas);
        stateListDrawable6.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable7 = new StateListDrawable();
        stateListDrawable7.addState(new int[]{android.R.attr.state_pressed},btnbas);
        stateListDrawable7.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable8 = new StateListDrawable();
        stateListDrawable8.addState(new int[]{android.R.attr.state_pressed},btnbas);
        stateListDrawable8.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable9 = new StateListDrawable();
        stateListDrawable9.addState(new int[]{android.R.attr.state_pressed},btnbas);
        stateListDrawable9.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable10 = new StateListDrawable();
        stateListDrawable10.addState(new int[]{android.R.attr.state_pressed},btnbas);
        stateListDrawable10.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable11 = new StateListDrawable();
        stateListDrawable11.addState(new int[]{android.R.attr.state_pressed},btnbas);
        stateListDrawable11.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable12 = new StateListDrawable();
        stateListDrawable12.addState(new int[]{android.R.attr.state_pressed},btnbas);
        stateListDrawable12.addState(new int[]{}, btn);

        digit1Button.setBackground(stateListDrawable1);
        digit2Button.setBackground(stateListDrawable2);
        digit3Button.setBackground(stateListDrawable3);
        digit4Button.setBackground(stateListDrawable4);
        digit5Button.setBackground(stateListDrawable5);
        digit6Button.setBackground(stateListDrawable6);
        digit7Button.setBackground(stateListDrawable7);
        digit8Button.setBackground(stateListDrawable8);
        digit9Button.setBackground(stateListDrawable9);
        digit0Button.setBackground(stateListDrawable10);
        // Lists 11 and 12 hold identical entries, so which of them goes to confirm and which to
        // delete makes no visible difference.
        bok.setBackground(stateListDrawable12);
        bdel.setBackground(stateListDrawable11);
    }

    /**
     * Reads three one-character flags from app-private files. BufferedReader.read returns the
     * first character's code, not a parsed number: a file holding the character '1' yields 49, and
     * an empty file yields -1. If opening or reading fails, for example when the file is absent,
     * the exception is printed and the field keeps its previous value, so titreacik stays 1.
     */
    private void loadthings() {
        try {
            FileInputStream f = openFileInput("admin");
            InputStreamReader ir = new InputStreamReader(f);
            BufferedReader br = new BufferedReader(ir);
            admin = br.read();
            f.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The answer-state file for this puzzle; its code ends up in cevapok for the hint
            // dialog.
            FileInputStream f = openFileInput("cevap17ok");
            InputStreamReader ir = new InputStreamReader(f);
            BufferedReader br = new BufferedReader(ir);
            cevapok = br.read();
            f.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream f = openFileInput("titreacikmi");
            InputStreamReader ir = new InputStreamReader(f);
            BufferedReader br = new BufferedReader(ir);
            // Vibration runs only when this code equals 1, so the file must hold the character
            // with code 1 for key pulses to stay on.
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
            // The LAYOUT flags let the content extend under the hidden bars, and IMMERSIVE_STICKY
            // lets a swipe reveal the bars only briefly without clearing these flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);

        }

    }
}
