/*
 * Dagger 1 adapter for the root widget module. It names WidgetProvider as the class whose fields
 * the graph injects, pulls in ContextModule and, through it, ApiModule. It also contributes the
 * Context binding those modules request.
 */
package com.valsanex.ecatmini.modules;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @
 * Provides} methods for {@link com.valsanex.ecatmini.modules.WidgetProviderModule}.
 */
public final class WidgetProviderModule$$ModuleAdapter extends ModuleAdapter<WidgetProviderModule> {
  /**
   * The members/ prefix marks a members-injection key, letting the graph inject WidgetProvider's
   * fields.
   */
  private static final String[] INJECTS = {
      "members/com.valsanex.ecatmini.provider.WidgetProvider",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {
      ContextModule.class,
  };

  public WidgetProviderModule$$ModuleAdapter() {
    // Unlike ApiModule and ContextModule, complete is true: every dependency must resolve
    // within this graph and its includes.
    super(com.valsanex.ecatmini.modules.WidgetProviderModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, WidgetProviderModule module) {
    // This Context binding satisfies every Context request made by ContextModule's providers.
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final WidgetProviderModule module;

    public ProvideContextProvidesAdapter(WidgetProviderModule module) {
      super("android.content.Context", true, "com.valsanex.ecatmini.modules.WidgetProviderModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      // Returns the Context passed to the module's constructor, not a new one.
      return module.provideContext();
    }
  }
}
