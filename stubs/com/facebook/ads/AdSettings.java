// Stand-in for Facebook Audience Network's AdSettings (ad services are not rebuilt): test devices only
// matter to the real service, so registering one does nothing here.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
