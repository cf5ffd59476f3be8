/*
 * Level 23 on the shared keypad: the layout is set before tanimla looks up the ea* views, and
 * baslat follows with the level number and the answer.
 */
package com.valdaren.mindgames;

import android.os.Bundle;

/**
 * Screen 23: a keypad puzzle where the question is a placeholder picture. The player types at most
 * two digits into easayigir and checks them with the OK button; the answer is "23". Vibration,
 * admin and hint state come from small private files.
 */
public class oyun23 extends KeypadLevel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun23);
        tanimla(R.id.easayigir, R.id.eadel, R.id.eaok, new int[]{R.id.ea1, R.id.ea2, R.id.ea3,
                R.id.ea4, R.id.ea5, R.id.ea6, R.id.ea7, R.id.ea8, R.id.ea9, R.id.ea10},
                R.id.back23, R.id.info23, R.id.hint23);
        // Passing 23 makes loadthings use cevap23ok, which the hint listener reads again on each
        // tap.
        baslat(23, "23", R.id.adView23, R.layout.cevap23, R.id.cevap23tm);
    }
}
