/*
 * Dagger 1 adapter that registers ApiModule's six provider methods in an object graph without
 * reflection. getBindings contributes one binding per provided type under its string key. During
 * linking, each binding's attach asks the Linker for the bindings of its method parameters, and
 * getDependencies reports them for graph validation. get then pulls their values and calls the
 * matching ApiModule method. The chain runs Gson into Converter, the interceptor and endpoint
 * string into RestAdapter, and RestAdapter into the Account and Auth interfaces.
 */
package com.valsanex.ecatmini.modules;

import com.google.gson.Gson;
import com.valsanex.ecatmini.api.Account;
import com.valsanex.ecatmini.api.Auth;
import com.valsanex.ecatmini.api.interceptor.RequestInterceptor;
import com.valsanex.ecatmini.utils.SharedPreferencesUtil;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.converter.Converter;

/**
 * A manifest of {@code @
 * Provides} methods for {@link com.valsanex.ecatmini.modules.ApiModule}.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  /**
   * Empty: this module lists no entry-point classes of its own to inject.
   */
  private static final String[] INJECTS = {

  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  /**
   * No includes here; the endpoint, API key and SharedPreferencesUtil bindings it needs come from
   * other modules such as ContextModule.
   */
  private static final Class<?>[] INCLUDES = {

  };

  public ApiModule$$ModuleAdapter() {
    // The first false is overrides. After INCLUDES, complete=false allows unresolved dependencies
    // within this module alone, and library=true keeps unused bindings from being reported as
    // errors.
    super(com.valsanex.ecatmini.modules.ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ApiModule newModule() {
    return new ApiModule();
  }

  /**
   * Each key is the fully qualified type name the Linker looks up; a key mismatch leaves the
   * dependency unresolved.
   */
  @Override public void getBindings(BindingsGroup map, ApiModule module) {
    map.contributeProvidesBinding("retrofit.RestAdapter", new ProvideRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("com.valsanex.ecatmini.api.interceptor.RequestInterceptor", new ProvideRequestInterceptorProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.converter.Converter", new ProvideConverterProvidesAdapter(module));
    map.contributeProvidesBinding("com.valsanex.ecatmini.api.Account", new ProvideAccountApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valsanex.ecatmini.api.Auth", new ProvideAuthApiProvidesAdapter(module));
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    private final ApiModule module;
    /**
     * Filled in by attach and null until the Linker has attached this binding, so get cannot work
     * before linking.
     */
    private Binding<String> endpointUri;
    private Binding<RequestInterceptor> requestInterceptor;
    private Binding<Converter> converter;

    public ProvideRestAdapterProvidesAdapter(ApiModule module) {
      // The true argument marks the binding as singleton, so the graph keeps the first RestAdapter
      // provideRestAdapter returns and reuses it, matching @Singleton on the module method.
      super("retrofit.RestAdapter", true, "com.valsanex.ecatmini.modules.ApiModule", "provideRestAdapter");
      this.module = module;
      // Library bindings may go unused without failing graph validation.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Named keys combine the qualifier and the type; this one must equal the key ContextModule's
      // adapter contributes for provideEnpointUri, or the endpoint String cannot be resolved.
      endpointUri = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=endpoint_uri)/java.lang.String", ApiModule.class, getClass().getClassLoader());
      requestInterceptor = (Binding<RequestInterceptor>) linker.requestBinding("com.valsanex.ecatmini.api.interceptor.RequestInterceptor", ApiModule.class, getClass().getClassLoader());
      converter = (Binding<Converter>) linker.requestBinding("retrofit.converter.Converter", ApiModule.class, getClass().getClassLoader());
    }

    /**
     * Reported dependencies let Dagger validate the graph and detect cycles before any get call.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(endpointUri);
      getBindings.add(requestInterceptor);
      getBindings.add(converter);
    }

    @Override public RestAdapter get() {
      // Dependencies are fetched in the module method's parameter order: endpoint, then
      // interceptor, then converter.
      return module.provideRestAdapter(endpointUri.get(), requestInterceptor.get(), converter.get());
    }
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideRequestInterceptorProvidesAdapter extends ProvidesBinding<RequestInterceptor> implements Provider<RequestInterceptor> {
    private final ApiModule module;
    private Binding<String> apiKey;
    private Binding<SharedPreferencesUtil> sharedPreferencesUtil;

    public ProvideRequestInterceptorProvidesAdapter(ApiModule module) {
      super("com.valsanex.ecatmini.api.interceptor.RequestInterceptor", true, "com.valsanex.ecatmini.modules.ApiModule", "provideRequestInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolves to the api_key string that ContextModule provides; the same literal backs
      // ApiModule.APIKEY.
      apiKey = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=api_key)/java.lang.String", ApiModule.class, getClass().getClassLoader());
      sharedPreferencesUtil = (Binding<SharedPreferencesUtil>) linker.requestBinding("com.valsanex.ecatmini.utils.SharedPreferencesUtil", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(apiKey);
      getBindings.add(sharedPreferencesUtil);
    }

    @Override public RequestInterceptor get() {
      // Because the binding is singleton, the graph keeps the one interceptor this returns, so
      // every Retrofit request shares it and its SharedPreferencesUtil.
      return module.provideRequestInterceptor(apiKey.get(), sharedPreferencesUtil.get());
    }
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    private final ApiModule module;

    public ProvideGsonProvidesAdapter(ApiModule module) {
      super("com.google.gson.Gson", true, "com.valsanex.ecatmini.modules.ApiModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    /**
     * No parameters, so this adapter needs no attach or getDependencies override.
     */
    @Override public Gson get() {
      return module.provideGson();
    }
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideConverterProvidesAdapter extends ProvidesBinding<Converter> implements Provider<Converter> {
    private final ApiModule module;
    private Binding<Gson> gson;

    public ProvideConverterProvidesAdapter(ApiModule module) {
      super("retrofit.converter.Converter", true, "com.valsanex.ecatmini.modules.ApiModule", "provideConverter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Must resolve to the Gson from ProvideGsonProvidesAdapter so the converter uses its
      // underscore naming policy.
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(gson);
    }

    @Override public Converter get() {
      return module.provideConverter(gson.get());
    }
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideAccountApiProvidesAdapter extends ProvidesBinding<Account> implements Provider<Account> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideAccountApiProvidesAdapter(ApiModule module) {
      super("com.valsanex.ecatmini.api.Account", true, "com.valsanex.ecatmini.modules.ApiModule", "provideAccountApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Account and Auth request the same RestAdapter key, so with singleton scope both proxies
      // share one adapter, endpoint and interceptor.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public Account get() {
      return module.provideAccountApi(restAdapter.get());
    }
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideAuthApiProvidesAdapter extends ProvidesBinding<Auth> implements Provider<Auth> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideAuthApiProvidesAdapter(ApiModule module) {
      super("com.valsanex.ecatmini.api.Auth", true, "com.valsanex.ecatmini.modules.ApiModule", "provideAuthApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public Auth get() {
      // Returns the Auth proxy created from the shared RestAdapter.
      return module.provideAuthApi(restAdapter.get());
    }
  }
}
