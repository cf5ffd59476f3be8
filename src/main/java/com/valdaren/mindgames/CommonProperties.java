/*
 * Helper that a level activity creates to get immersive full screen, a repeating hint pulse, an
 * info dialog and the win dialog. The constructor finds the given activity's place in a fixed
 * 30-entry play order, and the win dialog's next button uses that place to start the following
 * level. Winning also writes a marker file named after the number passed in, which MainActivity's
 * reset overwrites. The hint timer and the animation loop share one Handler, so restarting the
 * timer also stops the loop.
 */
package com.valdaren.mindgames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.FileOutputStream;

public class CommonProperties {
    Context levelContext;
    Activity levelActivity;
    /**
     * Index of the current activity in levelClass; stays 0 when the activity's class is not in the
     * table.
     */
    int level = 0;
    /**
     * Used only to name the win marker file and kept apart from level, so the file number need not
     * match the play position.
     */
    int gameNo = 0;
    ImageView hintImage;
    Handler handlerhint = new Handler();
    /**
     * Play order of the levels: index i holds the class of the i-th level, and the win dialog's
     * next button starts the class one index on.
     */
    Class[] levelClass;

    public CommonProperties(Activity activity, Context context, int levelNo, ImageView hintImgv) {
        levelActivity = activity;
        levelContext = context;
        gameNo = levelNo;
        hintImage = hintImgv;
        hidenavigationbar();
        // The timer starts only when a hint image is given, since hintisik animates hintImage.
        if (hintImage != null) {
            hintbasla();
        }
        levelClass = new Class[30];
        levelClass[0] = oyun2.class;
        levelClass[1] = oyun23.class;
        levelClass[2] = oyun21.class;
        levelClass[3] = oyun3.class;
        levelClass[4] = oyun1.class;
        levelClass[5] = oyun5.class;
        levelClass[6] = oyun7.class;
        levelClass[7] = oyun26.class;
        levelClass[8] = oyun29.class;
        levelClass[9] = oyun6.class;
        levelClass[10] = oyun8.class;
        levelClass[11] = oyun17.class;
        levelClass[12] = oyun24.class;
        levelClass[13] = oyun30.class;
        levelClass[14] = oyun12.class;
        levelClass[15] = oyun15.class;
        levelClass[16] = oyun18.class;
        levelClass[17] = oyun27.class;
        levelClass[18] = oyun14.class;
        levelClass[19] = oyun13.class;
        levelClass[20] = oyun16.class;
        levelClass[21] = oyun25.class;
        levelClass[22] = oyun22.class;
        levelClass[23] = oyun20.class;
        levelClass[24] = oyun19.class;
        levelClass[25] = oyun9.class;
        levelClass[26] = oyun10.class;
        levelClass[27] = oyun28.class;
        levelClass[28] = oyun4.class;
        levelClass[29] = oyun11.class;

        // Linear search for the activity's own class; with distinct entries at most one index
        // matches, so for example an oyun21 activity ends with level 2.
        for (int i = 0; i < levelClass.length; i++) {
            if (levelClass[i] == activity.getClass()) {
                level = i;
            }
        }
    }

    /**
     * infos is a layout resource and oklng the id of a Button inside it; that button only
     * dismisses the dialog.
     */
    public void showinfodialog(int infos, int oklng) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(levelContext);
        LayoutInflater inflater1 = LayoutInflater.from(levelContext);
        View view1 = inflater1.inflate(infos, null);
        Button btn1 = view1.findViewById(oklng);
        builder1.setView(view1);
        final AlertDialog alertDialog1 = builder1.create();
        alertDialog1.show();

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        Drawable shape1 = levelContext.getResources().getDrawable(R.drawable.infobtn);
        Drawable shape2 = levelContext.getResources().getDrawable(R.drawable.infobtnbas);

