/*
 * Supplies the application-wide objects of the Dagger graph from the one Application passed in at
 * construction. That Application reaches the settings and assets providers as a graph dependency
 * through getApplication, and the two scheduler bindings feed provideInteractorSubscription. Every
 * binding except the SubscriptionBag is @Singleton, so a component hands out one instance of each.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import android.app.Application;
import android.util.Log;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.IResultThread;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.abstraction.IWorkerThread;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.presentation.common.bus.RxBus;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.inject.Singleton;

/**
 * App-wide bindings: the application, settings, logging, the interactor threads and bags, assets,
 * network state and the bus.
 */
@Module
public class AppModule {
    /**
     * Kept for the module's lifetime; if it were null, the non-null check would fail the first
     * time the graph asks for the Application.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application getApplication() {
        return application;
    }

    @Provides
    @Singleton
    ISettingsRepository provideSettingsRepository(Application application) {
        return SettingsRepository.instance(application);
    }

    @Provides
    @Singleton
    ILogger provideLogger() {
        // Log.d itself implements ILogger's single method, so each log call is handed straight to
        // the Android debug log.
        return Log::d;
    }

    @Provides
    @Singleton
    IWorkerThread provideWorkerThread() {
        // Each call returns RxJava's shared io scheduler, so every interactor's work runs on one
        // pool.
        return Schedulers::io;
    }

    @Provides
    @Singleton
    IResultThread provideResultThread() {
        return AndroidSchedulers::mainThread;
    }

    /**
     * Unscoped: each interactor gets its own bag over the shared threads.
     */
    @Provides
    SubscriptionBag provideInteractorSubscription(IWorkerThread workerThread, IResultThread resultThread) {
        return new SubscriptionBag(workerThread, resultThread);
    }

    @Provides
    @Singleton
    IAssetsRepository provideAssetsRepository(Application application) {
        // Nothing is read until the Observable is subscribed. Each subscription opens the asset
        // again, and an IOException, such as one for a missing file, arrives as onError.
        return fileName -> Observable.fromCallable(() -> {
            // try-with-resources closes the asset stream whether the read ends normally or throws.
            try (InputStream in = application.getAssets().open(fileName)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // Bytes are decoded only after the whole file is gathered, so a UTF-8 character
                // split across two 4096-byte reads still decodes whole.
                return out.toString("UTF-8");
            }
        });
    }

    @Provides
    @Singleton
    NetworkUtil provideNetworkUtil() {
        return new NetworkUtil();
    }

    @Provides
    @Singleton
    RxBus provideRxBus() {
        return new RxBus();
    }
}
