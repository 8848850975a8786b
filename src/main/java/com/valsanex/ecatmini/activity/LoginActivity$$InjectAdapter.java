/*
 * Binding that can both create and member-inject LoginActivity. It fills LoginActivity's own Auth
 * and preferences fields, then hands the object to the BaseActivity members binding for the
 * inherited fields.
 */
package com.valsanex.ecatmini.activity;

import com.valsanex.ecatmini.api.Auth;
import com.valsanex.ecatmini.utils.SharedPreferencesUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity> implements Provider<LoginActivity>, MembersInjector<LoginActivity> {
  private Binding<Auth> authApi;
  private Binding<SharedPreferencesUtil> sharedPreferencesUtil;
  private Binding<BaseActivity> supertype;

  public LoginActivity$$InjectAdapter() {
    // The first key is the provide key, so the graph can hand out LoginActivity instances through
    // get as well as inject existing ones.
    super("com.valsanex.ecatmini.activity.LoginActivity", "members/com.valsanex.ecatmini.activity.LoginActivity", false, com.valsanex.ecatmini.activity.LoginActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    authApi = (Binding<Auth>) linker.requestBinding("com.valsanex.ecatmini.api.Auth", com.valsanex.ecatmini.activity.LoginActivity.class, getClass().getClassLoader());
    sharedPreferencesUtil = (Binding<SharedPreferencesUtil>) linker.requestBinding("com.valsanex.ecatmini.utils.SharedPreferencesUtil", com.valsanex.ecatmini.activity.LoginActivity.class, getClass().getClassLoader());
    // The supertype is requested by its members key, linking this binding to BaseActivity's field
    // injection.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valsanex.ecatmini.activity.BaseActivity", com.valsanex.ecatmini.activity.LoginActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(authApi);
    injectMembersBindings.add(sharedPreferencesUtil);
    // Listing the supertype as a dependency makes the graph link it together with the two field
    // bindings.
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginActivity get() {
    // get builds with the no-argument constructor and injects before returning.
    LoginActivity result = new LoginActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginActivity object) {
    object.authApi = authApi.get();
    // object is typed LoginActivity, so this sets LoginActivity's own sharedPreferencesUtil field,
    // which hides the base field of the same name. The supertype binding fills the base one.
    object.sharedPreferencesUtil = sharedPreferencesUtil.get();
    supertype.injectMembers(object);
  }
}
