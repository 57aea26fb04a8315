// Stand-in for the cross-promotion library: with no ad server, it promotes the asking app itself.
package com.example.heliinteradlib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class HeliInitAd {

    public interface HeliInterAdListener {
        void onInterAdReady(String msg);
        void onInterAdError(String msg);
        void onInterAdLoaded(ArrayList<InterItems> getInterData);
    }

    private final Context context;
    private HeliInterAdListener listener;

    public HeliInitAd(Context context) {
        this.context = context;
    }

    public void setHeliInterAdListener(HeliInterAdListener listener) {
        this.listener = listener;
    }

    public void HeliLoadAd(Context context, String pkg) {
        ArrayList<InterItems> items = new ArrayList<>();
        items.add(new InterItems("android.resource://" + pkg + "/" + context.getApplicationInfo().icon, pkg));
        listener.onInterAdLoaded(items);
    }

    public void AdClickNative(String pkg) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
    }
}
