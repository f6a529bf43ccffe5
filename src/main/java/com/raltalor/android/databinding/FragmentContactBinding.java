/*
 * Wraps an inflated contact form whose root is a NestedScrollView and exposes its input layouts,
 * edit texts, containers, channel label, placeholder and send button as final fields. Both inflate
 * overloads end in bind. bind looks up twenty-one children by id, stops at the first one that is
 * missing and throws an exception naming it. Otherwise it builds the binding through the private
 * constructor. An instance holds no other state, and its fields never change after construction.
 */
package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.CustomTextInputLayout;

/**
 * Binds R.layout.fragment_contact.
 */
public final class FragmentContactBinding implements ViewBinding {
  /**
   * getRoot returns this view. scrollView holds the same object, because bind passes the root for
   * both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText bookInput;

  @NonNull
  public final LinearLayout bookInputs;

  /**
   * Each CustomTextInputLayout comes from an inputLayout id and each TextInputEditText from an
   * inputEditText id. For example, bookLayout comes from inputLayoutBook and bookInput from
   * inputEditTextBook.
   */
  @NonNull
  public final CustomTextInputLayout bookLayout;

  @NonNull
  public final LinearLayout channelInputs;

  @NonNull
  public final TextView contactChannel;

  @NonNull
  public final FrameLayout contactChannelContainer;

  /**
   * Bound from R.id.messageInputs. stuffContainer, subjectContainer and usernameContainer follow
   * the same pattern with stuffInputs, subjectInputs and usernameInputs.
   */
  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final CustomTextInputLayout messageLayout;

  @NonNull
  public final View placeholderView;

  /**
   * Not looked up by id. bind casts the root itself, so scrollView and getRoot() are the same
   * object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from R.id.buttonContactSend, so the layout has no id named after this field.
   */
  @NonNull
  public final Button sendButton;

  @NonNull
  public final LinearLayout stuffContainer;

  @NonNull
  public final TextInputEditText stuffInput;

  @NonNull
  public final CustomTextInputLayout stuffLayout;

  @NonNull
  public final LinearLayout subjectContainer;

  @NonNull
  public final TextInputEditText subjectInput;

  @NonNull
  public final CustomTextInputLayout subjectLayout;

  @NonNull
  public final TextView titleStuff;

  @NonNull
  public final LinearLayout usernameContainer;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final CustomTextInputLayout usernameLayout;

  /**
   * Takes all 23 views by position. Many share a type: five TextInputEditText, five
   * CustomTextInputLayout and six LinearLayout. Swapped arguments therefore compile and silently
   * bind the wrong view to a field.
   */
  private FragmentContactBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText bookInput,
      @NonNull LinearLayout bookInputs,
      @NonNull CustomTextInputLayout bookLayout,
      @NonNull LinearLayout channelInputs,
      @NonNull TextView contactChannel,
      @NonNull FrameLayout contactChannelContainer,
      @NonNull LinearLayout messageContainer,
      @NonNull TextInputEditText messageInput,
      @NonNull CustomTextInputLayout messageLayout,
      @NonNull View placeholderView,
      @NonNull NestedScrollView scrollView,
      @NonNull Button sendButton,
      @NonNull LinearLayout stuffContainer,
      @NonNull TextInputEditText stuffInput,
      @NonNull CustomTextInputLayout stuffLayout,
      @NonNull LinearLayout subjectContainer,
      @NonNull TextInputEditText subjectInput,
      @NonNull CustomTextInputLayout subjectLayout,
      @NonNull TextView titleStuff,
      @NonNull LinearLayout usernameContainer,
      @NonNull TextInputEditText usernameInput,
      @NonNull CustomTextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.bookInput = bookInput;
    this.bookInputs = bookInputs;
    this.bookLayout = bookLayout;
    this.channelInputs = channelInputs;
    this.contactChannel = contactChannel;
    this.contactChannelContainer = contactChannelContainer;
    this.messageContainer = messageContainer;
    this.messageInput = messageInput;
    this.messageLayout = messageLayout;
    this.placeholderView = placeholderView;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.stuffContainer = stuffContainer;
    this.stuffInput = stuffInput;
    this.stuffLayout = stuffLayout;
    this.subjectContainer = subjectContainer;
    this.subjectInput = subjectInput;
    this.subjectLayout = subjectLayout;
    this.titleStuff = titleStuff;
    this.usernameContainer = usernameContainer;
    this.usernameInput = usernameInput;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params. Attaching
    // happens through addView below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, not field order. With several ids absent,
      // only the alphabetically first is reported. Each result is assigned to a typed local, so a
      // view with the right id but another type throws ClassCastException instead.
      id = R.id.bookInputs;
      LinearLayout bookInputs = rootView.findViewById(id);
      if (bookInputs == null) {
        break missingId;
      }