        StateListDrawable sld = new StateListDrawable();
        // The pressed state is added before the empty state set, because a StateListDrawable uses
        // the first entry that matches and an empty set matches every state.
        sld.addState(new int[]{android.R.attr.state_pressed}, shape2);
        sld.addState(new int[]{}, shape1);

        btn1.setBackground(sld);
    }

    public void showDialog() {
        try {
            // Writes a single byte 1 to bolum plus gameNo, for example bolum7 when gameNo is 7. A
            // write failure is only logged and the dialog still shows.
            String fileName = "bolum" + gameNo;
            FileOutputStream fileOutputStream = levelContext.openFileOutput(fileName, Context.MODE_PRIVATE);
            fileOutputStream.write(1);
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(levelContext);
        LayoutInflater inflater = LayoutInflater.from(levelContext);
        View view = inflater.inflate(R.layout.win, null);
        ImageButton menu = view.findViewById(R.id.winmenu);
        ImageButton replay = view.findViewById(R.id.winreplay);
        ImageButton nextlevel = view.findViewById(R.id.wincontinue);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // Not cancelable, so back or an outside tap cannot close it and the player must pick menu,
        // replay or next.
        alertDialog.setCancelable(false);
        alertDialog.show();
        Drawable shape1 = levelContext.getResources().getDrawable(R.drawable.btnbos);
        Drawable shape2 = levelContext.getResources().getDrawable(R.drawable.btnbosbas);
        // Each button gets its own StateListDrawable so pressing one does not change the state
        // drawn on the others.
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, shape2);
        sld.addState(new int[]{}, shape1);
        StateListDrawable sld2 = new StateListDrawable();
        sld2.addState(new int[]{android.R.attr.state_pressed}, shape2);
        sld2.addState(new int[]{}, shape1);
        StateListDrawable sld3 = new StateListDrawable();
        sld3.addState(new int[]{android.R.attr.state_pressed}, shape2);
        sld3.addState(new int[]{}, shape1);
        menu.setBackground(sld);
        replay.setBackground(sld2);
        nextlevel.setBackground(sld3);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                levelActivity.finish();
                levelActivity.overridePendingTransition(0, 0);
            }
        });
        replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                levelActivity.finish();
                levelActivity.overridePendingTransition(0, 0);
                // Finishes this instance and starts a new one of the same class, so the level runs
                // again from onCreate.
                Intent act = new Intent(levelContext, levelActivity.getClass());
                levelActivity.startActivity(act);
            }
        });
        nextlevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                levelActivity.finish();
                levelActivity.overridePendingTransition(0, 0);
                Intent intent;
                // After the last level, wrap around to the first one
                if ((level + 1) < levelClass.length) {
                    // For example in oyun23 level is 1, so this starts levelClass[2], oyun21; in
                    // oyun11 level is 29 and the else branch starts oyun2.
                    intent = new Intent(levelContext, levelClass[level + 1]);
                } else {
                    intent = new Intent(levelContext, levelClass[0]);
                }
                levelActivity.startActivity(intent);
            }
        });
    }

    public void hintbasla() {
        // Removing every pending callback first makes a repeat call restart the 40 second wait
        // instead of adding a second timer, and also stops a running hintisik loop.
        handlerhint.removeCallbacksAndMessages(null);
        handlerhint.postDelayed(new Runnable() {
            public void run() {
                hintisik();
            }
        }, 40000);
    }

    public void hintisik() {
        // Each run plays the animation and schedules the next run, so the hint pulses every 8
        // seconds until the handler's callbacks are removed; the first pulse comes 48 seconds
        // after hintbasla, 40 plus 8.
        handlerhint.postDelayed(new Runnable() {
            public void run() {
                Animation anim = AnimationUtils.loadAnimation(levelContext, R.anim.buyu);
                hintImage.startAnimation(anim);
                hintisik();
            }
        }, 8000);
    }

    /**
     * Hides the status and navigation bars; with IMMERSIVE_STICKY a swipe shows them only briefly
     * before they hide again.
     */
    public void hidenavigationbar() {
        levelActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
