/*
 * Binds an already-inflated LinearLayout holding a background image, a recycler and a view-more
 * container. bind checks the children by id in a fixed order, uses the root itself as container,
 * and throws, naming the first absent child. Callers must inflate the view themselves.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PrtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView prtBackground;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView prtRecycler;

    @NonNull
    public final FrameLayout prtViewMore;

    private PrtBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView prtBackground,
                       @NonNull LinearLayout container, @NonNull RecyclerView prtRecycler,
                       @NonNull FrameLayout prtViewMore) {
        this.rootView = rootView;
        this.prtBackground = prtBackground;
        this.container = container;
        this.prtRecycler = prtRecycler;
        this.prtViewMore = prtViewMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrtBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with that view's id in `id`.
        int id;
        missingId: {
            id = R.id.prtBackground;
            SimpleDraweeView prtBackground = rootView.findViewById(id);
            if (prtBackground == null) {
                break missingId;
            }

            // No id is set for container, since it is the root. The cast throws ClassCastException
            // for any other root type, before the recycler is looked up.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.prtRecycler;
            RecyclerView prtRecycler = rootView.findViewById(id);
            if (prtRecycler == null) {
                break missingId;
            }

            id = R.id.prtViewMore;
            FrameLayout prtViewMore = rootView.findViewById(id);
            if (prtViewMore == null) {
                break missingId;
            }

            // The root appears twice: as rootView for getRoot and as container.
            return new PrtBinding((LinearLayout) rootView, prtBackground, container, prtRecycler,
                    prtViewMore);
        }
        // With prtRecycler missing, the break leaves its id here, since the assignment came just
        // before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
