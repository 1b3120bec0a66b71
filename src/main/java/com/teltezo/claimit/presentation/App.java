package com.teltezo.claimit.presentation;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.StageLogService;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.persistance.db.ConfigModel;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.chatbot.ChatActivity;
import com.teltezo.claimit.presentation.common.di.AppComponent;
import com.teltezo.claimit.presentation.common.di.DaggerAppComponent;
import com.teltezo.claimit.presentation.common.di.modules.AppModule;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Application class: builds the dependency graph once, opens the local database and offers the
 * app-wide helpers every screen uses.
 */
public class App extends Application {
    private static AppComponent appComponent;
    private static Context appContext;

    @Inject
    ISettingsRepository iSettingsRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The push token is read from FirebaseMessaging, which needs the default FirebaseApp.
        FirebaseApp.initializeApp(this);
        // Built before any service or activity asks for it through getAppComponent().
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
        FlowManager.init(this);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Locale getCurrentLocale() {
        return ConfigurationCompat.getLocales(appContext.getResources().getConfiguration()).get(0);
    }

    /**
     * Folder of the downloaded and signed PDFs, without a trailing separator. It is the folder the
     * pending-document screen reads them from.
     */
    public static String filePath() {
        File dir = new File(ContextCompat.getExternalCacheDirs(appContext)[0], "signature");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Opens the chat the way the drawer does, with the help desk whose id is the coordinator type:
     * 1 the IT help desk, 2 the study team. Without that desk no chat opens.
     */
    public static void openChatActivity(Context context, int coordinatorType, String chatText) {
        ConfigModel config = DatabaseHelper.getConfigModel().blockingGet();
        List<HelpDeskModel> helpDeskItems = config == null ? null : new Gson().fromJson(config.getHelp(),
                new TypeToken<List<HelpDeskModel>>() {
                }.getType());
        if (helpDeskItems == null) return;
        for (HelpDeskModel item : helpDeskItems) {
            if (item.getHelpDeskID() == coordinatorType) {
                context.startActivity(new Intent(context, ChatActivity.class).putExtra("bundle", item).putExtra("text", chatText));
                return;
            }
        }
    }

    public static void stopSyncService() {
        appContext.stopService(new Intent(appContext, SyncAPIService.class));
        appContext.stopService(new Intent(appContext, StageLogService.class));
    }

    /**
     * Forced logout: drops the session (the device token stays) and the participant's local data,
     * so the login screen starts clean.
     */
    public void clearApplicationData() {
        stopSyncService();
        iSettingsRepository.clearPreferences();
        Delete.tables(TaskTable.class, HealthCompliantModel.class, DynamicTags.class, ConfigModel.class);
    }
}
