/*
 * Dagger 1 adapter exposing ContextModule's five providers to the object graph under string keys.
 * Four of them depend on an android.content.Context binding that this module does not supply. For
 * each of those, attach requests Context from the Linker and get passes it into the matching
 * ContextModule method; the Bus provider needs nothing. Including ApiModule means this adapter
 * also pulls ApiModule's bindings into the same graph, where its named endpoint and API key
 * requests are met by the strings registered here.
 */
package com.valsanex.ecatmini.modules;

import android.content.Context;

import com.valsanex.ecatmini.utils.SharedPreferencesUtil;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @
 * Provides} methods for {@link com.valsanex.ecatmini.modules.ContextModule}.
 */
public final class ContextModule$$ModuleAdapter extends ModuleAdapter<ContextModule> {
  private static final String[] INJECTS = {

  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  /**
   * Listing ApiModule makes Dagger load its adapter alongside this one.
   */
  private static final Class<?>[] INCLUDES = {
      ApiModule.class,
  };

  public ContextModule$$ModuleAdapter() {
    // complete=false permits the missing Context binding here; library=true tolerates bindings
    // that no entry point uses.
    super(com.valsanex.ecatmini.modules.ContextModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ContextModule newModule() {
    return new ContextModule();
  }

  @Override public void getBindings(BindingsGroup map, ContextModule module) {
    map.contributeProvidesBinding("com.valsanex.ecatmini.utils.SharedPreferencesUtil", new ProvideSharedPreferencesUtilProvidesAdapter(module));
    // This key must match the one ApiModule's RestAdapter binding requests.
    map.contributeProvidesBinding("@javax.inject.Named(value=endpoint_uri)/java.lang.String", new ProvideEnpointUriProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=api_key)/java.lang.String", new ProvideApiKeyProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=version)/java.lang.String", new ProvideVersionProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideEventbusProvidesAdapter(module));
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideSharedPreferencesUtilProvidesAdapter extends ProvidesBinding<SharedPreferencesUtil> implements Provider<SharedPreferencesUtil> {
    private final ContextModule module;
    private Binding<Context> context;

    public ProvideSharedPreferencesUtilProvidesAdapter(ContextModule module) {
      // Singleton, so the graph shares one SharedPreferencesUtil, including the one the request
      // interceptor reads the session id from.
      super("com.valsanex.ecatmini.utils.SharedPreferencesUtil", true, "com.valsanex.ecatmini.modules.ContextModule", "provideSharedPreferencesUtil");
      this.module = module;
      setLibrary(true);
    }

    /**
     * The Linker calls attach during linking; the returned binding may still be resolving, so its
     * value is read only later, in get.
     */
    @Override public void attach(Linker linker) {
      // Resolved from whatever module binds Context, ActivityModule or WidgetProviderModule.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ContextModule.class, getClass().getClassLoader());
    }

    /**
     * Declaring Context here lets graph validation report when no module supplies it.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public SharedPreferencesUtil get() {
      return module.provideSharedPreferencesUtil(context.get());
    }
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideEnpointUriProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    private final ContextModule module;
    /**
     * Set by attach; it is still null if get runs before linking.
     */
    private Binding<Context> context;

    public ProvideEnpointUriProvidesAdapter(ContextModule module) {
      super("@javax.inject.Named(value=endpoint_uri)/java.lang.String", true, "com.valsanex.ecatmini.modules.ContextModule", "provideEnpointUri");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ContextModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    /**
     * Each call goes through the module method, but singleton scoping means the resource is read
     * once per graph.
     */
    @Override public String get() {
      return module.provideEnpointUri(context.get());
    }
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideApiKeyProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    private final ContextModule module;
    private Binding<Context> context;

    public ProvideApiKeyProvidesAdapter(ContextModule module) {
      super("@javax.inject.Named(value=api_key)/java.lang.String", true, "com.valsanex.ecatmini.modules.ContextModule", "provideApiKey");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ContextModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public String get() {
      // Returns the API key string resource, which ApiModule's interceptor prefixes with ApiKey in
      // the Authorization header.
      return module.provideApiKey(context.get());
    }
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideVersionProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    private final ContextModule module;
    private Binding<Context> context;

    public ProvideVersionProvidesAdapter(ContextModule module) {
      super("@javax.inject.Named(value=version)/java.lang.String", true, "com.valsanex.ecatmini.modules.ContextModule", "provideVersion");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ContextModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public String get() {
      // May yield null if the package lookup in ContextModule fails.
      return module.provideVersion(context.get());
    }
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideEventbusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
    private final ContextModule module;

    public ProvideEventbusProvidesAdapter(ContextModule module) {
      super("com.squareup.otto.Bus", true, "com.valsanex.ecatmini.modules.ContextModule", "provideEventbus");
      this.module = module;
      setLibrary(true);
    }

    /**
     * No dependencies; with singleton scope, every subscriber and poster in this graph shares one
     * Bus.
     */
    @Override public Bus get() {
      return module.provideEventbus();
    }
  }
}
