/*
 * Runs one puzzle screen that asks for (a + 8) x (b + 3), where a and b are the last digits of two
 * products shown in colored text, and takes the answer on a custom digit keypad. onCreate reads
 * stored flags from private files, binds the views, styles the keys and attaches listeners, then
 * builds the localized puzzle text, the dialog helper, a banner ad and a rewarded-ad helper. Digit
 * and delete keys edit a display capped at three characters. The OK key compares the display with
 * "64" and either opens the helper's dialog or flashes an error and empties the field. The hint
 * key rereads the stored flags and passes them to the rewarded-ad helper.
 */
package com.valdaren.mindgames;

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

/**
 * State lives in fields shared by all listeners; the click handlers read titreacik, sayigirildimi
 * and the helper fields when a click happens, not when the listener is attached.
 */
public class oyun7 extends AppCompatActivity {

    Button numberButton0, numberButton1, numberButton2, numberButton3, numberButton4;
    Button numberButton5, numberButton6, numberButton7, numberButton8, numberButton9;
    Button bok;
    ImageButton  bdel;
    TextView bsayigir;
    /**
     * False until the first keypad or delete press; that first press replaces the display's
     * initial text instead of appending to it, and later presses add or remove single characters.
     */
    Boolean sayigirildimi = false;
    Drawable btn, btnbas;
    ImageView back, hint, info;
    TextView textView, textView2, textView3;
    /**
     * Created while the activity is constructed on the main thread, so the delayed reset after a
     * wrong answer runs on the UI thread, where changing views is allowed.
     */
    Handler handler = new Handler();
    /**
     * Vibration runs only when this equals 1. It starts at 1 so feedback stays on if the settings
     * file cannot be opened; otherwise loadthings overwrites it with the code of the file's first
     * character, or -1 if the file is empty.
     */
    int titreacik = 1;
    /**
     * These four hold raw values from loadthings in the same way: the first character's code, -1
     * for an empty file, or the previous value (0 at start) if the file cannot be opened. They are
     * passed unchanged to showhintdialog.
     */
    int admin = 0;
    int ipucu1ok = 0;
    int ipucu2ok = 0;
    int cevapok = 0;
    CommonProperties commonProperties;
    adClass rewardedAd;

    private AdView mAdView;

