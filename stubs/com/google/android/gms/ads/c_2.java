// Stand-in for AdMob's ad listener (ad services are not rebuilt): O loaded, A closed, C(code) failed,
// P opened, L left the app; each does nothing unless overridden.
package com.google.android.gms.ads;

public class c_2 {
    public void O() {
    }

    public void A() {
    }

    public void C(int errorCode) {
    }

    public void P() {
    }

    public void L() {
    }
}
