/*
 * Level 19 on the shared keypad: activity_oyun19 is set before tanimla looks up the sa* views, and
 * baslat then fixes the answer and its per-level file.
 */
package com.valdaren.mindgames;

import android.os.Bundle;

/**
 * Screen 19: a keypad puzzle where the question "6 x KAL = OBA" asks for the number KAL, each
 * letter being a digit. The player types at most three digits into sasayigir and checks them with
 * the OK button; the answer is "105". Vibration, admin and hint state come from small private
 * files.
 */
public class oyun19 extends KeypadLevel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun19);
        tanimla(R.id.sasayigir, R.id.sadel, R.id.saok, new int[]{R.id.sa1, R.id.sa2, R.id.sa3,
                R.id.sa4, R.id.sa5, R.id.sa6, R.id.sa7, R.id.sa8, R.id.sa9, R.id.sa10},
                R.id.back19, R.id.info19, R.id.hint19);
        // "105" gives a three-digit cap, and its 0 comes from sa10, the tenth key: (9 + 1) % 10 =
        // 0.
        baslat(19, "105", R.id.adView19, R.layout.cevap19, R.id.cevap19tm);
    }
}
