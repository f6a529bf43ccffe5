/*
 * Wraps the views of the comparator_score_selection_view layout: a selection area showing a title,
 * an odd and a book icon, plus a more-odds area with its icon and a SelectionMoreOddsView. inflate
 * builds the layout and passes the root to bind, which checks nine required children in a fixed
 * order. bind returns a binding with every reference set, or throws naming the first missing ID.
 * The root is a LinearLayout and is exposed through getRoot.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetBettingHouse;
import com.raltalor.android.comparator.view.custom.SelectionMoreOddsView;

public final class ComparatorScoreSelectionBinding implements ViewBinding {
    public final WidgetBettingHouse bookIcon;
    public final ImageView mssvMoreOddsIcon;
    /**
     * The cast root view, kept private and reached only through getRoot.
     */
    private final LinearLayout rootLayout;
    /**
     * Bound from the view with ID mssvSelections, not from an ID matching this field's name.
     */
    public final SelectionMoreOddsView selections;
    public final LinearLayout moreOdds;
    public final FrameLayout moreOddsContainer;
    public final TextView odd;
    public final LinearLayout selection;
    public final FrameLayout selectionContainer;
    public final TextView title;

    /**
     * Private, so bind is the only way in. Note the parameter order (icon, selections, book icon,
     * then the ssv views), which bind's call must match exactly.
     */
    private ComparatorScoreSelectionBinding(LinearLayout rootView, ImageView mssvMoreOddsIcon, SelectionMoreOddsView selections, WidgetBettingHouse bookIcon, LinearLayout moreOdds, FrameLayout moreOddsContainer, TextView odd, LinearLayout selection, FrameLayout selectionContainer, TextView title) {
        this.rootLayout = rootView;
        this.mssvMoreOddsIcon = mssvMoreOddsIcon;
        this.selections = selections;
        this.bookIcon = bookIcon;
        this.moreOdds = moreOdds;
        this.moreOddsContainer = moreOddsContainer;
        this.odd = odd;
        this.selection = selection;
        this.selectionContainer = selectionContainer;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates without attaching so the parent supplies only layout params, then adds the root by
     * hand when attachToParent is true. parent must be non-null in that case, or addView throws
     * NullPointerException.
     */
    public static ComparatorScoreSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comparator_score_selection_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComparatorScoreSelectionBinding bind(View rootView) {
        // Checks the two mssv views first, then the seven ssv views. i tracks the current ID, so
        // the first null lookup decides the name in the exception. For example, with both mssv
        // views present but ssvBookIcon absent, the message names ssvBookIcon and no later view is
        // looked up.
        int i = R.id.mssvMoreOddsIcon;
        ImageView mssvMoreOddsIcon = (ImageView) rootView.findViewById(R.id.mssvMoreOddsIcon);
        if (mssvMoreOddsIcon != null) {
            i = R.id.mssvSelections;
            SelectionMoreOddsView selections = (SelectionMoreOddsView) rootView.findViewById(R.id.mssvSelections);
            if (selections != null) {
                i = R.id.ssvBookIcon;
                WidgetBettingHouse bookIcon = (WidgetBettingHouse) rootView.findViewById(R.id.ssvBookIcon);
                if (bookIcon != null) {
                    i = R.id.ssvMoreOdds;
                    LinearLayout moreOdds = (LinearLayout) rootView.findViewById(R.id.ssvMoreOdds);
                    if (moreOdds != null) {
                        i = R.id.ssvMoreOddsContainer;
                        FrameLayout moreOddsContainer = (FrameLayout) rootView.findViewById(R.id.ssvMoreOddsContainer);
                        if (moreOddsContainer != null) {
                            i = R.id.ssvOdd;
                            TextView odd = (TextView) rootView.findViewById(R.id.ssvOdd);
                            if (odd != null) {
                                i = R.id.ssvSelection;
                                LinearLayout selection = (LinearLayout) rootView.findViewById(R.id.ssvSelection);
                                if (selection != null) {
                                    i = R.id.ssvSelectionContainer;
                                    FrameLayout selectionContainer = (FrameLayout) rootView.findViewById(R.id.ssvSelectionContainer);
                                    if (selectionContainer != null) {
                                        i = R.id.ssvTitle;
                                        TextView title = (TextView) rootView.findViewById(R.id.ssvTitle);
                                        if (title != null) {
                                            // The root is cast to LinearLayout only once all nine
                                            // children are found. A different root type throws
                                            // ClassCastException here.
                                            return new ComparatorScoreSelectionBinding((LinearLayout) rootView, mssvMoreOddsIcon, selections, bookIcon, moreOdds, moreOddsContainer, odd, selection, selectionContainer, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the ID held in i to its resource name so the message says which view the layout
        // lacks. Throwing keeps callers from ever holding a binding with a null field.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