    /**
     * Order matters here: loadthings runs first so titreacik is set before any click, tanimla must
     * find the views before setClicks attaches listeners to them, and hint must be found before
     * CommonProperties receives it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun7);
        loadthings();
        tanimla();
        setClicks();

        if (LocaleHelper.getLanguage(this).equals("tr")) {

            // The span 57–58 covers the "b": the product line is 32 characters, the newline sits
            // at index 32, and " sayısının son basamağı " fills 33–56. Changing any wording means
            // recounting these offsets.
            SpannableString spannableString = new SpannableString("1 x 3 x 5 x 7 x 9 x 11 x 13 x 15\n sayısının son basamağı b rakamıdır.");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.argb(255,0,188,212));
            spannableString.setSpan(foregroundColorSpan, 57, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);

            // This product line is 33 characters, one longer than the other, so the variable moves
            // to index 58; the span 58–60 takes the "a" and the space after it.
            SpannableString spannableString1 = new SpannableString("1 x 2 x 3 x 4 x 5 x 6 x 7 x 8 x 9\n sayısının son basamağı a rakamıdır.");
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.argb(255,0,188,212));
            spannableString1.setSpan(foregroundColorSpan1, 58, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(spannableString1);

        } else {

            // In English the variable opens each string, so the span is simply 0–1 in both.
            SpannableString spannableString = new SpannableString("b is the last digit of number\n1 x 3 x 5 x 7 x 9 x 11 x 13 x 15");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.argb(255,0,188,212));
            spannableString.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);

            SpannableString spannableString1 = new SpannableString("a is the last digit of number\n1 x 2 x 3 x 4 x 5 x 6 x 7 x 8 x 9");
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.argb(255,0,188,212));
            spannableString1.setSpan(foregroundColorSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(spannableString1);

        }

        // Offsets 1, 11 and 20 pick out a, b and the question mark. Each range needs its own span
        // object, because calling setSpan again with an already attached span moves it instead of
        // adding a second one.
        SpannableString spannableString2 = new SpannableString("(a + 8) x (b + 3) = ?");
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.argb(255,0,188,212));
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.argb(255,0,188,212));
        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(Color.argb(255,0,188,212));
        spannableString2.setSpan(foregroundColorSpan2, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(foregroundColorSpan3, 11, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(foregroundColorSpan4, 20, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView3.setText(spannableString2);


        // Built after tanimla so hint is already found; the puzzle number 7 and the hint view go
        // to the helper that the OK, info and hint handlers call.
        commonProperties = new CommonProperties(oyun7.this, oyun7.this, 7, hint);
        mAdView = findViewById(R.id.adView7);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The three layout and view id pairs follow the order ipucu7a, ipucu7b, cevap7, the same
        // order as the ipucu1ok, ipucu2ok and cevapok flags later given to showhintdialog.
        rewardedAd = new adClass(oyun7.this, 7, R.layout.ipucu7a, R.id.ipucu7atm,
                R.layout.ipucu7b, R.id.ipucu7btm, R.layout.cevap7, R.id.cevap7tm);
        rewardedAd.createAndLoadRewardedAd();
    }

    /**
     * Looks up every view that the listeners and butonbas use; the 0 key is bound to the id g10.
     * butonbas runs last because it needs the buttons already found.
     */
    private void tanimla() {
        bsayigir = findViewById(R.id.gsayigir);
        bdel = findViewById(R.id.gdel);
        bok = findViewById(R.id.gok);
        numberButton1 = findViewById(R.id.g1);
        numberButton2 = findViewById(R.id.g2);
        numberButton3 = findViewById(R.id.g3);
        numberButton4 = findViewById(R.id.g4);
        numberButton5 = findViewById(R.id.g5);
        numberButton6 = findViewById(R.id.g6);
        numberButton7 = findViewById(R.id.g7);
        numberButton8 = findViewById(R.id.g8);
        numberButton9 = findViewById(R.id.g9);
        numberButton0 = findViewById(R.id.g10);
        back = findViewById(R.id.back7);
        info = findViewById(R.id.info7);
        hint = findViewById(R.id.hint7);
        textView = findViewById(R.id.textView6);
        textView2 = findViewById(R.id.textView8);
        textView3 = findViewById(R.id.textView10);
        butonbas();
    }

