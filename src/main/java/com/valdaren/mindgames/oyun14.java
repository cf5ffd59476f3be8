/*
 * Level 14 on the shared keypad: activity_oyun14 must be set before tanimla looks up the na*
 * views, and baslat comes last with the number and the answer.
 */
package com.valdaren.mindgames;

import android.os.Bundle;

/**
 * Screen 14: a keypad puzzle where the question is a placeholder picture. The player types at most
 * two digits into nasayigir and checks them with the OK button; the answer is "14". Vibration,
 * admin and hint state come from small private files.
 */
public class oyun14 extends KeypadLevel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun14);
        tanimla(R.id.nasayigir, R.id.nadel, R.id.naok, new int[]{R.id.na1, R.id.na2, R.id.na3,
                R.id.na4, R.id.na5, R.id.na6, R.id.na7, R.id.na8, R.id.na9, R.id.na10},
                R.id.back14, R.id.info14, R.id.hint14);
        // Typing 14 takes na1 then na4; a third digit is ignored because the field already holds
        // two characters.
        baslat(14, "14", R.id.adView14, R.layout.cevap14, R.id.cevap14tm);
    }
}
