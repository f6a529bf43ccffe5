/*
 * Holds typed references to a contact form inside a scrolling root, where most inputs come as a
 * container, a text input layout and an edit text, alongside a channel field and a send button.
 * bind is the only way to build one: it resolves every required child by id in a fixed order,
 * aborts with a NullPointerException naming the first id it cannot find, and then passes all
 * references to the private constructor in one step. The root doubles as scrollView, so that field
 * and getRoot return the same NestedScrollView.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Immutable once built; every field is final and non-null because bind refuses to construct an
 * instance while any lookup fails.
 */
public final class ContactFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bookInputs;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final LinearLayout channelInputs;

  @NonNull
  public final TextView contactChannel;

  @NonNull
  public final FrameLayout contactChannelContainer;

  /**
   * Not looked up by id: bind casts the root itself, so this is the root rather than a nested
   * scroll view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText bookInput;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final TextInputEditText stuffInput;

  @NonNull
  public final TextInputEditText subjectInput;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final CustomTextInputLayout bookLayout;

  @NonNull
  public final CustomTextInputLayout messageLayout;

  @NonNull
  public final CustomTextInputLayout stuffLayout;

  @NonNull
  public final CustomTextInputLayout subjectLayout;

  @NonNull
  public final CustomTextInputLayout usernameLayout;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final LinearLayout stuffContainer;

  @NonNull
  public final LinearLayout subjectContainer;

  @NonNull
  public final TextView titleStuff;

  @NonNull
  public final LinearLayout usernameContainer;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; many
   * parameters share a type, so the argument order in bind must match this list exactly or views
   * would be swapped without any compile error.
   */
  private ContactFormBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout bookInputs,
      @NonNull Button sendButton, @NonNull LinearLayout channelInputs,
      @NonNull TextView contactChannel, @NonNull FrameLayout contactChannelContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextInputEditText bookInput,
      @NonNull TextInputEditText messageInput, @NonNull TextInputEditText stuffInput,
      @NonNull TextInputEditText subjectInput, @NonNull TextInputEditText usernameInput,
      @NonNull CustomTextInputLayout bookLayout, @NonNull CustomTextInputLayout messageLayout,
      @NonNull CustomTextInputLayout stuffLayout, @NonNull CustomTextInputLayout subjectLayout,
      @NonNull CustomTextInputLayout usernameLayout, @NonNull LinearLayout messageContainer,
      @NonNull LinearLayout stuffContainer, @NonNull LinearLayout subjectContainer,
      @NonNull TextView titleStuff, @NonNull LinearLayout usernameContainer) {
    this.rootView = rootView;
    this.bookInputs = bookInputs;
    this.sendButton = sendButton;
    this.channelInputs = channelInputs;
    this.contactChannel = contactChannel;
    this.contactChannelContainer = contactChannelContainer;
    this.scrollView = scrollView;
    this.bookInput = bookInput;
    this.messageInput = messageInput;
    this.stuffInput = stuffInput;
    this.subjectInput = subjectInput;
    this.usernameInput = usernameInput;
    this.bookLayout = bookLayout;
    this.messageLayout = messageLayout;
    this.stuffLayout = stuffLayout;
    this.subjectLayout = subjectLayout;
    this.usernameLayout = usernameLayout;
    this.messageContainer = messageContainer;
    this.stuffContainer = stuffContainer;
    this.subjectContainer = subjectContainer;
    this.titleStuff = titleStuff;
    this.usernameContainer = usernameContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFormBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block, leaving id set to the view that was
    // missing, and the code after the block turns it into the error message. Lookups run in the
    // order written, so when two views are missing only the earlier one is reported.
    missingId: {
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

      // The root is cast here, before the remaining lookups, so a root that is not a
      // NestedScrollView throws ClassCastException once the first five lookups succeed, before the
      // later ids are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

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

      // The root is cast again to the same type; this succeeds whenever the cast for scrollView
      // did.
      return new ContactFormBinding((NestedScrollView) rootView, bookInputs, sendButton,
          channelInputs, contactChannel, contactChannelContainer, scrollView, bookInput,
          messageInput, stuffInput, subjectInput, usernameInput, bookLayout, messageLayout,
          stuffLayout, subjectLayout, usernameLayout, messageContainer, stuffContainer,
          subjectContainer, titleStuff, usernameContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with a name such as one ending in id/titleStuff when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
