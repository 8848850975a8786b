/*
 * Supplies a WidgetProvider with its four injected fields through Dagger's runtime graph. attach
 * must run first: it resolves one binding per field from the linker, and get and injectMembers
 * later read those bindings, which stay null until then. getDependencies reports all four as
 * members-injection dependencies, because they reach the object through fields and not through a
 * constructor.
 */
package com.valsanex.ecatmini.provider;

import com.valsanex.ecatmini.api.Account;
import com.valsanex.ecatmini.api.Auth;
import com.valsanex.ecatmini.utils.SharedPreferencesUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A JIT injector for com.valsanex.ecatmini.provider.WidgetProvider members.
 */
public final class WidgetProvider$$InjectAdapter extends Binding<WidgetProvider>
    implements Provider<WidgetProvider>, MembersInjector<WidgetProvider> {
  private Binding<Account> accountApi;
  private Binding<Auth> authApi;
  private Binding<String> version;
  private Binding<SharedPreferencesUtil> sharedPreferencesUtil;

  public WidgetProvider$$InjectAdapter() {
    // The two keys name the provided type and its members-injection form; false makes the binding
    // non-singleton, so each get builds a new instance.
    super("com.valsanex.ecatmini.provider.WidgetProvider", "members/com.valsanex.ecatmini.provider.WidgetProvider", false, WidgetProvider.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    accountApi = (Binding<Account>) linker.requestBinding("com.valsanex.ecatmini.api.Account", WidgetProvider.class, getClass().getClassLoader());
    authApi = (Binding<Auth>) linker.requestBinding("com.valsanex.ecatmini.api.Auth", WidgetProvider.class, getClass().getClassLoader());
    // The key carries the Named qualifier, so only a String bound under the name version is
    // matched, not any String.
    version = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=version)/java.lang.String", WidgetProvider.class, getClass().getClassLoader());
    sharedPreferencesUtil = (Binding<SharedPreferencesUtil>) linker.requestBinding("com.valsanex.ecatmini.utils.SharedPreferencesUtil", WidgetProvider.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(accountApi);
    injectMembersBindings.add(authApi);
    injectMembersBindings.add(version);
    injectMembersBindings.add(sharedPreferencesUtil);
  }

  @Override
  public WidgetProvider get() {
    // Only the no-argument constructor is used; every dependency is set afterwards through
    // injectMembers.
    WidgetProvider result = new WidgetProvider();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WidgetProvider object) {
    object.accountApi = accountApi.get();
    object.authApi = authApi.get();
    object.version = version.get();
    object.sharedPreferencesUtil = sharedPreferencesUtil.get();
  }

}
