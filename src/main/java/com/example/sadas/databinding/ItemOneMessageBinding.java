/*
 * Wraps the item_one_message layout, whose root is a LinearLayout, in typed view references.
 * inflate builds the tree and hands the root to bind. bind looks up an image, two SadaTextViews
 * and a plain TextView by ID, and uses the root itself as llContainer. A missing child makes bind
 * throw a NullPointerException that names that child's ID.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemOneMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgOne;

    /**
     * The root LinearLayout itself, not a child, so it is the same object getRoot() returns.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final SadaTextView saOneContent;

    @NonNull
    public final SadaTextView saOneTitle;

    /**
     * A plain TextView, unlike the two SadaTextView fields, so only TextView methods are available
     * on it through this field.
     */
    @NonNull
    public final TextView tvOneMessageTime;

    private ItemOneMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOne,
            @NonNull LinearLayout llContainer, @NonNull SadaTextView saOneContent,
            @NonNull SadaTextView saOneTitle, @NonNull TextView tvOneMessageTime) {
        this.rootView = rootView;
        this.imgOne = imgOne;
        this.llContainer = llContainer;
        this.saOneContent = saOneContent;
        this.saOneTitle = saOneTitle;
        this.tvOneMessageTime = tvOneMessageTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOneMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from the XML are not applied until a
        // parent assigns parameters when the view is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOneMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it after inflating.
        View root = inflater.inflate(R.layout.item_one_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOneMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // img_one is checked first, before the root is cast. If img_one is missing, that error
            // wins over a wrong root type.
            id = R.id.img_one;
            ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
            if (imgOne == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. The same cast is
            // repeated when the instance is built below.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.sa_one_content;
            SadaTextView saOneContent = ViewBindings.findChildViewById(rootView, id);
            if (saOneContent == null) {
                break missingId;
            }

            id = R.id.sa_one_title;
            SadaTextView saOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (saOneTitle == null) {
                break missingId;
            }

            // The last lookup. Its ID stays in id if it fails, and the message is built from that
            // value.
            id = R.id.tvOneMessageTime;
            TextView tvOneMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOneMessageTime == null) {
                break missingId;
            }

            return new ItemOneMessageBinding((LinearLayout) rootView, imgOne, llContainer, saOneContent, saOneTitle,
                    tvOneMessageTime);
        }
        // For example, if sa_one_title is missing, id holds R.id.sa_one_title, and the exception
        // names its full resource name. Later lookups are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
