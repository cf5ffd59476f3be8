/*
 * Shows one number puzzle screen, where the player types an answer of up to two digits on an
 * on-screen keypad and submits it, and the typed text is checked against "24". onCreate runs
 * loadthings first, which reads the stored vibration and hint flags from private files. It then
 * binds the views, wires the keypad with a two-digit limit, sets the coloured question prompt for
 * the current language, and builds the CommonProperties and adClass helpers for puzzle 24. The
 * sayigirildimi flag and the bsayigir text are shared by all keypad handlers. The hint button
 * rereads the flags before handing them to the rewarded-ad helper.
 */
package com.valdaren.mindgames;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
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

public class oyun24 extends AppCompatActivity {

    TextView bsayigir;
    Button okButton;
    ImageButton bdel;
    Button digitButton1;
    Button digitButton0, digitButton2, digitButton3, digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9;
    TextView textView;
    ImageView back;
    ImageView info;
    ImageView hint;
    Drawable btn;
    Drawable btnbas;

    /**
     * Vibration switch: the keypad vibrates only while this equals 1. It defaults to 1, so
     * vibration stays on if the titreacikmi file cannot be read.
     */
    int titreacik = 1;
    int admin = 0;
    /**
     * The hint and answer flags keep 0 when their files are missing. Otherwise they hold whatever
     * loadthings reads, and are passed unchanged to adClass.showhintdialog.
     */
    int ipucu1ok = 0;
    int ipucu2ok = 0;
    int cevapok = 0;
    /**
     * False until the first keypad or delete press. That first press replaces the answer view's
     * text instead of appending to it; later presses append or trim.
     */
    Boolean sayigirildimi = false;
    /**
     * Created when the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread and may touch views.
     */
    Handler handler = new Handler();
    CommonProperties commonProperties;
    adClass rewardedAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun24);
        // Runs before setclicks so titreacik already holds its stored value when the handlers are
        // wired. The handlers read the field at click time in any case.
        loadthings();
        // Must come before setclicks and before CommonProperties is built, because both use the
        // views that tanimla looks up. Called later, they would see null fields.
        tanimla();
        setclicks(2);
        if (LocaleHelper.getLanguage(oyun24.this).equals("tr")) {
            SpannableString spannableString = new SpannableString("? yerine hangi sayı gelmelidir?");
            // Colours characters 0 to 2 of the Turkish prompt, which are the leading "?" and the
            // space after it. The colour is the same cyan the answer view is reset to after a
            // wrong guess.
            spannableString.setSpan(
                    new ForegroundColorSpan(android.graphics.Color.argb(255, 0, 188, 212)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);


        } else {
            SpannableString spannableString = new SpannableString("What number comes for \"?\" ?");
            // Index 23 in the English prompt is the "?" inside the quotes: "What number comes for
            // " covers indices 0 to 21, and the opening quote is 22. The span 23 to 24 therefore
            // tints just that one character.
            spannableString.setSpan(
                    new ForegroundColorSpan(android.graphics.Color.argb(255, 0, 188, 212)), 23, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);

        }

        // Receives the hint view, so it has to be created after tanimla has assigned hint.
        commonProperties = new CommonProperties(oyun24.this, oyun24.this, 24, hint);

        mAdView = findViewById(R.id.adView24);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The three layout and text-view id pairs are for the first hint, the second hint and the
        // answer dialogs. The ad is loaded here so it can be ready before the hint button is
        // pressed.
        rewardedAd = new adClass(oyun24.this, 24, R.layout.ipucu24a, R.id.ipucu24atm, R.layout.ipucu24b, R.id.ipucu24btm, R.layout.cevap24, R.id.cevap24tm);
        rewardedAd.createAndLoadRewardedAd();


    }

    private void tanimla() {

        bsayigir = findViewById(R.id.ysayigir);
        bdel = findViewById(R.id.ydel);
        okButton = findViewById(R.id.yok);
        digitButton1 = findViewById(R.id.y1);
        digitButton2 = findViewById(R.id.y2);
        digitButton3 = findViewById(R.id.y3);
        digitButton4 = findViewById(R.id.y4);
        digitButton5 = findViewById(R.id.y5);
        digitButton6 = findViewById(R.id.y6);
        digitButton7 = findViewById(R.id.y7);
        digitButton8 = findViewById(R.id.y8);
        digitButton9 = findViewById(R.id.y9);
        // The zero key is bound to the view id y10, not y0.
        digitButton0 = findViewById(R.id.y10);
        back = findViewById(R.id.back24);
        info = findViewById(R.id.info24);
        hint = findViewById(R.id.hint24);
        textView = findViewById(R.id.tv241);

        // Gives each key its pressed and normal backgrounds right after the views are found.
        // butonbas would throw if it ran earlier, because it calls setBackground on these fields.
        butonbas();

    }


    /**
     * kachaneli is the maximum number of characters the keypad may build; onCreate passes 2. All
     * ten digit handlers follow the same pattern and differ only in the digit they add.
     */
    private void setclicks(final int kachaneli) {

        digitButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A short 12 ms tick is given only when titreacik is exactly 1. A null Vibrator
                // service is skipped rather than dereferenced.
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                // Example with kachaneli 2: pressing 2 first replaces the initial text with "2",
                // pressing 4 makes "24", and a third press is ignored because the length 2 is not
                // below 2.
                if (!sayigirildimi) {
                    bsayigir.setText("1");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "1");
                    }
                }
            }
        });

        digitButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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
        digitButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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
        digitButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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
        digitButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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
        digitButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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
        digitButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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
        digitButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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
        digitButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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
        // Zero is treated like any other digit, so a leading zero such as "04" can be typed.
        digitButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                // A delete as the very first press clears the initial text and counts as input, so
                // the next digit appends. Later presses remove the last character, and pressing
                // delete on an empty view does nothing.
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
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's current text is compared with the string "24". On a match, control
                // passes to commonProperties.showDialog and the keypad state is left unchanged.
                if (bsayigir.getText().equals("24")) {
                    commonProperties.showDialog();
                } else {
                    // On a mismatch the view shows the localized "wrong" string in red, and a
                    // longer 50 ms vibration is given when vibration is enabled.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(android.graphics.Color.argb(255, 189, 11, 11));

                    if (titreacik == 1) {
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(50);
                        }
                    }

                    // After 200 ms the view is emptied and set back to the prompt's cyan.
                    // sayigirildimi stays true, so the next digit appends to the empty text, which
                    // gives the same result as replacing it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bsayigir.setText("");
                            bsayigir.setTextColor(android.graphics.Color.argb(255, 0, 188, 212));


                        }
                    }, 200);

                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this screen. The following overridePendingTransition call with 0 and 0
                // turns off the exit animation, so the screen closes at once.
                finish();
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
                // Rereads the flag files just before the hint dialog opens. The values passed in
                // then match the files as they are now, not as they were when onCreate ran.
                loadthings();

                rewardedAd.showhintdialog(admin, ipucu1ok, ipucu2ok, cevapok);
                commonProperties.hintbasla();
            }
        });

    }


    /**
     * Builds a separate StateListDrawable for each of the twelve keys. The two underlying
     * drawables, btn and btnbas, are shared by all of them.
     */
    private void butonbas() {

        btn = getResources().getDrawable(R.drawable.btnbos);
        btnbas = getResources().getDrawable(R.drawable.btnbosbas);


        StateListDrawable states = new StateListDrawable();
        // The pressed entry is added before the empty state set. StateListDrawable takes the first
        // entry that matches, and an empty set matches every state, so putting it first would hide
        // the pressed image.
        states.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states.addState(new int[]{}, btn);

        StateListDrawable states1 = new StateListDrawable();
        states1.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states1.addState(new int[]{}, btn);

        StateListDrawable states2 = new StateListDrawable();
        states2.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states2.addState(new int[]{}, btn);

        StateListDrawable states3 = new StateListDrawable();
        states3.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states3.addState(new int[]{}, btn);

        StateListDrawable states4 = new StateListDrawable();
        states4.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states4.addState(new int[]{}, btn);

        StateListDrawable states5 = new StateListDrawable();
        states5.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states5.addState(new int[]{}, btn);

        StateListDrawable states6 = new StateListDrawable();
        states6.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states6.addState(new int[]{}, btn);

        StateListDrawable states7 = new StateListDrawable();
        states7.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states7.addState(new int[]{}, btn);

        StateListDrawable states8 = new StateListDrawable();
        states8.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states8.addState(new int[]{}, btn);

        StateListDrawable states9 = new StateListDrawable();
        states9.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states9.addState(new int[]{}, btn);

        StateListDrawable states10 = new StateListDrawable();
        states10.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states10.addState(new int[]{}, btn);

        StateListDrawable states11 = new StateListDrawable();
        states11.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states11.addState(new int[]{}, btn);

        // The states objects are offset by one from the key numbers: key 1 gets states, key 2 gets
        // states1, and so on. The zero key gets states9, delete gets states10 and OK gets
        // states11.
        digitButton1.setBackground(states);
        digitButton2.setBackground(states1);
        digitButton3.setBackground(states2);
        digitButton4.setBackground(states3);
        digitButton5.setBackground(states4);
        digitButton6.setBackground(states5);
        digitButton7.setBackground(states6);
        digitButton8.setBackground(states7);
        digitButton9.setBackground(states8);
        digitButton0.setBackground(states9);
        bdel.setBackground(states10);
        okButton.setBackground(states11);


    }

    /**
     * Each file is read in its own try block, so a missing or unreadable file only logs a stack
     * trace and leaves that field as it was. The other files are still read.
     */
    private void loadthings() {
        try {
            FileInputStream fis = openFileInput("admin");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // read() returns the code of the first character as an int, or -1 if the file is
            // empty. The field stores that code rather than a parsed number, so titreacik turns
            // vibration on only when the first character's code is 1.
            admin = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fis = openFileInput("ipucu24aok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            ipucu1ok = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fis = openFileInput("ipucu24bok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            ipucu2ok = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fis = openFileInput("cevap24ok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            cevapok = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fis = openFileInput("titreacikmi");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            titreacik = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The full-screen and hidden-navigation flags are set again each time the window gains focus,
     * for example after a dialog closes. Immersive sticky mode lets a swipe reveal the system bars
     * for a while without clearing these flags.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    // Set to HIDE status bar when application is in focus
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

}
