/*
 * Binds the login screen's views after the base binder has bound the optional shared views.
 */
package com.valsanex.ecatmini.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valsanex.ecatmini.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the id is missing and puts this description in the error
    // message. So activity_login must contain the username, password and catalog views.
    view = finder.findRequiredView(source, R.id.username, "field 'mUsernameView'");
    target.mUsernameView = finder.castView(view, R.id.username, "field 'mUsernameView'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordView'");
    target.mPasswordView = finder.castView(view, R.id.password, "field 'mPasswordView'");
    view = finder.findRequiredView(source, R.id.button_catalog, "field 'buttonCatalog' and method 'onCatalogClick'");
    target.buttonCatalog = view;
    // Here the view is non-null, so the catalog click handler is attached unconditionally.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatalogClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mUsernameView = null;
    target.mPasswordView = null;
    target.buttonCatalog = null;
  }
}
