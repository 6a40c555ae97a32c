/*
 * Bodiless activity the splash tests expect to open after an interstitial.
 */
package com.ixdarel.mpl.pro;

import androidx.appcompat.app.AppCompatActivity;

public class ixdarel_Custome_AD_Activity extends AppCompatActivity {
}
