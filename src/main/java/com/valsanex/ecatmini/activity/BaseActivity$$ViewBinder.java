/*
 * Finds the optional views BaseActivity may declare in the given source and stores them in the
 * activity's fields. It attaches debouncing click handlers to the two link views, and unbind
 * clears the same five fields.
 */
package com.valsanex.ecatmini.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valsanex.ecatmini.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null when the layout has no view with this id, so each field may
    // stay null. BaseActivity null-checks them before use.
    view = finder.findOptionalView(source, R.id.textView_version, null);
    target.textViewVersion = finder.castView(view, R.id.textView_version, "field 'textViewVersion'");
    view = finder.findOptionalView(source, R.id.progress, null);
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findOptionalView(source, R.id.content, null);
    target.content = view;
    view = finder.findOptionalView(source, R.id.link_contact, null);
    target.linkContact = finder.castView(view, R.id.link_contact, "field 'linkContact'");
    // A click handler is attached only when the link view exists in the layout, so screens without
    // the links skip the handler.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContactClicked();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.link_elit, null);
    target.linkElit = finder.castView(view, R.id.link_elit, "field 'linkElit'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onElitClicked();
        }
      });
    }
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.textViewVersion = null;
    target.progressBar = null;
    target.content = null;
    target.linkContact = null;
    target.linkElit = null;
  }
}
