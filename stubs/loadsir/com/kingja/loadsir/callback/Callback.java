// Stand-in for LoadSir (com.kingja.loadsir.callback.Callback): one state view, given by its layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    public abstract int onCreateView();

    public void onViewCreate(Context context, View view) {
    }

    /** True keeps a tap on the state view from reaching the reload listener. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
