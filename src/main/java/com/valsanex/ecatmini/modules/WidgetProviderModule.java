/*
 * Root module for WidgetProvider injection; it supplies the given Context as a singleton to the
 * ContextModule and ApiModule providers.
 */
package com.valsanex.ecatmini.modules;

import android.content.Context;

import com.valsanex.ecatmini.provider.WidgetProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        includes = {ContextModule.class},
        injects = {WidgetProvider.class},
        library = true
)
public class WidgetProviderModule {

    // Held for the module's lifetime and returned by provideContext.
    private final Context context;

    public WidgetProviderModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

}
