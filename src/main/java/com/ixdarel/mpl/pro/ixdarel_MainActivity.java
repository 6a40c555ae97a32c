/*
 * Bodiless activity the splash tests expect to open once permissions are granted.
 */
package com.ixdarel.mpl.pro;

import androidx.appcompat.app.AppCompatActivity;

public class ixdarel_MainActivity extends AppCompatActivity {
}
