/*
 * Connects the settings layout's views to SettingsActivity fields and routes clicks to its
 * methods. bind looks up each view by id in source. Views fetched with findOptionalView may be
 * missing, so their fields can end up null and their click listeners are attached only when the
 * view exists. Views fetched with findRequiredView get a description of the field or method that
 * needs them. unbind later clears the view fields.
 */
package com.valsanex.ecatmini.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valsanex.ecatmini.R;

public class SettingsActivity$$ViewBinder<T extends com.valsanex.ecatmini.activity.SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookup: a layout without this id leaves textViewVersion null instead of failing.
    view = finder.findOptionalView(source, R.id.textView_version, null);
    target.textViewVersion = finder.castView(view, R.id.textView_version, "field 'textViewVersion'");
    view = finder.findRequiredView(source, R.id.textView_username, "field 'textViewUsername'");
    target.textViewUsername = finder.castView(view, R.id.textView_username, "field 'textViewUsername'");
    view = finder.findRequiredView(source, R.id.spinner_language, "field 'spinnerLanguage'");
    target.spinnerLanguage = finder.castView(view, R.id.spinner_language, "field 'spinnerLanguage'");
    view = finder.findOptionalView(source, R.id.link_contact, null);
    target.linkContact = finder.castView(view, R.id.link_contact, "field 'linkContact'");
    // The listener is attached only when the optional contact link exists in this layout.
    if (view != null) {
      // The debouncing listener drops rapid repeat taps, so onContactClicked is not fired several
      // times in a burst.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onContactClicked();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.link_elit, null);
    target.linkElit = finder.castView(view, R.id.link_elit, "field 'linkElit'");
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onElitClicked();
          }
        });
    }
    // The logout and save buttons are required and have no fields, so the lookup result is used
    // only to attach the click handler.
    view = finder.findRequiredView(source, R.id.button_logout, "method 'logOut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.logOut();
        }
      });
    view = finder.findRequiredView(source, R.id.button_save, "method 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.save();
        }
      });
  }

  /**
   * Only the five view fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.textViewVersion = null;
    target.textViewUsername = null;
    target.spinnerLanguage = null;
    target.linkContact = null;
    target.linkElit = null;
  }
}
