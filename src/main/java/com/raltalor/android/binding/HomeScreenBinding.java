/*
 * Binds an already-inflated CoordinatorLayout screen with a bottom navigation bar, a toolbar with
 * a logo, and two included sub-layouts. There is no inflate, so callers hand in a root built
 * elsewhere. bind finds every child by id, hands the two included roots to their own bindings, and
 * throws, naming the first view it cannot find.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.raltalor.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class HomeScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AHBottomNavigation bottomNavigation;

    @NonNull
    public final CreatePostButtonBinding createPostButton;

    @NonNull
    public final MainContentBinding mainContent;

    @NonNull
    public final SimpleDraweeView toolbarLogo;

    @NonNull
    public final FrameLayout toolbarLogoContainer;

    @NonNull
    public final Toolbar toolbarMain;

    private HomeScreenBinding(@NonNull CoordinatorLayout rootView,
                              @NonNull AHBottomNavigation bottomNavigation,
                              @NonNull CreatePostButtonBinding createPostButton,
                              @NonNull MainContentBinding mainContent,
                              @NonNull SimpleDraweeView toolbarLogo,
                              @NonNull FrameLayout toolbarLogoContainer,
                              @NonNull Toolbar toolbarMain) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.createPostButton = createPostButton;
        this.mainContent = mainContent;
        this.toolbarLogo = toolbarLogo;
        this.toolbarLogoContainer = toolbarLogoContainer;
        this.toolbarMain = toolbarMain;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeScreenBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with that view's id in `id`.
        int id;
        missingId: {
            id = R.id.bottomNavigation;
            AHBottomNavigation bottomNavigation = rootView.findViewById(id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.createPostButton;
            // Fetched as a plain View and passed to CreatePostButtonBinding.bind, which casts it
            // to FloatingActionButton and throws ClassCastException for any other class.
            View createPostButton = rootView.findViewById(id);
            if (createPostButton == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, so a wrong class here surfaces as
            // ClassCastException even if a later view is also missing.
            CreatePostButtonBinding binding_createPostButton = CreatePostButtonBinding.bind(createPostButton);

            id = R.id.mainContent;
            // Found by id and passed to MainContentBinding.bind. Any exception thrown by that
            // nested bind leaves this method as well.
            View mainContent = rootView.findViewById(id);
            if (mainContent == null) {
                break missingId;
            }
            MainContentBinding binding_mainContent = MainContentBinding.bind(mainContent);

            id = R.id.toolbarLogo;
            SimpleDraweeView toolbarLogo = rootView.findViewById(id);
            if (toolbarLogo == null) {
                break missingId;
            }

            id = R.id.toolbarLogoContainer;
            FrameLayout toolbarLogoContainer = rootView.findViewById(id);
            if (toolbarLogoContainer == null) {
                break missingId;
            }

            id = R.id.toolbarMain;
            Toolbar toolbarMain = rootView.findViewById(id);
            if (toolbarMain == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; otherwise the cast throws ClassCastException
            // after every lookup has passed.
            return new HomeScreenBinding((CoordinatorLayout) rootView, bottomNavigation,
                    binding_createPostButton, binding_mainContent, toolbarLogo, toolbarLogoContainer,
                    toolbarMain);
        }
        // For example, with toolbarLogo and toolbarMain both missing, id still holds toolbarLogo's
        // id when the block is left, so that is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
