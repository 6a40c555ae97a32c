// Stand-in for AdMob's ad request (ad services are not rebuilt), built by e_2.a_2.d().
package com.google.android.gms.ads;

public class e_2 {
    public static class a_2 {
        public e_2 d() {
            return new e_2();
        }
    }
}
