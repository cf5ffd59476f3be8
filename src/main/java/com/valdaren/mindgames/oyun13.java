/*
 * Level 13 on the shared keypad: the layout is set before tanimla looks up the ma* views, and
 * baslat then receives the level number and the answer.
 */
package com.valdaren.mindgames;

import android.os.Bundle;

/**
 * Screen 13: a keypad puzzle where the question is a placeholder picture. The player types at most
 * two digits into masayigir and checks them with the OK button; the answer is "13". Vibration,
 * admin and hint state come from small private files.
 */
public class oyun13 extends KeypadLevel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun13);
        tanimla(R.id.masayigir, R.id.madel, R.id.maok, new int[]{R.id.ma1, R.id.ma2, R.id.ma3,
                R.id.ma4, R.id.ma5, R.id.ma6, R.id.ma7, R.id.ma8, R.id.ma9, R.id.ma10},
                R.id.back13, R.id.info13, R.id.hint13);
        // Level 13 makes baslat read the file cevap13ok, and "13" caps entry at two digits.
        baslat(13, "13", R.id.adView13, R.layout.cevap13, R.id.cevap13tm);
    }
}
