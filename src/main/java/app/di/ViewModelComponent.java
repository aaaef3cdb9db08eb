package app.di;

import app.diskcache.MapBuilder;

import collect.immutable.ImmutableKeyMap;

import com.jalrezo.masterapp.account.AlternateLazyClassKeys;
import com.jalrezo.masterapp.account.FeatureGate;
import com.jalrezo.masterapp.projects.recordings.FragmentClassKeysSecondary;
import com.jalrezo.masterapp.projects.recordings.RecordingsFeatureFlag;
import com.jalrezo.masterapp.recipes.RecipesLazyKeyHolderCopy;
import com.jalrezo.masterapp.recipes.RecipesModuleProvider;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailLazyKeyHolderCopy;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailModuleProvider;

import injection.ActivityEntryPoint;
import injection.ComponentBuilderEntryPoint;
import injection.internal.ApplicationComponentOwner;
import injection.managers.ActivityComponentEntryPoint;
import injection.providers.LazyClassKeyMap;

import sizing.SizeChecks;

/**
 * Holds the application and service components; self refers to this instance.
 */
public final class ViewModelComponent implements MainActivityInjector, ActivityEntryPoint, ComponentBuilderEntryPoint, ActivityComponentEntryPoint, ApplicationComponentOwner {

    public final ApplicationComponent component;
    public final ServiceComponent serviceComponent;
    public final ViewModelComponent self;

    public ViewModelComponent(ApplicationComponent applicationComponent, ServiceComponent serviceComponent) {
        this.self = this;
        this.component = applicationComponent;
        this.serviceComponent = serviceComponent;
    }

    public final LazyClassKeyMap createViewModelMap() {
        // Presizes the builder for 89 entries, matching the puts below; keep the two in step.
        SizeChecks.checkNonNegative(89, "expectedSize");
        MapBuilder builder = new MapBuilder(89);
        // Each plain key maps to the same true value.
        Boolean value = true;
        builder.put("v5.d", value);
        builder.put("F5.k", value);
        builder.put("E5.h", value);
        builder.put("V5.d", value);
        builder.put("com.jalrezo.masterapp.account.n", value);
        builder.put("G5.s", value);
        builder.put("Q4.q", value);
        builder.put("T5.l", value);
        builder.put("H5.w", value);
        builder.put("d6.c", value);
        builder.put("W5.m", value);
        builder.put("com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel", value);
        builder.put("Q5.j", value);
        builder.put("M3.r", value);
        builder.put("O5.h", value);
        builder.put("O5.f0", value);
        builder.put("O5.l0", value);
        builder.put("D5.p", value);
        builder.put("U3.c", value);
        builder.put("I6.d", value);
        builder.put("Y5.a", value);
        builder.put("a6.a", value);
        builder.put("g6.d", value);
        builder.put("h6.b", value);
        builder.put("j6.d", value);
        builder.put("K5.i", value);
        builder.put("com.jalrezo.masterapp.projects.recordings.m", value);
        builder.put("L5.h", value);
        builder.put("B6.q", value);
        builder.put("B6.v", value);
        builder.put("z5.b", value);
        builder.put("z6.e", value);
        builder.put("F4.j", value);
        builder.put("G4.h", value);
        builder.put("L4.e", value);
        builder.put("k6.a", value);
        builder.put("I3.g", value);
        builder.put("m6.a", value);
        builder.put("s6.j", value);
        builder.put("H3.c", value);
        builder.put("q6.a", value);
        builder.put("q6.b", value);
        builder.put("q6.c", value);
        builder.put("a6.d", value);
        builder.put("h5.t", value);
        builder.put("i5.A", value);
        builder.put("o6.a", value);
        builder.put("L6.d", value);
        builder.put("d4.d", value);
        builder.put("R4.i", value);
        builder.put("com.jalrezo.masterapp.projects.recordings.t", value);
        builder.put("D4.c", value);
        builder.put("G3.L", value);
        builder.put("com.jalrezo.masterapp.account.K", value);
        builder.put("q6.f", value);
        builder.put("u5.c", value);
        builder.put("x6.b", value);
        builder.put("u6.c", value);
        builder.put("A5.Y", value);
        builder.put("x6.e", value);
        builder.put("z5.f", value);
        builder.put("com.jalrezo.masterapp.base.viewmodels.NoViewModel", value);
        builder.put("c4.x0", value);
        builder.put("s5.a", value);
        builder.put("I5.t", value);
        builder.put("S5.o", value);
        // These four entries take keys from holder classes and values from provide(), evaluated on
        // every call.
        builder.put(RecipeDetailLazyKeyHolderCopy.lazyClassKeyName, RecipeDetailModuleProvider.provide());
        builder.put(RecipesLazyKeyHolderCopy.lazyClassKeyName, RecipesModuleProvider.provide());
        builder.put(FragmentClassKeysSecondary.lazyClassKeyName, RecordingsFeatureFlag.provide());
        builder.put(AlternateLazyClassKeys.lazyClassKeyName, FeatureGate.provide());
        builder.put("com.jalrezo.masterapp.account.z0", value);
        builder.put("z6.g", value);
        builder.put("G5.x", value);
        builder.put("com.jalrezo.masterapp.account.L0", value);
        builder.put("c6.c", value);
        builder.put("B6.L", value);
        builder.put("r5.x", value);
        builder.put("Y5.c", value);
        builder.put("H6.g", value);
        builder.put("G6.h", value);
        builder.put("J6.f", value);
        builder.put("K6.g", value);
        builder.put("O6.n", value);
        builder.put("P6.m", value);
        builder.put("Q6.g", value);
        builder.put("V6.c", value);
        builder.put("H4.a", value);
        builder.put("J4.a", value);
        builder.put("e6.k", value);
        // A new map is built on every call; nothing is cached here.
        ImmutableKeyMap map = builder.build();
        return new LazyClassKeyMap(map);
    }
}
