/*
 * Inflates or adopts the widget_track_forecast layout, a LinearLayout root with an icon and a
 * text. inflate passes the new root to bind. bind uses the root itself as container and finds the
 * two children by id, throwing with the resource name of the first absent one.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class TrackForecastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView trackForecastIcon;

    @NonNull
    public final TextView trackForecastText;

    private TrackForecastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                 @NonNull ImageView trackForecastIcon, @NonNull TextView trackForecastText) {
        this.rootView = rootView;
        this.container = container;
        this.trackForecastIcon = trackForecastIcon;
        this.trackForecastText = trackForecastText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so a non-null parent only supplies
        // layout params. Attaching is done below and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.widget_track_forecast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackForecastBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with that view's id in `id`.
        LinearLayout container = (LinearLayout) rootView;

        // The root cast above runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even if both children are present.
        int id;
        missingId: {
            id = R.id.trackForecastIcon;
            ImageView trackForecastIcon = rootView.findViewById(id);
            if (trackForecastIcon == null) {
                break missingId;
            }

            id = R.id.trackForecastText;
            TextView trackForecastText = rootView.findViewById(id);
            if (trackForecastText == null) {
                break missingId;
            }

            return new TrackForecastBinding((LinearLayout) rootView, container, trackForecastIcon,
                    trackForecastText);
        }
        // If only trackForecastText is absent, id holds its id and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