      id = R.id.buttonContactSend;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.channelInputs;
      LinearLayout channelInputs = rootView.findViewById(id);
      if (channelInputs == null) {
        break missingId;
      }

      id = R.id.contactChannel;
      TextView contactChannel = rootView.findViewById(id);
      if (contactChannel == null) {
        break missingId;
      }

      id = R.id.contactChannelContainer;
      FrameLayout contactChannelContainer = rootView.findViewById(id);
      if (contactChannelContainer == null) {
        break missingId;
      }

      id = R.id.inputEditTextBook;
      TextInputEditText bookInput = rootView.findViewById(id);
      if (bookInput == null) {
        break missingId;
      }

      id = R.id.inputEditTextMessage;
      TextInputEditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.inputEditTextStuff;
      TextInputEditText stuffInput = rootView.findViewById(id);
      if (stuffInput == null) {
        break missingId;
      }

      id = R.id.inputEditTextSubject;
      TextInputEditText subjectInput = rootView.findViewById(id);
      if (subjectInput == null) {
        break missingId;
      }

      id = R.id.inputEditTextUsername;
      TextInputEditText usernameInput = rootView.findViewById(id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.inputLayoutBook;
      CustomTextInputLayout bookLayout = rootView.findViewById(id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.inputLayoutMessage;
      CustomTextInputLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.inputLayoutStuff;
      CustomTextInputLayout stuffLayout = rootView.findViewById(id);
      if (stuffLayout == null) {
        break missingId;
      }

      id = R.id.inputLayoutSubject;
      CustomTextInputLayout subjectLayout = rootView.findViewById(id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.inputLayoutUsername;
      CustomTextInputLayout usernameLayout = rootView.findViewById(id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.messageInputs;
      LinearLayout messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any kind with this id is accepted.
      id = R.id.placeholderView;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.stuffInputs;
      LinearLayout stuffContainer = rootView.findViewById(id);
      if (stuffContainer == null) {
        break missingId;
      }

      id = R.id.subjectInputs;
      LinearLayout subjectContainer = rootView.findViewById(id);
      if (subjectContainer == null) {
        break missingId;
      }

      id = R.id.titleStuff;
      TextView titleStuff = rootView.findViewById(id);
      if (titleStuff == null) {
        break missingId;
      }

      id = R.id.usernameInputs;
      LinearLayout usernameContainer = rootView.findViewById(id);
      if (usernameContainer == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and for scrollView. A root that is not a
      // NestedScrollView throws ClassCastException only after all twenty-one lookups succeed.
      return new FragmentContactBinding((NestedScrollView) rootView, bookInput, bookInputs, bookLayout, channelInputs, contactChannel, contactChannelContainer, messageContainer, messageInput, messageLayout, placeholderView, (NestedScrollView) rootView, sendButton, stuffContainer, stuffInput, stuffLayout, subjectContainer, subjectInput, subjectLayout, titleStuff, usernameContainer, usernameInput, usernameLayout);
    }
    // Reached only through a break, so id holds the failed lookup. For example, if every view up
    // to inputEditTextUsername exists but inputLayoutBook does not, id is R.id.inputLayoutBook.
    // The message then ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