    private void setClicks() {

        numberButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each key tap vibrates for 12 ms only when titreacik is exactly 1; the null check
                // covers a device that returns no vibrator service.
                if(titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                // The first press replaces whatever the display holds; later presses append only
                // while fewer than three characters are shown, so pressing 1, 2, 3, 4 gives "123"
                // and the fourth press is ignored.
                if (!sayigirildimi) {
                    bsayigir.setText("1");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < 3) {
                        bsayigir.setText(bsayigir.getText() + "1");
                    }
                }

            }
        });

        // This key and the following digit keys repeat the key 1 logic, each with its own digit,
        // so a change to the input rules has to be made in all ten.
        numberButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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

        numberButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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

        numberButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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

        numberButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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

        numberButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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

        numberButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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

        numberButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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

        numberButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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

        numberButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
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
            public void onClick(View v) {

                if(titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                // Before any entry, delete only empties the display and marks it as entered.
                // Afterwards it drops the last character, and the length check keeps substring
                // from getting an end index of -1 when the display is already empty.
                if (!sayigirildimi) {
                    bsayigir.setText("");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length()>0) {
                    bsayigir.setText(bsayigir.getText().toString().substring(0, bsayigir.getText().length() - 1));
                }
            }
        });

        bok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expected answer follows from the puzzle text: 9! = 362880 ends in 0, so a =
                // 0; 1·3·5·7·9·11·13·15 = 2027025 ends in 5, so b = 5; (0 + 8) × (5 + 3) = 64.
                if (bsayigir.getText().equals("64")) {
                    commonProperties.showDialog();
                } else {
                    // A wrong entry shows the wrong string in red and vibrates for 50 ms, longer
                    // than the 12 ms key tap. After 200 ms it empties the display and restores the
                    // cyan text color. sayigirildimi stays true, so the next digit is added to the
                    // emptied field.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255,189,11,11));
                    if(titreacik == 1) {
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        if(vibrator!=null) {
                            vibrator.vibrate(50);
                        }
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bsayigir.setText("");
                            bsayigir.setTextColor(Color.argb(255,0,188,212));
                        }
                    }, 200);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Passing 0 for both animations closes the activity with no transition.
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
                // Rereads the flag files first, so the helper receives any values written since
                // onCreate rather than the ones loaded at start; hintbasla is called after
                // showhintdialog.
                loadthings();
                rewardedAd.showhintdialog(admin, ipucu1ok,ipucu2ok,cevapok);
                commonProperties.hintbasla();
            }
        });

    }

    /**
     * Gives each of the twelve keypad views its own StateListDrawable, because a drawable holds
     * the state of only one view at a time; all twelve share the same two images, btn and btnbas.
     */
    private void butonbas() {
        btn = getResources().getDrawable(R.drawable.btnbos);
        btnbas = getResources().getDrawable(R.drawable.btnbosbas);

        StateListDrawable stateListDrawable1 = new StateListDrawable();
        // The pressed entry must come before the empty state set, because a StateListDrawable uses
        // the first entry that matches, and an empty set matches every state.
        stateListDrawable1.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable1.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable2 = new StateListDrawable();
        stateListDrawable2.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable2.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable3 = new StateListDrawable();
        stateListDrawable3.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable3.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable4 = new StateListDrawable();
        stateListDrawable4.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable4.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable5 = new StateListDrawable();
        stateListDrawable5.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable5.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable6 = new StateListDrawable();
        stateListDrawable6.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable6.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable7 = new StateListDrawable();
        stateListDrawable7.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable7.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable8 = new StateListDrawable();
        stateListDrawable8.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable8.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable9 = new StateListDrawable();
        stateListDrawable9.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable9.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable10 = new StateListDrawable();
        stateListDrawable10.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable10.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable11 = new StateListDrawable();
        stateListDrawable11.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable11.addState(new int[]{}, btn);
        StateListDrawable stateListDrawable12 = new StateListDrawable();
        stateListDrawable12.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable12.addState(new int[]{}, btn);


        numberButton1.setBackground(stateListDrawable1);
        numberButton2.setBackground(stateListDrawable2);
        numberButton3.setBackground(stateListDrawable3);
        numberButton4.setBackground(stateListDrawable4);
        numberButton5.setBackground(stateListDrawable5);
        numberButton6.setBackground(stateListDrawable6);
        numberButton7.setBackground(stateListDrawable7);
        numberButton8.setBackground(stateListDrawable8);
        numberButton9.setBackground(stateListDrawable9);
        numberButton0.setBackground(stateListDrawable10);
        bdel.setBackground(stateListDrawable11);
        bok.setBackground(stateListDrawable12);


    }


    /**
     * Reads one character from each of five private app files into the matching field. read
     * returns that character's code, or -1 when the file is empty, so a file holding a character
     * with code 1 yields 1. Each file has its own try block, so a file that cannot be opened
     * leaves only its own field unchanged while the others still load; the exception is only
     * printed.
     */
    private void loadthings() {

        try {
            FileInputStream fps = openFileInput("admin");
            InputStreamReader inputStreamReader = new InputStreamReader(fps);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            admin = bufferedReader.read();
            fps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fps = openFileInput("ipucu7aok");
            InputStreamReader inputStreamReader = new InputStreamReader(fps);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            ipucu1ok = bufferedReader.read();
            fps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fps = openFileInput("ipucu7bok");
            InputStreamReader inputStreamReader = new InputStreamReader(fps);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            ipucu2ok = bufferedReader.read();
            fps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fps = openFileInput("cevap7ok");
            InputStreamReader inputStreamReader = new InputStreamReader(fps);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            cevapok = bufferedReader.read();
            fps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fps = openFileInput("titreacikmi");
            InputStreamReader inputStreamReader = new InputStreamReader(fps);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            titreacik = bufferedReader.read();
            fps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are set again each time the window regains focus, for example after a dialog
        // closes, because showing the system bars can clear these visibility flags. With
        // IMMERSIVE_STICKY, a swipe shows the bars only briefly before they hide again.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }
    }

}
