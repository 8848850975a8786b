/*
 * Supplies SettingsActivity instances and fills their three injected fields for a Dagger object
 * graph. attach asks the linker for bindings of SharedPreferencesUtil, Bus and the String
 * qualified as @Named("version"). getDependencies reports those bindings as members-injection
 * dependencies, and injectMembers copies each binding's current value into the matching activity
 * field. get builds a new activity and injects it in one step. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.valsanex.ecatmini.activity;

import com.valsanex.ecatmini.utils.SharedPreferencesUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding between class members and their corresponding keys.
 */
public final class SettingsActivity$$InjectAdapter extends Binding<SettingsActivity>
    implements Provider<SettingsActivity>, MembersInjector<SettingsActivity> {
  private Binding<SharedPreferencesUtil> sharedPreferencesUtil;
  private Binding<Bus> bus;
  private Binding<String> version;

  public SettingsActivity$$InjectAdapter() {
    // Registers both a provision key and a "members/" key under the activity's class name, so the
    // graph can either create the activity or only inject an existing one.
    super("com.valsanex.ecatmini.activity.SettingsActivity", "members/com.valsanex.ecatmini.activity.SettingsActivity", false, SettingsActivity.class);
  }

  /**
   * Requests the bindings of the injected fields from the linker.
   */
  @Override public void attach(Linker linker) {
    sharedPreferencesUtil = (Binding<SharedPreferencesUtil>) linker.requestBinding("com.valsanex.ecatmini.utils.SharedPreferencesUtil", SettingsActivity.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SettingsActivity.class, getClass().getClassLoader());
    // The key joins the qualifier with the type, so only a String bound under @Named("version")
    // matches, not any plain String.
    version = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=version)/java.lang.String", SettingsActivity.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings of the injected fields to {@code injectMembersBindings}.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(sharedPreferencesUtil);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(version);
  }

  /**
   * Returns a new, fully-injected instance.
   */
  @Override public SettingsActivity get() {
    SettingsActivity result = new SettingsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into {@code object}.
   */
  @Override public void injectMembers(SettingsActivity object) {
    object.sharedPreferencesUtil = sharedPreferencesUtil.get();
    object.bus = bus.get();
    object.version = version.get();
  }
}
