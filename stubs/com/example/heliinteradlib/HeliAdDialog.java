// Stand-in for the cross-promotion library: a plain dialog whose dismissal is reported.
package com.example.heliinteradlib;

import android.app.AlertDialog;
import android.content.Context;

public class HeliAdDialog {

    public interface HeliAdDismissListener {
        void onInterDismiss(String msg);
    }

    private final Context context;
    private HeliAdDismissListener listener;

    public HeliAdDialog(Context context) {
        this.context = context;
    }

    public void setHeliAdDismissListener(HeliAdDismissListener listener) {
        this.listener = listener;
    }

    public void showHeliInter() {
        new AlertDialog.Builder(context).setMessage("More apps").setOnDismissListener(dialog -> listener.onInterDismiss("dismissed")).show();
    }
}
