/*
 * Binds the fragment_listen layout and keeps only its root. No children are looked up, so bind
 * does nothing but check for null and cast.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.sadas.R;

public final class FragmentListenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentListenBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_listen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListenBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a NullPointerException naming rootView, before the
        // cast. A non-null root that is not a ConstraintLayout fails at the cast with a
        // ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentListenBinding((ConstraintLayout) rootView);
    }
}
