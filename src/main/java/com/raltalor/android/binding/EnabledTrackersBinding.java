/*
 * Collects typed references to the views of the activity_enabled_trackers layout, whose root is a
 * LinearLayout. The one-argument inflate delegates with no parent and no attaching, while the
 * three-argument form inflates and passes the root to bind. bind looks up each required child by
 * id in a fixed order and wraps the toolbar child in its own BaseToolbarBinding. It then either
 * builds the binding or throws, naming the first view it could not find.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;

public final class EnabledTrackersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseToolbarBinding baseToolbar;

    @NonNull
    public final WidgetNoContent containerError;

    @NonNull
    public final ProgressBar enabledTrackersLoading;

    @NonNull
    public final RecyclerView enabledTrackersRecycler;

    @NonNull
    public final SwipeRefreshLayout enabledTrackersRefresh;

    @NonNull
    public final WidgetNoContent noContentView;

    @NonNull
    public final Spinner trackersCountry;

    @NonNull
    public final LinearLayout trackersCountryContent;

    private EnabledTrackersBinding(@NonNull LinearLayout rootView, @NonNull BaseToolbarBinding baseToolbar,
                                   @NonNull WidgetNoContent containerError, @NonNull ProgressBar enabledTrackersLoading,
                                   @NonNull RecyclerView enabledTrackersRecycler,
                                   @NonNull SwipeRefreshLayout enabledTrackersRefresh,
                                   @NonNull WidgetNoContent noContentView, @NonNull Spinner trackersCountry,
                                   @NonNull LinearLayout trackersCountryContent) {
        this.rootView = rootView;
        this.baseToolbar = baseToolbar;
        this.containerError = containerError;
        this.enabledTrackersLoading = enabledTrackersLoading;
        this.enabledTrackersRecycler = enabledTrackersRecycler;
        this.enabledTrackersRefresh = enabledTrackersRefresh;
        this.noContentView = noContentView;
        this.trackersCountry = trackersCountry;
        this.trackersCountryContent = trackersCountryContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnabledTrackersBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout params. Because attachToParent
        // is false, the null parent is never handed to addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnabledTrackersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still shapes
        // the root's layout params. The attach step follows, and attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_enabled_trackers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnabledTrackersBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with that view's id in `id`.
        int id;
        missingId: {
            id = R.id.baseToolbar;
            // The toolbar is fetched as a plain View because it is wrapped by another binding
            // rather than stored directly.
            View baseToolbar = rootView.findViewById(id);
            if (baseToolbar == null) {
                break missingId;
            }
            // This line is reached only when the toolbar view exists, so BaseToolbarBinding.bind
            // is never given null from here.
            BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

            id = R.id.containerError;
            // containerError and noContentView are both WidgetNoContent, and each is found by its
            // own id. Swapping those ids in the layout would swap which field gets which view,
            // with no error.
            WidgetNoContent containerError = rootView.findViewById(id);
            if (containerError == null) {
                break missingId;
            }

            id = R.id.enabledTrackersLoading;
            ProgressBar enabledTrackersLoading = rootView.findViewById(id);
            if (enabledTrackersLoading == null) {
                break missingId;
            }

            id = R.id.enabledTrackersRecycler;
            RecyclerView enabledTrackersRecycler = rootView.findViewById(id);
            if (enabledTrackersRecycler == null) {
                break missingId;
            }

            id = R.id.enabledTrackersRefresh;
            SwipeRefreshLayout enabledTrackersRefresh = rootView.findViewById(id);
            if (enabledTrackersRefresh == null) {
                break missingId;
            }

            id = R.id.noContentView;
            WidgetNoContent noContentView = rootView.findViewById(id);
            if (noContentView == null) {
                break missingId;
            }

            id = R.id.trackersCountry;
            Spinner trackersCountry = rootView.findViewById(id);
            if (trackersCountry == null) {
                break missingId;
            }

            id = R.id.trackersCountryContent;
            LinearLayout trackersCountryContent = rootView.findViewById(id);
            if (trackersCountryContent == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout,
            // even though every lookup succeeded.
            return new EnabledTrackersBinding((LinearLayout) rootView, binding_baseToolbar, containerError,
                    enabledTrackersLoading, enabledTrackersRecycler, enabledTrackersRefresh, noContentView,
                    trackersCountry, trackersCountryContent);
        }
        // id still holds the last id assigned before the break. For example, if trackersCountry
        // and trackersCountryContent were both absent, the message names trackersCountry, since it
        // is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
