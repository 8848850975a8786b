/*
 * Describes ActivityModule to Dagger's runtime so the object graph can use it without reflection.
 * The constructor passes the injection keys, the included ContextModule and the module flags.
 * getBindings registers one binding under the key "android.content.Context", and its adapter calls
 * provideContext on the module instance that it was handed.
 */
package com.valsanex.ecatmini.modules;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @
 * Provides} methods for {@link com.valsanex.ecatmini.modules.ActivityModule}.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * The "members/" prefix marks member-injection keys, so the graph may inject the fields of these
   * three activities.
   */
  private static final String[] INJECTS = {
      "members/com.valsanex.ecatmini.activity.LoginActivity",
      "members/com.valsanex.ecatmini.activity.MainActivity",
      "members/com.valsanex.ecatmini.activity.SettingsActivity",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {
      ContextModule.class,
  };

  public ActivityModule$$ModuleAdapter() {
    // After the class and arrays, the flags are, in order: overrides false, complete true and
    // library true.
    super(com.valsanex.ecatmini.modules.ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, ActivityModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A provides method binding.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final ActivityModule module;

    public ProvideContextProvidesAdapter(ActivityModule module) {
      // The second argument marks the binding as singleton, as @Singleton on provideContext does,
      // so the graph calls provideContext once and reuses that Context.
      super("android.content.Context", true, "com.valsanex.ecatmini.modules.ActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }
}
