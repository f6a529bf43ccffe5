/*
 * Gives typed access to one fixture suggestion item: fixture text, sport name, sport icon and
 * start time, held in a LinearLayout inside a FrameLayout root. Only bind is offered, so the
 * caller inflates the layout and passes the root view. bind either returns a binding with all five
 * children set or throws naming the first one it could not find.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class FixtureSuggestionBinding implements ViewBinding {
    public final TextView fixture;
    public final LinearLayout item;
    private final FrameLayout rootLayout;
    public final TextView sport;
    public final ImageView sportIcon;
    public final TextView startTime;

    private FixtureSuggestionBinding(FrameLayout rootView, TextView fixture, LinearLayout item, TextView sport, ImageView sportIcon, TextView startTime) {
        this.rootLayout = rootView;
        this.fixture = fixture;
        this.item = item;
        this.sport = sport;
        this.sportIcon = sportIcon;
        this.startTime = startTime;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static FixtureSuggestionBinding bind(View rootView) {
        // Lookups run fixture, item, sport, sport icon, start time, with i holding the current ID.
        // For example, if only fixtureSuggestionSportIcon is absent, the first three succeed and
        // the exception names fixtureSuggestionSportIcon.
        int i = R.id.fixtureSuggestionFixture;
        TextView fixture = (TextView) rootView.findViewById(R.id.fixtureSuggestionFixture);
        if (fixture != null) {
            i = R.id.fixtureSuggestionItem;
            LinearLayout item = (LinearLayout) rootView.findViewById(R.id.fixtureSuggestionItem);
            if (item != null) {
                i = R.id.fixtureSuggestionSport;
                TextView sport = (TextView) rootView.findViewById(R.id.fixtureSuggestionSport);
                if (sport != null) {
                    i = R.id.fixtureSuggestionSportIcon;
                    ImageView sportIcon = (ImageView) rootView.findViewById(R.id.fixtureSuggestionSportIcon);
                    if (sportIcon != null) {
                        i = R.id.fixtureSuggestionStartTime;
                        TextView startTime = (TextView) rootView.findViewById(R.id.fixtureSuggestionStartTime);
                        if (startTime != null) {
                            // The root is cast to FrameLayout only after every child is found.
                            // Another root type raises ClassCastException here rather than the
                            // missing-view exception.
                            return new FixtureSuggestionBinding((FrameLayout) rootView, fixture, item, sport, sportIcon, startTime);
                        }
                    }
                }
            }
        }
        // Converts the ID left in i into its resource name for the message. A binding is never
        // returned with any field null.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
