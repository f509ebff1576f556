/*
 * Wraps the fragment_history layout so callers reach its list and its refresh container as typed
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves each required child by id and throws if one is absent; only then does it
 * call the private constructor, so every instance holds non-null views from one tree.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvHistoryList;

    @NonNull
    public final SmartRefreshLayout srlHistoryRefreshLayout;

    private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvHistoryList,
            @NonNull SmartRefreshLayout srlHistoryRefreshLayout) {
        this.rootView = rootView;
        this.rvHistoryList = rvHistoryList;
        this.srlHistoryRefreshLayout = srlHistoryRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can derive layout params from it, but attaching is
        // left to the next step. When attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups run in order, and the first absent view breaks out while id still holds its id.
        // For example, if rvHistoryList is found but srlHistoryRefreshLayout is not, id is
        // R.id.srlHistoryRefreshLayout and the exception names that entry.
        missingId: {
            id = R.id.rvHistoryList;
            RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
            if (rvHistoryList == null) {
                break missingId;
            }

            id = R.id.srlHistoryRefreshLayout;
            SmartRefreshLayout srlHistoryRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (srlHistoryRefreshLayout == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown here.
            return new FragmentHistoryBinding((ConstraintLayout) rootView, rvHistoryList, srlHistoryRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
