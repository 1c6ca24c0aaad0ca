/*
 * Glide's generated entry point forwards its configuration hooks to a single MyAppGlideModule,
 * created with this object. It also supplies the factory Glide uses whenever it needs a request
 * manager. The factory always builds an AppRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

import dranovio.hoosh.test.ui.adapter.AppRequestManager;
import dranovio.hoosh.test.ui.adapter.MyAppGlideModule;

/**
 * Glide looks this class up by name when it first builds itself. It hands the set-up to
 * MyAppGlideModule and makes every request manager an AppRequestManager, which GlideHelper casts
 * Glide.with(context) to.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * The one app module that all three forwarding methods share.
     */
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // The app module decides whether Glide also scans the manifest for modules.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no discovered module class is skipped.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // A fresh manager on every build call, tied to the lifecycle and tree node Glide
                // passes in.
                return new AppRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
