/*
 * Gives typed access to the step market layout's views so callers skip repeated lookups. inflate
 * builds the tree from R.layout.fragment_step_market, may add it to parent, and hands the root to
 * bind. bind finds the six required children inside the root and builds the binding through the
 * private constructor only when every one is present. A missing child ends binding with a
 * NullPointerException that names its resource.
 */
package com.raltalor.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;

public final class FragmentStepMarketBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final WidgetNoContent errorView;
    public final TextView event;
    public final ProgressBar loading;
    public final WidgetNoContent noContentView;
    public final RecyclerView recycler;
    /**
     * rootContainer and rootLayout hold the same object, the root view itself.
     */
    public final LinearLayout rootContainer;
    /**
     * Returned by getRoot. It is private, so outside code reaches the root through getRoot or
     * rootContainer.
     */
    private final LinearLayout rootLayout;

    /**
     * Arguments are assigned by name, so their order differs from the field declarations without
     * effect. errorView and noContentView share a type, so swapping those two would still compile.
     */
    private FragmentStepMarketBinding(LinearLayout rootView, LinearLayout rootContainer, LinearLayout contentLayout, WidgetNoContent errorView, TextView event, WidgetNoContent noContentView, ProgressBar loading, RecyclerView recycler) {
        this.rootLayout = rootView;
        this.rootContainer = rootContainer;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.event = event;
        this.noContentView = noContentView;
        this.loading = loading;
        this.recycler = recycler;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentStepMarketBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStepMarketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the inflater build layout params from the parent without
      // attaching the root. Attaching is done by hand below.
      View root = inflater.inflate(R.layout.fragment_step_market, parent, false);
      if (attachToParent) {
        // With attachToParent true, parent must be non-null, or this call throws
        // NullPointerException.
        parent.addView(root);
      }
      return bind(root);
    }

    public static FragmentStepMarketBinding bind(View rootView) {
        // The cast happens before any lookup, so a non-LinearLayout root throws ClassCastException
        // even if every child exists.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // i follows each lookup, so the exception names the first missing ID in this order.
        int i = R.id.stepMarketContent;
        LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.stepMarketContent);
        // Each check nests inside the previous one, so a failure skips every later lookup. For
        // example, if stepMarketEvent is missing, i holds R.id.stepMarketEvent when the search
        // stops, and noContentView, loading and recycler are never looked up.
        if (contentLayout != null) {
            i = R.id.stepMarketError;
            WidgetNoContent errorView = (WidgetNoContent) rootView.findViewById(R.id.stepMarketError);
            if (errorView != null) {
                i = R.id.stepMarketEvent;
                TextView event = (TextView) rootView.findViewById(R.id.stepMarketEvent);
                if (event != null) {
                    i = R.id.stepMarketNoContentView;
                    WidgetNoContent noContentView = (WidgetNoContent) rootView.findViewById(R.id.stepMarketNoContentView);
                    if (noContentView != null) {
                        i = R.id.stepMarketSuggestionsLoading;
                        ProgressBar loading = (ProgressBar) rootView.findViewById(R.id.stepMarketSuggestionsLoading);
                        if (loading != null) {
                            i = R.id.stepMarketSuggestionsRecycler;
                            RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.stepMarketSuggestionsRecycler);
                            if (recycler != null) {
                                // rootView is passed twice: as the root and again as
                                // rootContainer.
                                return new FragmentStepMarketBinding((LinearLayout) rootView, linearLayout, contentLayout, errorView, event, noContentView, loading, recycler);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its full
        // package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
