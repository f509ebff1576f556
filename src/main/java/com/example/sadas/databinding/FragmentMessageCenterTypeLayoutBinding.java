/*
 * Binds the fragment_message_center_type_layout layout, whose root is a LinearLayout holding one
 * required RecyclerView. inflate builds the tree and calls bind. bind either returns an instance
 * with that list set or throws naming the missing id.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class FragmentMessageCenterTypeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMessageList;

    private FragmentMessageCenterTypeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvMessageList) {
        this.rootView = rootView;
        this.rvMessageList = rvMessageList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The return type narrows to LinearLayout, so callers get layout-specific methods without
        // a cast.
        return rootView;
    }

    @NonNull
    public static FragmentMessageCenterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageCenterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_message_center_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageCenterTypeLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // With a single lookup, reaching the throw below means rvMessageList was absent, so id can
        // only be R.id.rvMessageList.
        missingId: {
            id = R.id.rvMessageList;
            RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
            if (rvMessageList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, otherwise a
            // ClassCastException is thrown here.
            return new FragmentMessageCenterTypeLayoutBinding((LinearLayout) rootView, rvMessageList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
