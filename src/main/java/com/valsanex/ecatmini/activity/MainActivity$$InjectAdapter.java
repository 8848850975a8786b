/*
 * Supplies Dagger's object graph with MainActivity instances whose Auth and Account fields are
 * filled from linked bindings, then passes the same object to BaseActivity's members binding for
 * the superclass fields. attach must run before get or injectMembers, because the three binding
 * fields stay null until the linker resolves them. getDependencies reports all three bindings so
 * the graph can check and link them.
 */
package com.valsanex.ecatmini.activity;

import com.valsanex.ecatmini.api.Account;
import com.valsanex.ecatmini.api.Auth;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that injects the fields of {@link MainActivity}.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
    private Binding<Auth> authApi;
    private Binding<Account> accountApi;
    private Binding<BaseActivity> supertype;

    public MainActivity$$InjectAdapter() {
        // The first key provides MainActivity itself and the "members/" key names its field
        // injector; the false argument marks the binding as not a singleton, so each get builds a
        // new activity.
        super("com.valsanex.ecatmini.activity.MainActivity", "members/com.valsanex.ecatmini.activity.MainActivity", false, com.valsanex.ecatmini.activity.MainActivity.class);
    }

    /**
     * Links Bindings that this Binding depends upon.
     */
    @Override
    public void attach(Linker linker) {
        authApi = (Binding<Auth>)linker.requestBinding("com.valsanex.ecatmini.api.Auth", com.valsanex.ecatmini.activity.MainActivity.class, getClass().getClassLoader());
        accountApi = (Binding<Account>)linker.requestBinding("com.valsanex.ecatmini.api.Account", com.valsanex.ecatmini.activity.MainActivity.class, getClass().getClassLoader());
        // The "members/" key asks for BaseActivity's field injector rather than a provider, and
        // mustHaveInjections is false, so linking still succeeds if BaseActivity declares no
        // injected fields.
        supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.valsanex.ecatmini.activity.BaseActivity", com.valsanex.ecatmini.activity.MainActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the Binding's dependencies to the given set.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into the members set and none into getBindings, because construction uses
        // the no-argument constructor and needs no injected arguments.
        injectMembersBindings.add(authApi);
        injectMembersBindings.add(accountApi);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a provided instance.
     */
    @Override
    public com.valsanex.ecatmini.activity.MainActivity get() {
        com.valsanex.ecatmini.activity.MainActivity result = new com.valsanex.ecatmini.activity.MainActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated fields in the given instance,
     * including fields from its superclasses.
     */
    @Override
    public void injectMembers(com.valsanex.ecatmini.activity.MainActivity object) {
        // Subclass fields are assigned first, then the superclass binding fills the fields
        // BaseActivity declares.
        object.authApi = authApi.get();
        object.accountApi = accountApi.get();
        supertype.injectMembers(object);
    }
}
