// Stand-in for NewbieGuide (com.app.hubert.guide.lifecycle.FragmentLifecycle).
package com.app.hubert.guide.lifecycle;

public interface FragmentLifecycle {
    void onDestroyView(V4ListenerFragment fragment);

    void onDestroy(V4ListenerFragment fragment);
}
