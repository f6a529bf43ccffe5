/*
 * Gives typed access to a competition block: an avatar, a title, a see-all text and a RecyclerView
 * inside a LinearLayout root. Only bind is offered, so the caller inflates the layout and passes
 * the root. bind looks up the children in order and throws naming the first one missing.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class CompetitionBinding implements ViewBinding {
    public final WidgetAvatar avatar;
    /**
     * The same object as the root, since bind passes the cast root view for both this field and
     * rootLayout.
     */
    public final LinearLayout contentLayout;
    public final RecyclerView recycler;
    private final LinearLayout rootLayout;
    public final TextView seeAll;
    public final TextView title;

    private CompetitionBinding(LinearLayout rootView, WidgetAvatar avatar, LinearLayout contentLayout, RecyclerView recycler, TextView seeAll, TextView title) {
        this.rootLayout = rootView;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.recycler = recycler;
        this.seeAll = seeAll;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static CompetitionBinding bind(View rootView) {
        // i tracks the ID being looked up. For example, with the avatar found but
        // competitionRecycler absent, i is R.id.competitionRecycler when the throw is reached.
        int i = R.id.competitionAvatar;
        WidgetAvatar avatar = (WidgetAvatar) rootView.findViewById(R.id.competitionAvatar);
        if (avatar != null) {
            // The cast happens right after the avatar is found and before the other lookups. A
            // non-LinearLayout root therefore throws ClassCastException even if later views are
            // also missing.
            LinearLayout linearLayout = (LinearLayout) rootView;
            i = R.id.competitionRecycler;
            RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.competitionRecycler);
            if (recycler != null) {
                i = R.id.competitionSeeAll;
                TextView seeAll = (TextView) rootView.findViewById(R.id.competitionSeeAll);
                if (seeAll != null) {
                    i = R.id.competitionTitle;
                    TextView title = (TextView) rootView.findViewById(R.id.competitionTitle);
                    if (title != null) {
                        // The root is cast a second time for the rootLayout argument, giving the
                        // same object as linearLayout.
                        return new CompetitionBinding((LinearLayout) rootView, avatar, linearLayout, recycler, seeAll, title);
                    }
                }
            }
        }
        // Names the first missing ID so a broken layout fails at bind time, not later with a null
        // field.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
