// Stand-in for AdMob's interstitial (ad services are not rebuilt): a load succeeds when the ad unit id is
// not empty; show reports opened, then closed. Callbacks come on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l {
    static final int ERROR_CODE_NO_FILL = 3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId = "";
    private c_2 listener = new c_2();
    private boolean loaded;

    public l(Context context) {
    }

    public void f(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }

    public void c(e_2 request) {
        main.post(() -> {
            if (adUnitId.isEmpty()) {
                listener.C(ERROR_CODE_NO_FILL);
            } else {
                loaded = true;
                listener.O();
            }
        });
    }

    public boolean b() {
        return loaded;
    }

    public void i() {
        loaded = false;
        main.post(() -> {
            listener.P();
            listener.A();
        });
    }
}
