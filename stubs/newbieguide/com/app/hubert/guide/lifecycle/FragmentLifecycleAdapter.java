// Stand-in for NewbieGuide (com.app.hubert.guide.lifecycle.FragmentLifecycleAdapter).
package com.app.hubert.guide.lifecycle;

public class FragmentLifecycleAdapter implements FragmentLifecycle {
    @Override
    public void onDestroyView(V4ListenerFragment fragment) {
    }

    @Override
    public void onDestroy(V4ListenerFragment fragment) {
    }
}
