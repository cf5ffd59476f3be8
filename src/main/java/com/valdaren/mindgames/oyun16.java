/*
 * Level 16 on the shared keypad: the layout is set first, tanimla then binds the ra* views, and
 * baslat wires them with the number 16 and its answer.
 */
package com.valdaren.mindgames;

import android.os.Bundle;

/**
 * Screen 16: a keypad puzzle where the question is a placeholder picture. The player types at most
 * two digits into rasayigir and checks them with the OK button; the answer is "16". Vibration,
 * admin and hint state come from small private files.
 */
public class oyun16 extends KeypadLevel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun16);
        // Ten ids in key order, as tanimla requires, so ra10 is the 0 key and ra1 then ra6 types
        // 16.
        tanimla(R.id.rasayigir, R.id.radel, R.id.raok, new int[]{R.id.ra1, R.id.ra2, R.id.ra3,
                R.id.ra4, R.id.ra5, R.id.ra6, R.id.ra7, R.id.ra8, R.id.ra9, R.id.ra10},
                R.id.back16, R.id.info16, R.id.hint16);
        baslat(16, "16", R.id.adView16, R.layout.cevap16, R.id.cevap16tm);
    }
}
