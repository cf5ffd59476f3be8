/*
 * Level 30 on the shared keypad: the layout is set first, tanimla then binds the ha* views, and
 * baslat wires them with the number 30 and its answer.
 */
package com.valdaren.mindgames;

import android.os.Bundle;

/**
 * Screen 30: a keypad puzzle where the question is a placeholder picture. The player types at most
 * two digits into hasayigir and checks them with the OK button; the answer is "30". Vibration,
 * admin and hint state come from small private files.
 */
public class oyun30 extends KeypadLevel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun30);
        tanimla(R.id.hasayigir, R.id.hadel, R.id.haok, new int[]{R.id.ha1, R.id.ha2, R.id.ha3,
                R.id.ha4, R.id.ha5, R.id.ha6, R.id.ha7, R.id.ha8, R.id.ha9, R.id.ha10},
                R.id.back30, R.id.info30, R.id.hint30);
        // Entering 30 takes ha3 then ha10, the tenth key that types 0; the two-digit cap comes
        // from "30".
        baslat(30, "30", R.id.adView30, R.layout.cevap30, R.id.cevap30tm);
    }
}
