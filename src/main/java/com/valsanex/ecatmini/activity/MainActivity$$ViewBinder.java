/*
 * Wires MainActivity's views for Butter Knife. bind first lets BaseActivity's binder handle its
 * own views, then finds each required view in source, casts it into the matching field, and
 * attaches debounced click listeners that call the activity's handler methods. unbind clears the
 * same thirteen fields after the superclass clears its own, so the activity keeps no references to
 * these views. The click listeners are not removed by unbind and stay on the views.
 */
package com.valsanex.ecatmini.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valsanex.ecatmini.R;

/**
 * T is bounded by MainActivity rather than fixed to it, so a subclass's binder can extend this one
 * and reuse its bindings.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Superclass views are bound before this class's, so the superclass fields are set before any
    // field below.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails if the id is absent from source; the quoted text names the field in
    // that error message.
    view = finder.findRequiredView(source, R.id.textView_ordered, "field 'textViewOrdered'");
    // castView converts to the declared field type and reports the same field name if the view is
    // of another type.
    target.textViewOrdered = finder.castView(view, R.id.textView_ordered, "field 'textViewOrdered'");
    view = finder.findRequiredView(source, R.id.textView_overdue, "field 'textViewOverdue'");
    target.textViewOverdue = finder.castView(view, R.id.textView_overdue, "field 'textViewOverdue'");
    view = finder.findRequiredView(source, R.id.textView_salesName, "field 'textViewSalesName'");
    target.textViewSalesName = finder.castView(view, R.id.textView_salesName, "field 'textViewSalesName'");
    view = finder.findRequiredView(source, R.id.textView_salesPhoneNumber, "field 'textViewSalesPhone'");
    target.textViewSalesPhone = finder.castView(view, R.id.textView_salesPhoneNumber, "field 'textViewSalesPhone'");
    view = finder.findRequiredView(source, R.id.textView_salesEmail, "field 'textViewSalesEmail'");
    target.textViewSalesEmail = finder.castView(view, R.id.textView_salesEmail, "field 'textViewSalesEmail'");
    view = finder.findRequiredView(source, R.id.textView_branchName, "field 'textViewBranchName'");
    target.textViewBranchName = finder.castView(view, R.id.textView_branchName, "field 'textViewBranchName'");
    view = finder.findRequiredView(source, R.id.textView_branchPhone, "field 'textViewBranchPhone'");
    target.textViewBranchPhone = finder.castView(view, R.id.textView_branchPhone, "field 'textViewBranchPhone'");
    view = finder.findRequiredView(source, R.id.textView_branchEmail, "field 'textViewBranchEmail'");
    target.textViewBranchEmail = finder.castView(view, R.id.textView_branchEmail, "field 'textViewBranchEmail'");
    view = finder.findRequiredView(source, R.id.editText_search, "field 'editTextSearch'");
    target.editTextSearch = finder.castView(view, R.id.editText_search, "field 'editTextSearch'");
    // For the four row fields the cast target is LinearLayout, taken from the field type rather
    // than from the id's prefix.
    view = finder.findRequiredView(source, R.id.textView_row_salesPhoneNumber, "field 'textViewRowSalesPhone'");
    target.textViewRowSalesPhone = finder.castView(view, R.id.textView_row_salesPhoneNumber, "field 'textViewRowSalesPhone'");
    view = finder.findRequiredView(source, R.id.textView_row_salesEmail, "field 'textViewRowSalesEmail'");
    target.textViewRowSalesEmail = finder.castView(view, R.id.textView_row_salesEmail, "field 'textViewRowSalesEmail'");
    view = finder.findRequiredView(source, R.id.textView_row_branchPhoneNumber, "field 'textViewRowBranchPhone'");
    target.textViewRowBranchPhone = finder.castView(view, R.id.textView_row_branchPhoneNumber, "field 'textViewRowBranchPhone'");
    view = finder.findRequiredView(source, R.id.textView_row_branchEmail, "field 'textViewRowBranchEmail'");
    target.textViewRowBranchEmail = finder.castView(view, R.id.textView_row_branchEmail, "field 'textViewRowBranchEmail'");
    // Views bound only for clicks get no field; the message names the handler method instead, for
    // the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.imageView_branchEmail, "method 'onBranchMailClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view p0 is dropped because every handler on MainActivity takes no arguments.
      @Override public void doClick(View p0) {
        target.onBranchMailClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_branchPhone, "method 'onBranchPhoneClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBranchPhoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_salesPhone, "method 'onSalesPhoneClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSalesPhoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_salesEmail, "method 'onSalesMailClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSalesMailClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_catalog, "method 'onCatalogClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCatalogClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_search, "method 'onSearchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // Whole layouts act as click targets here, so a tap anywhere in the ordered area reaches
    // orderedClick.
    view = finder.findRequiredView(source, R.id.layout_ordered, "method 'orderedClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.orderedClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_overdue, "method 'overdueClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.overdueClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_settings, "method 'onSettingsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
  }

  /**
   * Only the view fields are nulled; the listeners still reference target until the views
   * themselves are discarded.
   */
  @Override public void unbind(T target) {
    // The superclass clears its own fields first, mirroring the order used in bind.
    super.unbind(target);
    target.textViewOrdered = null;
    target.textViewOverdue = null;
    target.textViewSalesName = null;
    target.textViewSalesPhone = null;
    target.textViewSalesEmail = null;
    target.textViewBranchName = null;
    target.textViewBranchPhone = null;
    target.textViewBranchEmail = null;
    target.editTextSearch = null;
    target.textViewRowSalesPhone = null;
    target.textViewRowSalesEmail = null;
    target.textViewRowBranchPhone = null;
    target.textViewRowBranchEmail = null;
  }
}
