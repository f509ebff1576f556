// Stand-in for NewbieGuide (com.app.hubert.guide.lifecycle.V4ListenerFragment): a view-less child fragment ("listener_fragment")
// that removes a fragment's guide when the fragment's view goes.
package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

public class V4ListenerFragment extends Fragment {
    private FragmentLifecycle lifecycle;

    public void setFragmentLifecycle(FragmentLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lifecycle != null) lifecycle.onDestroyView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycle != null) lifecycle.onDestroy(this);
    }
}
