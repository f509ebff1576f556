// Stand-in for the Umeng vendor push channels (not served): no vendor service here, so registering does nothing.
package org.android.agoo.honor;

import android.app.Application;

public final class HonorRegister {
    public static void register(Application application) {}
}
