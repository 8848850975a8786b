/*
 * Members-injection binding for BaseActivity. attach resolves bindings for the event bus, the
 * preferences helper and the string qualified as version. getDependencies reports them to the
 * graph, and injectMembers copies their values into the activity's package-private fields. attach
 * must run before injectMembers, because the three binding fields stay null until then.
 */
package com.valsanex.ecatmini.activity;

import com.valsanex.ecatmini.utils.SharedPreferencesUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> implements MembersInjector<BaseActivity> {
  private Binding<Bus> bus;
  private Binding<SharedPreferencesUtil> sharedPreferencesUtil;
  private Binding<String> version;

  public BaseActivity$$InjectAdapter() {
    // The first argument is null, so this binding has no provider key: it can only inject into an
    // existing BaseActivity and never constructs one.
    super(null, "members/com.valsanex.ecatmini.activity.BaseActivity", false, com.valsanex.ecatmini.activity.BaseActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", com.valsanex.ecatmini.activity.BaseActivity.class, getClass().getClassLoader());
    sharedPreferencesUtil = (Binding<SharedPreferencesUtil>) linker.requestBinding("com.valsanex.ecatmini.utils.SharedPreferencesUtil", com.valsanex.ecatmini.activity.BaseActivity.class, getClass().getClassLoader());
    // The key carries the Named qualifier, so it only matches a provider of String annotated with
    // the name version.
    version = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=version)/java.lang.String", com.valsanex.ecatmini.activity.BaseActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set and none into the get set, because the type is filled
    // through fields and not through a constructor.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(sharedPreferencesUtil);
    injectMembersBindings.add(version);
  }

  @Override
  public void injectMembers(BaseActivity object) {
    object.bus = bus.get();
    object.sharedPreferencesUtil = sharedPreferencesUtil.get();
    object.version = version.get();
  }
}
