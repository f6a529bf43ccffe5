/*
 * Binds the activity_finalize_reset_password layout, a LinearLayout root holding a toolbar and a
 * password form. inflate passes the fresh root to bind. bind finds each child by id, wraps the
 * toolbar in BaseToolbarBinding and throws, naming the first missing view. The container field is
 * the root itself, not a separate child.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class FinalizeResetPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseToolbarBinding baseToolbar;

    @NonNull
    public final Button buttonSet;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextInputEditText inputEditTextPassword;

    @NonNull
    public final CustomTextInputLayout inputLayoutPassword;

    private FinalizeResetPasswordBinding(@NonNull LinearLayout rootView,
                                         @NonNull BaseToolbarBinding baseToolbar,
                                         @NonNull Button buttonSet, @NonNull LinearLayout container,
                                         @NonNull TextInputEditText inputEditTextPassword,
                                         @NonNull CustomTextInputLayout inputLayoutPassword) {
        this.rootView = rootView;
        this.baseToolbar = baseToolbar;
        this.buttonSet = buttonSet;
        this.container = container;
        this.inputEditTextPassword = inputEditTextPassword;
        this.inputLayoutPassword = inputLayoutPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FinalizeResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so no attaching happens and the parent
        // is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinalizeResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false lets a non-null parent shape layout params without attaching. The step
        // below attaches, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_finalize_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinalizeResetPasswordBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with that view's id in `id`.
        int id;
        missingId: {
            id = R.id.baseToolbar;
            View baseToolbar = rootView.findViewById(id);
            if (baseToolbar == null) {
                break missingId;
            }
            // Reached only once the toolbar view has been found, so the nested bind gets a
            // non-null view.
            BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

            id = R.id.buttonSet;
            Button buttonSet = rootView.findViewById(id);
            if (buttonSet == null) {
                break missingId;
            }

            // container needs no lookup or id because it is the root. The cast throws
            // ClassCastException for a root that is not a LinearLayout, before the password views
            // are checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.inputEditTextPassword;
            // The edit text and its layout are separate lookups, and each only has to exist
            // somewhere under the root.
            TextInputEditText inputEditTextPassword = rootView.findViewById(id);
            if (inputEditTextPassword == null) {
                break missingId;
            }

            id = R.id.inputLayoutPassword;
            CustomTextInputLayout inputLayoutPassword = rootView.findViewById(id);
            if (inputLayoutPassword == null) {
                break missingId;
            }

            return new FinalizeResetPasswordBinding((LinearLayout) rootView, binding_baseToolbar,
                    buttonSet, container, inputEditTextPassword, inputLayoutPassword);
        }
        // Reports whichever id was assigned last, which is the first absent view in check order. A
        // wrong root type never gets here; it fails at the cast above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
