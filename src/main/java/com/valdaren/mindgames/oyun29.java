/*
 * Level 29 on the shared keypad: activity_oyun29 must be set before tanimla binds the fa* views,
 * and baslat then takes the number and the answer.
 */
package com.valdaren.mindgames;

import android.os.Bundle;

/**
 * Screen 29: a keypad puzzle where the question is a placeholder picture. The player types at most
 * two digits into fasayigir and checks them with the OK button; the answer is "29". Vibration,
 * admin and hint state come from small private files.
 */
public class oyun29 extends KeypadLevel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun29);
        tanimla(R.id.fasayigir, R.id.fadel, R.id.faok, new int[]{R.id.fa1, R.id.fa2, R.id.fa3,
                R.id.fa4, R.id.fa5, R.id.fa6, R.id.fa7, R.id.fa8, R.id.fa9, R.id.fa10},
                R.id.back29, R.id.info29, R.id.hint29);
        // A one-digit entry such as "2" fails the exact match with "29" and brings up the wrong
        // message.
        baslat(29, "29", R.id.adView29, R.layout.cevap29, R.id.cevap29tm);
    }
}
