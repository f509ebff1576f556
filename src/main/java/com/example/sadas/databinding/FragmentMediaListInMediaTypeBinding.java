/*
 * Binds the fragment_media_list_in_media_type layout, exposing its RecyclerView and
 * SmartRefreshLayout as fields. inflate builds the tree and passes it to bind. bind finds both
 * children by id, throws if either is absent, and only then constructs the instance, so both
 * fields are never null.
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

public final class FragmentMediaListInMediaTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvMediaList;

    @NonNull
    public final SmartRefreshLayout srlMediaRefreshLayout;

    private FragmentMediaListInMediaTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMediaList,
            @NonNull SmartRefreshLayout srlMediaRefreshLayout) {
        this.rootView = rootView;
        this.rvMediaList = rvMediaList;
        this.srlMediaRefreshLayout = srlMediaRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMediaListInMediaTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaListInMediaTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater derive layout params from it.
        // Attaching happens below, and when attachToParent is true parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_media_list_in_media_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMediaListInMediaTypeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // rvMediaList is looked up before srlMediaRefreshLayout. If the list exists but the
        // refresh layout does not, id is left as R.id.srlMediaRefreshLayout and the message below
        // names it.
        missingId: {
            id = R.id.rvMediaList;
            RecyclerView rvMediaList = ViewBindings.findChildViewById(rootView, id);
            if (rvMediaList == null) {
                break missingId;
            }

            id = R.id.srlMediaRefreshLayout;
            SmartRefreshLayout srlMediaRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (srlMediaRefreshLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown here.
            return new FragmentMediaListInMediaTypeBinding((ConstraintLayout) rootView, rvMediaList,
                    srlMediaRefreshLayout);
        }
        // getResourceName yields a qualified name such as com.example.sadas:id/rvMediaList, which
        // is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
