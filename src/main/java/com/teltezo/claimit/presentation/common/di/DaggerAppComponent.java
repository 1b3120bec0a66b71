/*
 * Builds one object graph for the whole app from an AppModule and a ClaimItApiModule, and hands
 * the pieces to the app, its background services and its screens. initialize creates the shared
 * providers once, in dependency order. Most of them are wrapped so that each component holds one
 * settings repository, one HTTP client stack, one logger and so on. Each plus method opens a
 * short-lived screen subcomponent, an inner instance that reads the parent's providers. It builds
 * one interactor and one cached presenter for that screen, then fills the screen's fields through
 * its inject method.
 */
package com.teltezo.claimit.presentation.common.di;

import android.app.Application;

import com.teltezo.claimit.MyFirebaseMessagingService;
import com.teltezo.claimit.MyFirebaseMessagingService_MembersInjector;
import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.IResultThread;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.abstraction.IWorkerThread;
import com.teltezo.claimit.framework.api.ClaimItApiInteractor;
import com.teltezo.claimit.framework.api.ClaimItApiInteractor_MembersInjector;
import com.teltezo.claimit.framework.api.ClaimItApiModule;
import com.teltezo.claimit.framework.api.ClaimItApiModule_ProvideClaimItApiFactory;
import com.teltezo.claimit.framework.api.ClaimItApiModule_ProvideHttpClientFactory;
import com.teltezo.claimit.framework.api.ClaimItApiModule_ProvideRestAdapterFactory;
import com.teltezo.claimit.framework.api.StageLogService;
import com.teltezo.claimit.framework.api.StageLogService_MembersInjector;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.SyncAPIService_MembersInjector;
import com.teltezo.claimit.framework.api.TokenRequest;
import com.teltezo.claimit.framework.api.whoapi.RestWhoApiClient;
import com.teltezo.claimit.framework.api.whoapi.RestWhoApiClient_MembersInjector;
import com.teltezo.claimit.framework.notifications.TimeZoneListener;
import com.teltezo.claimit.framework.notifications.TimeZoneListener_MembersInjector;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.App_MembersInjector;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.DiaryReminderActivity;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.DiaryReminderActivity_MembersInjector;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.DiaryReminderContract;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.DiaryReminderInteractor_Factory;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.DiaryReminderModule;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.DiaryReminderModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.DiaryReminderSubComponent;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordContract;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordInteractor_Factory;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordModule;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordSubComponent;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordView;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordView_MembersInjector;
import com.teltezo.claimit.presentation.chatbot.ChatActivity;
import com.teltezo.claimit.presentation.chatbot.ChatActivity_MembersInjector;
import com.teltezo.claimit.presentation.chatbot.ChatContract;
import com.teltezo.claimit.presentation.chatbot.ChatInteractor_Factory;
import com.teltezo.claimit.presentation.chatbot.ChatModule;
import com.teltezo.claimit.presentation.chatbot.ChatModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.chatbot.ChatSubComponent;
import com.teltezo.claimit.presentation.common.bus.RxBus;
import com.teltezo.claimit.presentation.common.di.modules.AppModule;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_GetApplicationFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideAssetsRepositoryFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideInteractorSubscriptionFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideLoggerFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideNetworkUtilFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideResultThreadFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideRxBusFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideSettingsRepositoryFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideWorkerThreadFactory;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity_MembersInjector;
import com.teltezo.claimit.presentation.consent.ConsentSignContract;
import com.teltezo.claimit.presentation.consent.ConsentSignInteracor_Factory;
import com.teltezo.claimit.presentation.consent.ConsentSignModule;
import com.teltezo.claimit.presentation.consent.ConsentSignModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.consent.ConsentSignSubComponent;
import com.teltezo.claimit.presentation.dashboard.DashboardContract;
import com.teltezo.claimit.presentation.dashboard.DashboardInteractor_Factory;
import com.teltezo.claimit.presentation.dashboard.DashboardModule;
import com.teltezo.claimit.presentation.dashboard.DashboardModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.dashboard.DashboardSubComponent;
import com.teltezo.claimit.presentation.dashboard.DashboardView;
import com.teltezo.claimit.presentation.dashboard.DashboardView_MembersInjector;
import com.teltezo.claimit.presentation.dashboard.EIcDocumentMessageActivity;
import com.teltezo.claimit.presentation.dashboard.EIcDocumentMessageActivity_MembersInjector;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity_MembersInjector;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageContract;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageInteractor_Factory;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageModule;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageSubComponent;
import com.teltezo.claimit.presentation.documentsign.DocumentSignActivity;
import com.teltezo.claimit.presentation.documentsign.DocumentSignActivity_MembersInjector;
import com.teltezo.claimit.presentation.documentsign.DocumentSignContract;
import com.teltezo.claimit.presentation.documentsign.DocumentSignInteractor_Factory;
import com.teltezo.claimit.presentation.documentsign.DocumentSignModule;
import com.teltezo.claimit.presentation.documentsign.DocumentSignModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.documentsign.DocumentSubComponent;
import com.teltezo.claimit.presentation.documentsign.documentsignchoices.DocumentChoiceSubComponent;
import com.teltezo.claimit.presentation.documentsign.documentsignchoices.DocumentSignChoiceContract;
import com.teltezo.claimit.presentation.documentsign.documentsignchoices.DocumentSignChoiceInteractor_Factory;
import com.teltezo.claimit.presentation.documentsign.documentsignchoices.DocumentSignChoiceModule;
import com.teltezo.claimit.presentation.documentsign.documentsignchoices.DocumentSignChoiceModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.documentsign.documentsignchoices.DocumentSignChoicesActivity;
import com.teltezo.claimit.presentation.documentsign.documentsignchoices.DocumentSignChoicesActivity_MembersInjector;
import com.teltezo.claimit.presentation.drawer.DrawerContract;
import com.teltezo.claimit.presentation.drawer.DrawerInteractor_Factory;
import com.teltezo.claimit.presentation.drawer.DrawerModule;
import com.teltezo.claimit.presentation.drawer.DrawerModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.drawer.DrawerSubComponent;
import com.teltezo.claimit.presentation.drawer.DrawerView;
import com.teltezo.claimit.presentation.drawer.DrawerView_MembersInjector;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListActivity;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListActivity_MembersInjector;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListContract;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListInteractor_Factory;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListModule;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListSubComponent;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddActivity;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddActivity_MembersInjector;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddContract;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddInteractor_Factory;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddModule;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddSubComponent;
import com.teltezo.claimit.presentation.help.HelpActivity;
import com.teltezo.claimit.presentation.help.HelpActivity_MembersInjector;
import com.teltezo.claimit.presentation.help.HelpContract;
import com.teltezo.claimit.presentation.help.HelpInteractor_Factory;
import com.teltezo.claimit.presentation.help.HelpModule;
import com.teltezo.claimit.presentation.help.HelpModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.help.HelpSubComponent;
import com.teltezo.claimit.presentation.ihealth.IHealthActivity;
import com.teltezo.claimit.presentation.ihealth.IHealthActivity_MembersInjector;
import com.teltezo.claimit.presentation.ihealth.IHealthContract;
import com.teltezo.claimit.presentation.ihealth.IHealthInteractor_Factory;
import com.teltezo.claimit.presentation.ihealth.IHealthModule;
import com.teltezo.claimit.presentation.ihealth.IHealthModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.ihealth.IHealthSubComponent;
import com.teltezo.claimit.presentation.installedapplication.AnglesAppCheckActivity;
import com.teltezo.claimit.presentation.installedapplication.AnglesAppCheckActivity_MembersInjector;
import com.teltezo.claimit.presentation.installedapplication.AnglesAppCheckContract;
import com.teltezo.claimit.presentation.installedapplication.AnglesAppCheckInteractor_Factory;
import com.teltezo.claimit.presentation.installedapplication.AnglesAppCheckModule;
import com.teltezo.claimit.presentation.installedapplication.AnglesAppCheckModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.installedapplication.AnglesAppCheckSubComponent;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.login.LoginActivity_MembersInjector;
import com.teltezo.claimit.presentation.login.LoginContract;
import com.teltezo.claimit.presentation.login.LoginInteractor_Factory;
import com.teltezo.claimit.presentation.login.LoginModule;
import com.teltezo.claimit.presentation.login.LoginModule_ProvidePresenterFactory;
import com.teltezo.claimit.presentation.login.LoginSubComponent;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity_MembersInjector;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeContract;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeInteractor_Factory;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeModule;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeModule_ProvidePresenterFactory;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeSubComponent;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.main.MainActivity_MembersInjector;
import com.teltezo.claimit.presentation.main.MainContract;
import com.teltezo.claimit.presentation.main.MainInteractor_Factory;
import com.teltezo.claimit.presentation.main.MainModule;
import com.teltezo.claimit.presentation.main.MainModule_ProvidePresenterFactory;
import com.teltezo.claimit.presentation.main.MainSubComponent;
import com.teltezo.claimit.presentation.medication.MedicationActivity;
import com.teltezo.claimit.presentation.medication.MedicationActivity_MembersInjector;
import com.teltezo.claimit.presentation.medication.MedicationContract;
import com.teltezo.claimit.presentation.medication.MedicationInteractor_Factory;
import com.teltezo.claimit.presentation.medication.MedicationModule;
import com.teltezo.claimit.presentation.medication.MedicationModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.medication.MedicationSubComponent;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesActivity;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesActivity_MembersInjector;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesContract;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesInteractor_Factory;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesModule;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesSubComponent;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListActivity;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListActivity_MembersInjector;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListContract;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListInteractor_Factory;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListModule;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListSubComponent;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListActivity;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListActivity_MembersInjector;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListContract;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListInteractor_Factory;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListModule;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListSubComponent;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListActivity;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListActivity_MembersInjector;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListContract;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListInteractor_Factory;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListModule;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListSubComponent;
import com.teltezo.claimit.presentation.password_reset.PasswordResetActivity;
import com.teltezo.claimit.presentation.password_reset.PasswordResetActivity_MembersInjector;
import com.teltezo.claimit.presentation.password_reset.PasswordResetContract;
import com.teltezo.claimit.presentation.password_reset.PasswordResetInteractor_Factory;
import com.teltezo.claimit.presentation.password_reset.PasswordResetModule;
import com.teltezo.claimit.presentation.password_reset.PasswordResetModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.password_reset.PasswordResetSubComponent;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerActivity;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerActivity_MembersInjector;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerContract;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerInteractor_Factory;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerModule;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerSubComponent;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListActivity;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListActivity_MembersInjector;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListContract;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListInteractor_Factory;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListModule;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListSubComponent;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventContract;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventFragment;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventFragment_MembersInjector;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventInteractor_Factory;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventModule;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventSubComponent;
import com.teltezo.claimit.presentation.phoneschedule.phonescheduletime.CallScheduleTimeFragment;
import com.teltezo.claimit.presentation.phoneschedule.phonescheduletime.CallScheduleTimeFragment_MembersInjector;
import com.teltezo.claimit.presentation.phoneschedule.phonescheduletime.CallScheduleTimeInteractor_Factory;
import com.teltezo.claimit.presentation.phoneschedule.phonescheduletime.CallScheduleTimeModule;
import com.teltezo.claimit.presentation.phoneschedule.phonescheduletime.CallScheduleTimeModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.phoneschedule.phonescheduletime.CallScheduleTimeSubComponent;
import com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate.CallScheduleDateFragment;
import com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate.CallScheduleDateFragment_MembersInjector;
import com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate.CallScheduleDateInteractor_Factory;
import com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate.CallScheduleDateModule;
import com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate.CallScheduleDateModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate.CallScheduleDateSubComponent;
import com.teltezo.claimit.presentation.profile.ProfileContract;
import com.teltezo.claimit.presentation.profile.ProfileInteractor_Factory;
import com.teltezo.claimit.presentation.profile.ProfileModule;
import com.teltezo.claimit.presentation.profile.ProfileModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.profile.ProfileSubComponent;
import com.teltezo.claimit.presentation.profile.ProfileView;
import com.teltezo.claimit.presentation.profile.ProfileView_MembersInjector;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireActivity;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireActivity_MembersInjector;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireInteractor_Factory;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireModule;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireSubComponent;
import com.teltezo.claimit.presentation.settings.SettingsContract;
import com.teltezo.claimit.presentation.settings.SettingsInteractor_Factory;
import com.teltezo.claimit.presentation.settings.SettingsModule;
import com.teltezo.claimit.presentation.settings.SettingsModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.settings.SettingsSubComponent;
import com.teltezo.claimit.presentation.settings.SettingsView;
import com.teltezo.claimit.presentation.settings.SettingsView_MembersInjector;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocContract;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocInteractor_Factory;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocModule;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocSubComponent;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocView;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocView_MembersInjector;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentActivity;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentActivity_MembersInjector;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentContract;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentInteractor_Factory;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentModule;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentSubComponent;
import com.teltezo.claimit.presentation.tasks.TasksContract;
import com.teltezo.claimit.presentation.tasks.TasksInteractor_Factory;
import com.teltezo.claimit.presentation.tasks.TasksModule;
import com.teltezo.claimit.presentation.tasks.TasksModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.tasks.TasksSubComponent;
import com.teltezo.claimit.presentation.tasks.TasksView;
import com.teltezo.claimit.presentation.tasks.TasksView_MembersInjector;
import com.teltezo.claimit.presentation.timeline.TimelineContract;
import com.teltezo.claimit.presentation.timeline.TimelineInteractor_Factory;
import com.teltezo.claimit.presentation.timeline.TimelineModule;
import com.teltezo.claimit.presentation.timeline.TimelineModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.timeline.TimelineSubComponent;
import com.teltezo.claimit.presentation.timeline.TimelineView;
import com.teltezo.claimit.presentation.timeline.TimelineView_MembersInjector;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerActivity;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerActivity_MembersInjector;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerContract;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerInteractor_Factory;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerModule;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerSubComponent;
import com.teltezo.claimit.presentation.visitscheduling.VisitSchedulingActivity;
import com.teltezo.claimit.presentation.visitscheduling.VisitSchedulingActivity_MembersInjector;
import com.teltezo.claimit.presentation.visitscheduling.VisitSchedulingContract;
import com.teltezo.claimit.presentation.visitscheduling.VisitSchedulingIneractor_Factory;
import com.teltezo.claimit.presentation.visitscheduling.VisitSchedulingModule;
import com.teltezo.claimit.presentation.visitscheduling.VisitSchedulingModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.visitscheduling.VisitSchedulingSubComponent;
import com.teltezo.claimit.presentation.week.WeekContract;
import com.teltezo.claimit.presentation.week.WeekInteractor_Factory;
import com.teltezo.claimit.presentation.week.WeekModule;
import com.teltezo.claimit.presentation.week.WeekModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.week.WeekSubComponent;
import com.teltezo.claimit.presentation.week.WeekView;
import com.teltezo.claimit.presentation.week.WeekView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The screen subcomponents are non-static inner classes, so each holds a reference to this
 * component and reads its provider fields directly. A subcomponent can therefore only exist after
 * initialize has assigned those fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached wrapper around the module's application accessor. The settings and assets repository
   * providers both take it as their input, so it must be assigned before either of them.
   */
  private Provider<Application> getApplicationProvider;

  /**
   * Cached, so one repository instance is handed to the App, to the services, to each activity's
   * base class and to each interactor that asks for settings. State written through it by one
   * consumer is seen by all the others in the same component.
   */
  private Provider<ISettingsRepository> provideSettingsRepositoryProvider;

  /**
   * First link of the network chain. One cached client feeds the Retrofit provider, which in turn
   * feeds the API provider.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  /**
   * Built from the cached HTTP client provider, so the Retrofit instance and the client it wraps
   * are shared by every API call made through this component.
   */
  private Provider<Retrofit> provideRestAdapterProvider;

  /**
   * Cached API facade created from the shared Retrofit instance. It is passed to each screen
   * interactor and injected into the sync and stage-log services.
   */
  private Provider<IClaimITApi> provideClaimItApiProvider;

  /**
   * Cached logger. Each interactor factory in this component takes it as its first argument.
   */
  private Provider<ILogger> provideLoggerProvider;

  /**
   * Consumed here only by the interactor-subscription factory. Caching it means each subscription
   * built by that factory receives the same worker-thread object.
   */
  private Provider<IWorkerThread> provideWorkerThreadProvider;

  /**
   * Cached in the same way as the worker thread and used for the same single purpose: as the
   * second input of the interactor-subscription factory.
   */
  private Provider<IResultThread> provideResultThreadProvider;

  /**
   * Held as the concrete factory type and not wrapped in DoubleCheck. Each get() runs the module's
   * provide method again, so each interactor built from it gets the object that method returns on
   * that call, not a value cached here.
   */
  private AppModule_ProvideInteractorSubscriptionFactory provideInteractorSubscriptionProvider;

  /**
   * Cached assets repository built from the application. Only five interactor factories take it:
   * login, dashboard, document sign, passcode login and document sign choice.
   */
  private Provider<IAssetsRepository> provideAssetsRepositoryProvider;

  /**
   * Cached network utility shared by the interactors that take it. inject(NetworkUtil) on this
   * component sets nothing on its argument, so instances created elsewhere get no members from
   * here.
   */
  private Provider<NetworkUtil> provideNetworkUtilProvider;

  /**
   * Cached event bus. Within this component only the chat interactor factory takes it, so chat
   * interactors built through repeated plus calls share one bus.
   */
  private Provider<RxBus> provideRxBusProvider;

  /**
   * Private, so Builder.build is the only way in. Builder.build has already checked or defaulted
   * both modules before this runs, so initialize can read them without null checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point. Set the AppModule on the returned builder, and optionally a ClaimItApiModule,
   * before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the provider fields as they are at that
   * moment. Moving a line above the provider it reads would pass null, and the failure would only
   * show when get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Created first because the settings and assets repositories both depend on it.
    this.getApplicationProvider =
        DoubleCheck.provider(AppModule_GetApplicationFactory.create(builder.appModule));
    // DoubleCheck.provider caches the first value returned by get() and returns that same instance
    // afterwards, using synchronized double-checked locking, so concurrent first calls still
    // create a single repository.
    this.provideSettingsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsRepositoryFactory.create(
                builder.appModule, getApplicationProvider));
    // Built only from the ClaimItApiModule and has no dependency on AppModule providers. When the
    // caller sets no ClaimItApiModule, Builder.build supplies a default instance.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            ClaimItApiModule_ProvideHttpClientFactory.create(builder.claimItApiModule));
    // Needs the client provider assigned just above. Nothing is built here: the client is created
    // on the first get() of this provider or of the API provider.
    this.provideRestAdapterProvider =
        DoubleCheck.provider(
            ClaimItApiModule_ProvideRestAdapterFactory.create(
                builder.claimItApiModule, provideHttpClientProvider));
    // Closes the chain: the first get() creates the client, then Retrofit, then the API object,
    // and caches all three for later calls.
    this.provideClaimItApiProvider =
        DoubleCheck.provider(
            ClaimItApiModule_ProvideClaimItApiFactory.create(
                builder.claimItApiModule, provideRestAdapterProvider));
    // Has no inputs from other providers, so its place in the order is free. The logger,
    // worker-thread and result-thread providers only need to come before the screens that use
    // them.
    this.provideLoggerProvider =
        DoubleCheck.provider(AppModule_ProvideLoggerFactory.create(builder.appModule));
    this.provideWorkerThreadProvider =
        DoubleCheck.provider(AppModule_ProvideWorkerThreadFactory.create(builder.appModule));
    this.provideResultThreadProvider =
        DoubleCheck.provider(AppModule_ProvideResultThreadFactory.create(builder.appModule));
    // Must follow the worker and result thread lines, which it reads. Unlike its neighbours it is
    // left uncached: the factory runs the module method on each request.
    this.provideInteractorSubscriptionProvider =
        AppModule_ProvideInteractorSubscriptionFactory.create(
            builder.appModule, provideWorkerThreadProvider, provideResultThreadProvider);
    // Second consumer of the application provider. Like the settings repository, it yields one
    // instance per component.
    this.provideAssetsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideAssetsRepositoryFactory.create(
                builder.appModule, getApplicationProvider));
    // Built from the module alone with no provider inputs. Cached, so each interactor that takes
    // it shares one instance.
    this.provideNetworkUtilProvider =
        DoubleCheck.provider(AppModule_ProvideNetworkUtilFactory.create(builder.appModule));
    // Cached so chat interactors created through separate plus calls publish to and read from one
    // bus object.
    this.provideRxBusProvider =
        DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(builder.appModule));
  }

  /**
   * Returns the argument itself after setting its settings repository. The caller receives the
   * same App object it passed in.
   */
  @Override
  public App inject(App app) {
    // Delegates so the interface method stays a thin forwarder; the field assignment lives in
    // injectApp.
    return injectApp(app);
  }

  /**
   * Sets nothing: the argument is accepted and left as it was.
   */
  @Override
  public void inject(NetworkUtil networkUtil) {}

  /**
   * Returns its argument after filling its settings field from the cached repository.
   */
  @Override
  public ClaimItApiInteractor inject(ClaimItApiInteractor claimItApiInteractor) {
    return injectClaimItApiInteractor(claimItApiInteractor);
  }

  /**
   * Sets nothing on the request object. Any fields it expects from this component stay at their
   * defaults.
   */
  @Override
  public void inject(TokenRequest tokenRequest) {}

  /**
   * Gives the service both the cached API object and the settings repository. The first call here
   * may trigger creation of the whole HTTP client chain.
   */
  @Override
  public void inject(SyncAPIService syncAPIService) {
    injectSyncAPIService(syncAPIService);
  }

  /**
   * Gives the messaging service only the shared settings repository.
   */
  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    injectMyFirebaseMessagingService(myFirebaseMessagingService);
  }

  /**
   * Fills the repository first, then the API object. The two come from separate cached providers,
   * so the order has no effect on the values.
   */
  @Override
  public void inject(StageLogService stageLogService) {
    injectStageLogService(stageLogService);
  }

  /**
   * This activity is created outside the plus subcomponents, so it receives only settings, with no
   * presenter.
   */
  @Override
  public void inject(EIcDocumentMessageActivity eIcDocumentMessageActivity) {
    injectEIcDocumentMessageActivity(eIcDocumentMessageActivity);
  }

  /**
   * Hands the shared settings repository to the time-zone listener.
   */
  @Override
  public void inject(TimeZoneListener timeZoneListener) {
    injectTimeZoneListener(timeZoneListener);
  }

  /**
   * The client receives the settings repository only. Its API calls do not go through the cached
   * Retrofit stack built here.
   */
  @Override
  public void inject(RestWhoApiClient whoApiClient) {
    injectRestWhoApiClient(whoApiClient);
  }

  /**
   * Each plus call builds a fresh subcomponent whose cached presenter lives only as long as that
   * object. Example: two plus(LoginModule) calls give two login presenters, while two inject calls
   * on one returned subcomponent give the same presenter to both activities.
   */
  @Override
  public LoginSubComponent plus(LoginModule module) {
    return new LoginSubComponentImpl(module);
  }

  /**
   * Same pattern as the other plus methods. The module argument is null-checked in the
   * subcomponent constructor, which throws before any provider is built.
   */
  @Override
  public MainSubComponent plus(MainModule module) {
    return new MainSubComponentImpl(module);
  }

  /**
   * Returns a new consent-sign subcomponent bound to the given module.
   */
  @Override
  public ConsentSignSubComponent plus(ConsentSignModule module) {
    return new ConsentSignSubComponentImpl(module);
  }

  /**
   * The timeline screen is a view type, and its subcomponent injects only a presenter into it.
   */
  @Override
  public TimelineSubComponent plus(TimelineModule module) {
    return new TimelineSubComponentImpl(module);
  }

  /**
   * A new medication subcomponent; its presenter cache starts empty.
   */
  @Override
  public MedicationSubComponent plus(MedicationModule module) {
    return new MedicationSubComponentImpl(module);
  }

  /**
   * This subcomponent keeps its presenter provider as a raw Provider, unlike most of the others.
   */
  @Override
  public QuestionnaireSubComponent plus(QuestionnaireModule module) {
    return new QuestionnaireSubComponentImpl(module);
  }

  /**
   * The visit scheduling interactor built inside takes only logger, API and subscription.
   */
  @Override
  public VisitSchedulingSubComponent plus(VisitSchedulingModule module) {
    return new VisitSchedulingSubComponentImpl(module);
  }

  /**
   * The week view subcomponent injects a presenter and nothing else.
   */
  @Override
  public WeekSubComponent plus(WeekModule module) {
    return new WeekSubComponentImpl(module);
  }

  /**
   * The dashboard interactor is one of the two largest here, taking six providers.
   */
  @Override
  public DashboardSubComponent plus(DashboardModule module) {
    return new DashboardSubComponentImpl(module);
  }

  /**
   * The password reset interactor receives no settings repository.
   */
  @Override
  public PasswordResetSubComponent plus(PasswordResetModule module) {
    return new PasswordResetSubComponentImpl(module);
  }

  /**
   * The tasks subcomponent is built from the given module together with this component's shared
   * providers.
   */
  @Override
  public TasksSubComponent plus(TasksModule module) {
    return new TasksSubComponentImpl(module);
  }

  /**
   * The drawer subcomponent, like the other view-type screens, skips the base activity injection.
   */
  @Override
  public DrawerSubComponent plus(DrawerModule module) {
    return new DrawerSubComponentImpl(module);
  }

  /**
   * Returns a profile subcomponent tied to this component's shared repository and API.
   */
  @Override
  public ProfileSubComponent plus(ProfileModule module) {
    return new ProfileSubComponentImpl(module);
  }

  /**
   * The change-password view gets its presenter from this new subcomponent.
   */
  @Override
  public ChangePasswordSubComponent plus(ChangePasswordModule module) {
    return new ChangePasswordSubComponentImpl(module);
  }

  /**
   * Returns DocumentSubComponent, whose module type is DocumentSignModule.
   */
  @Override
  public DocumentSubComponent plus(DocumentSignModule module) {
    return new DocumentSubComponentImpl(module);
  }

  /**
   * Returns a passcode-login subcomponent. Its interactor also takes the assets repository.
   */
  @Override
  public LoginPassCodeSubComponent plus(LoginPassCodeModule module) {
    return new LoginPassCodeSubComponentImpl(module);
  }

  /**
   * Returns a new settings screen subcomponent.
   */
  @Override
  public SettingsSubComponent plus(SettingsModule module) {
    return new SettingsSubComponentImpl(module);
  }

  /**
   * Returns a new display-message subcomponent.
   */
  @Override
  public DisplayMessageSubComponent plus(DisplayMessageModule module) {
    return new DisplayMessageSubComponentImpl(module);
  }

  /**
   * Returns a new signed-document subcomponent for the view type.
   */
  @Override
  public SignedDocSubComponent plus(SignedDocModule module) {
    return new SignedDocSubComponentImpl(module);
  }

  /**
   * Returns a new help screen subcomponent.
   */
  @Override
  public HelpSubComponent plus(HelpModule module) {
    return new HelpSubComponentImpl(module);
  }

  /**
   * Returns a new medication list subcomponent.
   */
  @Override
  public MedicationListSubComponent plus(MedicationListModule module) {
    return new MedicationListSubComponentImpl(module);
  }

  /**
   * Returns a new allergies list subcomponent.
   */
  @Override
  public AllergiesListSubComponent plus(AllergiesListModule module) {
    return new AllergiesListSubComponentImpl(module);
  }

  /**
   * The allergies interactor inside takes three providers and no repository.
   */
  @Override
  public AllergiesSubComponent plus(AllergiesModule module) {
    return new AllergiesSubComponentImpl(module);
  }

  /**
   * Returns a new pending-document subcomponent.
   */
  @Override
  public PendingDocumentSubComponent plus(PendingDocumentModule module) {
    return new PendingDocumentSubComponentImpl(module);
  }

  /**
   * The IHealth interactor inside takes logger, API and subscription only.
   */
  @Override
  public IHealthSubComponent plus(IHealthModule module) {
    return new IHealthSubComponentImpl(module);
  }

  /**
   * Returns the only subcomponent in this file whose interactor receives the shared RxBus.
   */
  @Override
  public ChatSubComponent plus(ChatModule module) {
    return new ChatSubComponentImpl(module);
  }

  /**
   * Returns a new training media list subcomponent.
   */
  @Override
  public TrainingMediaListSubComponent plus(TrainingMediaListModule module) {
    return new TrainingMediaListSubComponentImpl(module);
  }

  /**
   * Returns a new health compliant list subcomponent.
   */
  @Override
  public HealthCompliantListSubComponent plus(HealthCompliantListModule module) {
    return new HealthCompliantListSubComponentImpl(module);
  }

  /**
   * Returns a new subcomponent for adding a health compliant entry.
   */
  @Override
  public HealthCompliantAddSubComponent plus(HealthCompliantAddModule module) {
    return new HealthCompliantAddSubComponentImpl(module);
  }

  /**
   * Returns a new video player subcomponent.
   */
  @Override
  public VideoPlayerSubComponent plus(VideoPlayerModule module) {
    return new VideoPlayerSubComponentImpl(module);
  }

  /**
   * Returns a new PDF viewer subcomponent.
   */
  @Override
  public PdfViewerSubComponent plus(PdfViewerModule module) {
    return new PdfViewerSubComponentImpl(module);
  }

  /**
   * Returns a new phone-call schedule list subcomponent. Its interactor also receives the network
   * utility.
   */
  @Override
  public PhoneCallScheduleListSubComponent plus(PhoneCallScheduleListModule module) {
    return new PhoneCallScheduleListSubComponentImpl(module);
  }

  /**
   * Returns a new diary reminder subcomponent.
   */
  @Override
  public DiaryReminderSubComponent plus(DiaryReminderModule module) {
    return new DiaryReminderSubComponentImpl(module);
  }

  /**
   * Returns a subcomponent whose inject target is a fragment, not an activity.
   */
  @Override
  public PhoneCallCalendarEventSubComponent plus(PhoneCallCalendarEventModule module) {
    return new PhoneCallCalendarEventSubComponentImpl(module);
  }

  /**
   * Returns a fragment subcomponent whose interactor takes the network utility before the settings
   * repository.
   */
  @Override
  public CallScheduleDateSubComponent plus(CallScheduleDateModule module) {
    return new CallScheduleDateSubComponentImpl(module);
  }

  /**
   * Returns the sibling time-picking fragment subcomponent.
   */
  @Override
  public CallScheduleTimeSubComponent plus(CallScheduleTimeModule module) {
    return new CallScheduleTimeSubComponentImpl(module);
  }

  /**
   * Returns DocumentChoiceSubComponent for the DocumentSignChoiceModule.
   */
  @Override
  public DocumentChoiceSubComponent plus(DocumentSignChoiceModule module) {
    return new DocumentChoiceSubComponentImpl(module);
  }

  /**
   * Returns a new subcomponent for the installed-app check screen.
   */
  @Override
  public AnglesAppCheckSubComponent plus(AnglesAppCheckModule module) {
    return new AnglesAppCheckSubComponentImpl(module);
  }

  /**
   * The first get() here may create the application accessor and the repository. Later injections
   * reuse both.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectISettingsRepository(instance, provideSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the settings field is filled. The interactor's other fields, if any, are not touched
   * here.
   */
  private ClaimItApiInteractor injectClaimItApiInteractor(ClaimItApiInteractor instance) {
    ClaimItApiInteractor_MembersInjector.injectAppSettings(
        instance, provideSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * The API field is filled before the settings field. The first call may build the client,
   * Retrofit and API objects in that order.
   */
  private SyncAPIService injectSyncAPIService(SyncAPIService instance) {
    SyncAPIService_MembersInjector.injectMIClaimITApi(
        instance, provideClaimItApiProvider.get());
    SyncAPIService_MembersInjector.injectMISettingsRepository(
        instance, provideSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * The repository arrives already built if an earlier injection requested it, so this call costs
   * one cached lookup.
   */
  private MyFirebaseMessagingService injectMyFirebaseMessagingService(
      MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectMISettingsRepository(
        instance, provideSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Both fields come from cached providers, so repeated starts of the service see the same
   * repository and API objects.
   */
  private StageLogService injectStageLogService(StageLogService instance) {
    StageLogService_MembersInjector.injectRepository(
        instance, provideSettingsRepositoryProvider.get());
    StageLogService_MembersInjector.injectIClaimITApi(
        instance, provideClaimItApiProvider.get());
    return instance;
  }

  /**
   * The base-class field and the subclass field both receive the cached repository, so after this
   * call they point to one object.
   */
  private EIcDocumentMessageActivity injectEIcDocumentMessageActivity(
      EIcDocumentMessageActivity instance) {
    BaseActivity_MembersInjector.injectISettingsRepository(
        instance, provideSettingsRepositoryProvider.get());
    EIcDocumentMessageActivity_MembersInjector.injectRepository(
        instance, provideSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * The listener gets the same repository the screens use, so settings it changes are visible to
   * them.
   */
  private TimeZoneListener injectTimeZoneListener(TimeZoneListener instance) {
    TimeZoneListener_MembersInjector.injectRepository(
        instance, provideSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * The returned object is the argument itself.
   */
  private RestWhoApiClient injectRestWhoApiClient(RestWhoApiClient instance) {
    RestWhoApiClient_MembersInjector.injectRepository(
        instance, provideSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects the two modules. build requires AppModule, defaults ClaimItApiModule, and the new
   * component reads both fields only once, during initialize.
   */
  public static final class Builder {
    /**
     * Has no default. build throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Optional. build replaces null with a new ClaimItApiModule before the component is created.
     */
    private ClaimItApiModule claimItApiModule;

    /**
     * Private so that builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * May be called more than once. Each call returns a separate component with its own cached
     * singletons, so objects cached in one are not shared with another.
     */
    public AppComponent build() {
      // Reached when appModule was never set. The message names the module class by its canonical
      // name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Writes the default back into the builder, so a later build on the same builder reuses this
      // module instance.
      if (claimItApiModule == null) {
        this.claimItApiModule = new ClaimItApiModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException from checkNotNull. The fluent return allows
     * chaining the two setters before build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rejection as appModule. Setting it replaces the default that build would otherwise
     * create.
     */
    public Builder claimItApiModule(ClaimItApiModule claimItApiModule) {
      this.claimItApiModule = Preconditions.checkNotNull(claimItApiModule);
      return this;
    }
  }

  /**
   * Login screen scope: it builds the login interactor from six shared providers and caches one
   * presenter for as long as this object lives.
   */
  private final class LoginSubComponentImpl implements LoginSubComponent {
    /**
     * Kept so the presenter factory can call the module's provide method. Null is rejected in the
     * constructor.
     */
    private final LoginModule loginModule;

    /**
     * Uncached factory: each get() makes a new interactor. Only the cached presenter provider
     * calls it, so in practice one interactor is built per subcomponent.
     */
    private LoginInteractor_Factory loginInteractorProvider;

    /**
     * Cached presenter: repeated injections through this subcomponent share it.
     */
    private Provider<LoginContract.Presenter> providePresenterProvider;

    /**
     * Runs the null check before initialize, so a null module fails before any factory is created.
     */
    private LoginSubComponentImpl(LoginModule loginModuleParam) {
      this.loginModule = Preconditions.checkNotNull(loginModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The argument order follows the factory's create signature. It includes the assets
      // repository and network util on top of the usual logger, API, subscription and settings.
      this.loginInteractorProvider =
          LoginInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideAssetsRepositoryProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider,
              DaggerAppComponent.this.provideNetworkUtilProvider);
      // Wrapping in DoubleCheck is what makes the presenter a single instance per subcomponent.
      // Without it each inject would build a new presenter and interactor.
      this.providePresenterProvider =
          DoubleCheck.provider(
              LoginModule_ProvidePresenterFactory.create(
                  loginModule, loginInteractorProvider));
    }

    /**
     * Returns the same activity object after all three fields are set.
     */
    @Override
    public LoginActivity inject(LoginActivity activity) {
      return injectLoginActivity(activity);
    }

    /**
     * The base-class settings field is set first, then the presenter, then the subclass's own
     * settings field. Both settings fields receive the same cached repository.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      LoginActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      LoginActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Main screen scope with a five-provider interactor: logger, API, subscription, settings and
   * network util.
   */
  private final class MainSubComponentImpl implements MainSubComponent {
    private final MainModule mainModule;

    private MainInteractor_Factory mainInteractorProvider;

    private Provider<MainContract.Presenter> providePresenterProvider;

    /**
     * The module must be non-null; initialize then builds the interactor factory and the cached
     * presenter.
     */
    private MainSubComponentImpl(MainModule mainModuleParam) {
      this.mainModule = Preconditions.checkNotNull(mainModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // No assets repository here, unlike the login interactor.
      this.mainInteractorProvider =
          MainInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider,
              DaggerAppComponent.this.provideNetworkUtilProvider);
      // The presenter comes from the module's provide method with the interactor factory as its
      // input. The first get() builds both.
      this.providePresenterProvider =
          DoubleCheck.provider(
              MainModule_ProvidePresenterFactory.create(mainModule, mainInteractorProvider));
    }

    @Override
    public MainActivity inject(MainActivity activity) {
      return injectMainActivity(activity);
    }

    /**
     * Two fields: base settings first, then the presenter. The first inject triggers creation of
     * the presenter and its interactor.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      MainActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Consent signing scope. The interactor factory name is spelled without a t, and the code uses
   * it as it stands.
   */
  private final class ConsentSignSubComponentImpl implements ConsentSignSubComponent {
    private final ConsentSignModule consentSignModule;

    private ConsentSignInteracor_Factory consentSignInteracorProvider;

    private Provider<ConsentSignContract.Presenter> providesPresenterProvider;

    /**
     * Null modules throw here before initialize.
     */
    private ConsentSignSubComponentImpl(ConsentSignModule consentSignModuleParam) {
      this.consentSignModule = Preconditions.checkNotNull(consentSignModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Same five inputs as the main screen interactor, in the same order.
      this.consentSignInteracorProvider =
          ConsentSignInteracor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider,
              DaggerAppComponent.this.provideNetworkUtilProvider);
      // Cached so that a second inject on this subcomponent hands over the same presenter.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              ConsentSignModule_ProvidesPresenterFactory.create(
                  consentSignModule, consentSignInteracorProvider));
    }

    @Override
    public ConsentSignActivity inject(ConsentSignActivity activity) {
      return injectConsentSignActivity(activity);
    }

    /**
     * The base class receives settings, then the consent activity receives its presenter.
     */
    private ConsentSignActivity injectConsentSignActivity(ConsentSignActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      ConsentSignActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Timeline scope. Its target is a view type, so no base activity settings are injected.
   */
  private final class TimelineSubComponentImpl implements TimelineSubComponent {
    private final TimelineModule timelineModule;

    private TimelineInteractor_Factory timelineInteractorProvider;

    private Provider<TimelineContract.Presenter> providesPresenterProvider;

    /**
     * Null check, then provider setup.
     */
    private TimelineSubComponentImpl(TimelineModule timelineModuleParam) {
      this.timelineModule = Preconditions.checkNotNull(timelineModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four inputs: logger, API, subscription and settings. No network util or assets.
      this.timelineInteractorProvider =
          TimelineInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // One presenter per subcomponent instance.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesPresenterFactory.create(
                  timelineModule, timelineInteractorProvider));
    }

    @Override
    public TimelineView inject(TimelineView view) {
      return injectTimelineView(view);
    }

    /**
     * Only the presenter is set. The first call builds the presenter along with its interactor.
     */
    private TimelineView injectTimelineView(TimelineView instance) {
      TimelineView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Medication screen scope with a four-input interactor.
   */
  private final class MedicationSubComponentImpl implements MedicationSubComponent {
    private final MedicationModule medicationModule;

    private MedicationInteractor_Factory medicationInteractorProvider;

    private Provider<MedicationContract.Presenter> providesPresenterProvider;

    /**
     * Rejects a null module before any provider exists.
     */
    private MedicationSubComponentImpl(MedicationModule medicationModuleParam) {
      this.medicationModule = Preconditions.checkNotNull(medicationModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Takes logger, API, subscription and settings from the parent component.
      this.medicationInteractorProvider =
          MedicationInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // Cached presenter shared by repeated injections through this object.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              MedicationModule_ProvidesPresenterFactory.create(
                  medicationModule, medicationInteractorProvider));
    }

    @Override
    public MedicationActivity inject(MedicationActivity activity) {
      return injectMedicationActivity(activity);
    }

    /**
     * The base settings field, the presenter and the subclass repository field are set in that
     * order. Both settings-typed fields end up holding the one cached repository.
     */
    private MedicationActivity injectMedicationActivity(MedicationActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      MedicationActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      MedicationActivity_MembersInjector.injectRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Questionnaire scope; note the presenter field below uses the raw Provider type.
   */
  private final class QuestionnaireSubComponentImpl implements QuestionnaireSubComponent {
    private final QuestionnaireModule questionnaireModule;

    private QuestionnaireInteractor_Factory questionnaireInteractorProvider;

    /**
     * Raw Provider, so get() is typed Object at compile time. The unchecked suppression on
     * initialize covers the assignment.
     */
    private Provider providesPresenterProvider;

    /**
     * Null check on the module, then initialize.
     */
    private QuestionnaireSubComponentImpl(QuestionnaireModule questionnaireModuleParam) {
      this.questionnaireModule = Preconditions.checkNotNull(questionnaireModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four inputs, in the same order as the medication interactor.
      this.questionnaireInteractorProvider =
          QuestionnaireInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // DoubleCheck still caches the single presenter even though the field is raw.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              QuestionnaireModule_ProvidesPresenterFactory.create(
                  questionnaireModule, questionnaireInteractorProvider));
    }

    @Override
    public QuestionnaireActivity inject(QuestionnaireActivity activity) {
      return injectQuestionnaireActivity(activity);
    }

    /**
     * Base settings first, then the presenter obtained from the raw provider.
     */
    private QuestionnaireActivity injectQuestionnaireActivity(QuestionnaireActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      QuestionnaireActivity_MembersInjector.injectPresenter(
          instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Visit scheduling scope. The interactor factory name reads Ineractor and is used as spelled.
   */
  private final class VisitSchedulingSubComponentImpl implements VisitSchedulingSubComponent {
    private final VisitSchedulingModule visitSchedulingModule;

    private VisitSchedulingIneractor_Factory visitSchedulingIneractorProvider;

    private Provider<VisitSchedulingContract.Presenter> providesPresenterProvider;

    /**
     * The module is null-checked and kept for the presenter factory.
     */
    private VisitSchedulingSubComponentImpl(VisitSchedulingModule visitSchedulingModuleParam) {
      this.visitSchedulingModule = Preconditions.checkNotNull(visitSchedulingModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Only three inputs: logger, API and subscription. This interactor receives no settings
      // repository or network util.
      this.visitSchedulingIneractorProvider =
          VisitSchedulingIneractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider);
      // Caches one presenter for this subcomponent.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              VisitSchedulingModule_ProvidesPresenterFactory.create(
                  visitSchedulingModule, visitSchedulingIneractorProvider));
    }

    @Override
    public VisitSchedulingActivity inject(VisitSchedulingActivity activity) {
      return injectVisitSchedulingActivity(activity);
    }

    /**
     * Base settings, then the presenter. Returns the argument.
     */
    private VisitSchedulingActivity injectVisitSchedulingActivity(
        VisitSchedulingActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      VisitSchedulingActivity_MembersInjector.injectPresenter(
          instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Week view scope; the target is a view, so only a presenter is injected.
   */
  private final class WeekSubComponentImpl implements WeekSubComponent {
    private final WeekModule weekModule;

    private WeekInteractor_Factory weekInteractorProvider;

    private Provider<WeekContract.Presenter> providesPresenterProvider;

    /**
     * Null module check before setup.
     */
    private WeekSubComponentImpl(WeekModule weekModuleParam) {
      this.weekModule = Preconditions.checkNotNull(weekModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings, in that order.
      this.weekInteractorProvider =
          WeekInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // The presenter is built from the module and the interactor factory, and cached after the
      // first get().
      this.providesPresenterProvider =
          DoubleCheck.provider(
              WeekModule_ProvidesPresenterFactory.create(weekModule, weekInteractorProvider));
    }

    @Override
    public WeekView inject(WeekView view) {
      return injectWeekView(view);
    }

    /**
     * Sets the presenter only.
     */
    private WeekView injectWeekView(WeekView instance) {
      WeekView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Dashboard scope whose interactor takes six providers, including the assets repository.
   */
  private final class DashboardSubComponentImpl implements DashboardSubComponent {
    private final DashboardModule dashboardModule;

    private DashboardInteractor_Factory dashboardInteractorProvider;

    private Provider<DashboardContract.Presenter> providesPresenterProvider;

    /**
     * The module is required non-null.
     */
    private DashboardSubComponentImpl(DashboardModule dashboardModuleParam) {
      this.dashboardModule = Preconditions.checkNotNull(dashboardModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The settings repository comes before the assets repository here, which is the reverse of
      // the login interactor's order. Each list follows its own factory's create signature.
      this.dashboardInteractorProvider =
          DashboardInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider,
              DaggerAppComponent.this.provideAssetsRepositoryProvider,
              DaggerAppComponent.this.provideNetworkUtilProvider);
      // One cached presenter per dashboard subcomponent.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              DashboardModule_ProvidesPresenterFactory.create(
                  dashboardModule, dashboardInteractorProvider));
    }

    @Override
    public DashboardView inject(DashboardView view) {
      return injectDashboardView(view);
    }

    /**
     * View target: only the presenter field is filled.
     */
    private DashboardView injectDashboardView(DashboardView instance) {
      DashboardView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Password reset scope with a three-input interactor.
   */
  private final class PasswordResetSubComponentImpl implements PasswordResetSubComponent {
    private final PasswordResetModule passwordResetModule;

    private PasswordResetInteractor_Factory passwordResetInteractorProvider;

    private Provider<PasswordResetContract.Presenter> providesPresenterProvider;

    /**
     * A null module is rejected before initialize.
     */
    private PasswordResetSubComponentImpl(PasswordResetModule passwordResetModuleParam) {
      this.passwordResetModule = Preconditions.checkNotNull(passwordResetModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API and subscription only. Settings reach the activity through its base class, not
      // through this interactor.
      this.passwordResetInteractorProvider =
          PasswordResetInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider);
      // The presenter is cached for the life of this subcomponent.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              PasswordResetModule_ProvidesPresenterFactory.create(
                  passwordResetModule, passwordResetInteractorProvider));
    }

    @Override
    public PasswordResetActivity inject(PasswordResetActivity activity) {
      return injectPasswordResetActivity(activity);
    }

    /**
     * The base settings field is set, then the presenter.
     */
    private PasswordResetActivity injectPasswordResetActivity(PasswordResetActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      PasswordResetActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Tasks view scope with a five-input interactor.
   */
  private final class TasksSubComponentImpl implements TasksSubComponent {
    private final TasksModule tasksModule;

    private TasksInteractor_Factory tasksInteractorProvider;

    private Provider<TasksContract.Presenter> providesPresenterProvider;

    /**
     * Null check, then providers.
     */
    private TasksSubComponentImpl(TasksModule tasksModuleParam) {
      this.tasksModule = Preconditions.checkNotNull(tasksModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Adds the network util after the settings repository.
      this.tasksInteractorProvider =
          TasksInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider,
              DaggerAppComponent.this.provideNetworkUtilProvider);
      // The presenter is built once per subcomponent and cached.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              TasksModule_ProvidesPresenterFactory.create(tasksModule, tasksInteractorProvider));
    }

    @Override
    public TasksView inject(TasksView view) {
      return injectTasksView(view);
    }

    /**
     * Fills only the presenter of the view.
     */
    private TasksView injectTasksView(TasksView instance) {
      TasksView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Drawer view scope with the standard four-input interactor.
   */
  private final class DrawerSubComponentImpl implements DrawerSubComponent {
    private final DrawerModule drawerModule;

    private DrawerInteractor_Factory drawerInteractorProvider;

    private Provider<DrawerContract.Presenter> providesPresenterProvider;

    /**
     * The module must not be null.
     */
    private DrawerSubComponentImpl(DrawerModule drawerModuleParam) {
      this.drawerModule = Preconditions.checkNotNull(drawerModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings.
      this.drawerInteractorProvider =
          DrawerInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // One cached presenter.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              DrawerModule_ProvidesPresenterFactory.create(
                  drawerModule, drawerInteractorProvider));
    }

    @Override
    public DrawerView inject(DrawerView view) {
      return injectDrawerView(view);
    }

    /**
     * Only the presenter is set on the drawer view.
     */
    private DrawerView injectDrawerView(DrawerView instance) {
      DrawerView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Profile view scope with the four-input interactor.
   */
  private final class ProfileSubComponentImpl implements ProfileSubComponent {
    private final ProfileModule profileModule;

    private ProfileInteractor_Factory profileInteractorProvider;

    private Provider<ProfileContract.Presenter> providesPresenterProvider;

    /**
     * The module is checked, then initialize runs.
     */
    private ProfileSubComponentImpl(ProfileModule profileModuleParam) {
      this.profileModule = Preconditions.checkNotNull(profileModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Same four providers as the drawer interactor.
      this.profileInteractorProvider =
          ProfileInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // The presenter is cached after its first creation.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              ProfileModule_ProvidesPresenterFactory.create(
                  profileModule, profileInteractorProvider));
    }

    @Override
    public ProfileView inject(ProfileView view) {
      return injectProfileView(view);
    }

    /**
     * Presenter only; the view gets no settings field from here.
     */
    private ProfileView injectProfileView(ProfileView instance) {
      ProfileView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Change-password view scope.
   */
  private final class ChangePasswordSubComponentImpl implements ChangePasswordSubComponent {
    private final ChangePasswordModule changePasswordModule;

    private ChangePasswordInteractor_Factory changePasswordInteractorProvider;

    private Provider<ChangePasswordContract.Presenter> providesPresenterProvider;

    /**
     * Rejects a null module up front.
     */
    private ChangePasswordSubComponentImpl(ChangePasswordModule changePasswordModuleParam) {
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four shared inputs; the API object is the cached one built from the shared HTTP client.
      this.changePasswordInteractorProvider =
          ChangePasswordInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // The first get() creates the presenter and its interactor. Later calls return the same
      // presenter.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              ChangePasswordModule_ProvidesPresenterFactory.create(
                  changePasswordModule, changePasswordInteractorProvider));
    }

    @Override
    public ChangePasswordView inject(ChangePasswordView view) {
      return injectChangePasswordView(view);
    }

    /**
     * Sets the presenter on the view and returns it.
     */
    private ChangePasswordView injectChangePasswordView(ChangePasswordView instance) {
      ChangePasswordView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Document signing scope. Its interactor is one of the five that take the assets repository.
   */
  private final class DocumentSubComponentImpl implements DocumentSubComponent {
    private final DocumentSignModule documentSignModule;

    private DocumentSignInteractor_Factory documentSignInteractorProvider;

    private Provider<DocumentSignContract.Presenter> providesPresenterProvider;

    /**
     * The module is null-checked and kept.
     */
    private DocumentSubComponentImpl(DocumentSignModule documentSignModuleParam) {
      this.documentSignModule = Preconditions.checkNotNull(documentSignModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The assets repository is the fifth argument, after settings.
      this.documentSignInteractorProvider =
          DocumentSignInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider,
              DaggerAppComponent.this.provideAssetsRepositoryProvider);
      // Caches one presenter for this document-sign subcomponent.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              DocumentSignModule_ProvidesPresenterFactory.create(
                  documentSignModule, documentSignInteractorProvider));
    }

    @Override
    public DocumentSignActivity inject(DocumentSignActivity activity) {
      return injectDocumentSignActivity(activity);
    }

    /**
     * Base settings, then presenter, then the subclass settings field. Both settings fields
     * receive the same cached repository.
     */
    private DocumentSignActivity injectDocumentSignActivity(DocumentSignActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      DocumentSignActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      DocumentSignActivity_MembersInjector.injectMISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Passcode login scope whose interactor also takes the assets repository.
   */
  private final class LoginPassCodeSubComponentImpl implements LoginPassCodeSubComponent {
    private final LoginPassCodeModule loginPassCodeModule;

    private LoginPassCodeInteractor_Factory loginPassCodeInteractorProvider;

    private Provider<LoginPassCodeContract.Presenter> providePresenterProvider;

    /**
     * A null module throws before any setup.
     */
    private LoginPassCodeSubComponentImpl(LoginPassCodeModule loginPassCodeModuleParam) {
      this.loginPassCodeModule = Preconditions.checkNotNull(loginPassCodeModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Same five inputs and order as the document sign interactor.
      this.loginPassCodeInteractorProvider =
          LoginPassCodeInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider,
              DaggerAppComponent.this.provideAssetsRepositoryProvider);
      // One cached presenter per subcomponent.
      this.providePresenterProvider =
          DoubleCheck.provider(
              LoginPassCodeModule_ProvidePresenterFactory.create(
                  loginPassCodeModule, loginPassCodeInteractorProvider));
    }

    @Override
    public LoginPassCodeActivity inject(LoginPassCodeActivity activity) {
      return injectLoginPassCodeActivity(activity);
    }

    /**
     * Follows the login activity's sequence: base settings, presenter, then the class's own
     * settings field.
     */
    private LoginPassCodeActivity injectLoginPassCodeActivity(LoginPassCodeActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      LoginPassCodeActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      LoginPassCodeActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Settings view scope with the four-input interactor.
   */
  private final class SettingsSubComponentImpl implements SettingsSubComponent {
    private final SettingsModule settingsModule;

    private SettingsInteractor_Factory settingsInteractorProvider;

    private Provider<SettingsContract.Presenter> providesPresenterProvider;

    /**
     * The module must not be null.
     */
    private SettingsSubComponentImpl(SettingsModule settingsModuleParam) {
      this.settingsModule = Preconditions.checkNotNull(settingsModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings.
      this.settingsInteractorProvider =
          SettingsInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // The presenter is cached after its first build.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              SettingsModule_ProvidesPresenterFactory.create(
                  settingsModule, settingsInteractorProvider));
    }

    @Override
    public SettingsView inject(SettingsView view) {
      return injectSettingsView(view);
    }

    /**
     * Presenter only, as for the other view targets.
     */
    private SettingsView injectSettingsView(SettingsView instance) {
      SettingsView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Display-message scope.
   */
  private final class DisplayMessageSubComponentImpl implements DisplayMessageSubComponent {
    private final DisplayMessageModule displayMessageModule;

    private DisplayMessageInteractor_Factory displayMessageInteractorProvider;

    private Provider<DisplayMessageContract.Presenter> providesPresenterProvider;

    /**
     * Null check on the module, then initialize.
     */
    private DisplayMessageSubComponentImpl(DisplayMessageModule displayMessageModuleParam) {
      this.displayMessageModule = Preconditions.checkNotNull(displayMessageModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four inputs, matching most screens here.
      this.displayMessageInteractorProvider =
          DisplayMessageInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // One presenter per subcomponent.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              DisplayMessageModule_ProvidesPresenterFactory.create(
                  displayMessageModule, displayMessageInteractorProvider));
    }

    @Override
    public DisplayMessageActivity inject(DisplayMessageActivity activity) {
      return injectDisplayMessageActivity(activity);
    }

    /**
     * Base settings, then the presenter.
     */
    private DisplayMessageActivity injectDisplayMessageActivity(DisplayMessageActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      DisplayMessageActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Signed-document view scope.
   */
  private final class SignedDocSubComponentImpl implements SignedDocSubComponent {
    private final SignedDocModule signedDocModule;

    private SignedDocInteractor_Factory signedDocInteractorProvider;

    private Provider<SignedDocContract.Presenter> providesPresenterProvider;

    /**
     * Rejects a null module.
     */
    private SignedDocSubComponentImpl(SignedDocModule signedDocModuleParam) {
      this.signedDocModule = Preconditions.checkNotNull(signedDocModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings.
      this.signedDocInteractorProvider =
          SignedDocInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // Cached presenter.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              SignedDocModule_ProvidesPresenterFactory.create(
                  signedDocModule, signedDocInteractorProvider));
    }

    @Override
    public SignedDocView inject(SignedDocView view) {
      return injectSignedDocView(view);
    }

    /**
     * Presenter only for this view type.
     */
    private SignedDocView injectSignedDocView(SignedDocView instance) {
      SignedDocView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Help screen scope.
   */
  private final class HelpSubComponentImpl implements HelpSubComponent {
    private final HelpModule helpModule;

    private HelpInteractor_Factory helpInteractorProvider;

    private Provider<HelpContract.Presenter> providesPresenterProvider;

    /**
     * The module is null-checked before initialize.
     */
    private HelpSubComponentImpl(HelpModule helpModuleParam) {
      this.helpModule = Preconditions.checkNotNull(helpModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four inputs from the parent component.
      this.helpInteractorProvider =
          HelpInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // The presenter is built from the module and the interactor factory and cached.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              HelpModule_ProvidesPresenterFactory.create(helpModule, helpInteractorProvider));
    }

    @Override
    public HelpActivity inject(HelpActivity activity) {
      return injectHelpActivity(activity);
    }

    /**
     * Base settings first, then the presenter.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      HelpActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Medication list scope.
   */
  private final class MedicationListSubComponentImpl implements MedicationListSubComponent {
    private final MedicationListModule medicationListModule;

    private MedicationListInteractor_Factory medicationListInteractorProvider;

    private Provider<MedicationListContract.Presenter> providesPresenterProvider;

    /**
     * A null module is rejected here.
     */
    private MedicationListSubComponentImpl(MedicationListModule medicationListModuleParam) {
      this.medicationListModule = Preconditions.checkNotNull(medicationListModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Same four inputs as the medication screen.
      this.medicationListInteractorProvider =
          MedicationListInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // One cached presenter per subcomponent.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              MedicationListModule_ProvidesPresenterFactory.create(
                  medicationListModule, medicationListInteractorProvider));
    }

    @Override
    public MedicationListActivity inject(MedicationListActivity activity) {
      return injectMedicationListActivity(activity);
    }

    /**
     * Base settings, then the presenter.
     */
    private MedicationListActivity injectMedicationListActivity(MedicationListActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      MedicationListActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Allergies list scope.
   */
  private final class AllergiesListSubComponentImpl implements AllergiesListSubComponent {
    private final AllergiesListModule allergiesListModule;

    private AllergiesListInteractor_Factory allergiesListInteractorProvider;

    private Provider<AllergiesListContract.Presenter> providesPresenterProvider;

    /**
     * The module must not be null.
     */
    private AllergiesListSubComponentImpl(AllergiesListModule allergiesListModuleParam) {
      this.allergiesListModule = Preconditions.checkNotNull(allergiesListModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings.
      this.allergiesListInteractorProvider =
          AllergiesListInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // The presenter is cached after its first get().
      this.providesPresenterProvider =
          DoubleCheck.provider(
              AllergiesListModule_ProvidesPresenterFactory.create(
                  allergiesListModule, allergiesListInteractorProvider));
    }

    @Override
    public AllergiesListActivity inject(AllergiesListActivity activity) {
      return injectAllergiesListActivity(activity);
    }

    /**
     * Base settings, then the presenter.
     */
    private AllergiesListActivity injectAllergiesListActivity(AllergiesListActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      AllergiesListActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Allergies screen scope with a three-input interactor.
   */
  private final class AllergiesSubComponentImpl implements AllergiesSubComponent {
    private final AllergiesModule allergiesModule;

    private AllergiesInteractor_Factory allergiesInteractorProvider;

    private Provider<AllergiesContract.Presenter> providesPresenterProvider;

    /**
     * Null module check before setup.
     */
    private AllergiesSubComponentImpl(AllergiesModule allergiesModuleParam) {
      this.allergiesModule = Preconditions.checkNotNull(allergiesModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // No settings repository is given to this interactor; the activity still receives settings
      // through its base class.
      this.allergiesInteractorProvider =
          AllergiesInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider);
      // One presenter per subcomponent.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              AllergiesModule_ProvidesPresenterFactory.create(
                  allergiesModule, allergiesInteractorProvider));
    }

    @Override
    public AllergiesActivity inject(AllergiesActivity activity) {
      return injectAllergiesActivity(activity);
    }

    /**
     * Base settings, then the presenter.
     */
    private AllergiesActivity injectAllergiesActivity(AllergiesActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      AllergiesActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Pending-document scope.
   */
  private final class PendingDocumentSubComponentImpl implements PendingDocumentSubComponent {
    private final PendingDocumentModule pendingDocumentModule;

    private PendingDocumentInteractor_Factory pendingDocumentInteractorProvider;

    private Provider<PendingDocumentContract.Presenter> providesPresenterProvider;

    /**
     * Rejects a null module.
     */
    private PendingDocumentSubComponentImpl(PendingDocumentModule pendingDocumentModuleParam) {
      this.pendingDocumentModule = Preconditions.checkNotNull(pendingDocumentModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four inputs including settings.
      this.pendingDocumentInteractorProvider =
          PendingDocumentInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // Cached presenter.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              PendingDocumentModule_ProvidesPresenterFactory.create(
                  pendingDocumentModule, pendingDocumentInteractorProvider));
    }

    @Override
    public PendingDocumentActivity inject(PendingDocumentActivity activity) {
      return injectPendingDocumentActivity(activity);
    }

    /**
     * Base settings, then the presenter.
     */
    private PendingDocumentActivity injectPendingDocumentActivity(PendingDocumentActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      PendingDocumentActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * IHealth scope with a three-input interactor.
   */
  private final class IHealthSubComponentImpl implements IHealthSubComponent {
    private final IHealthModule iHealthModule;

    private IHealthInteractor_Factory iHealthInteractorProvider;

    private Provider<IHealthContract.Presenter> providesPresenterProvider;

    /**
     * The module is null-checked and kept.
     */
    private IHealthSubComponentImpl(IHealthModule iHealthModuleParam) {
      this.iHealthModule = Preconditions.checkNotNull(iHealthModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API and subscription only.
      this.iHealthInteractorProvider =
          IHealthInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider);
      // One cached presenter.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              IHealthModule_ProvidesPresenterFactory.create(
                  iHealthModule, iHealthInteractorProvider));
    }

    @Override
    public IHealthActivity inject(IHealthActivity activity) {
      return injectIHealthActivity(activity);
    }

    /**
     * Base settings, then the presenter.
     */
    private IHealthActivity injectIHealthActivity(IHealthActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      IHealthActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Chat scope. It is the only screen here whose interactor gets the shared RxBus.
   */
  private final class ChatSubComponentImpl implements ChatSubComponent {
    private final ChatModule chatModule;

    private ChatInteractor_Factory chatInteractorProvider;

    private Provider<ChatContract.Presenter> providesPresenterProvider;

    /**
     * A null module is rejected.
     */
    private ChatSubComponentImpl(ChatModule chatModuleParam) {
      this.chatModule = Preconditions.checkNotNull(chatModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // RxBus is the fifth argument, after settings. Because the bus is cached in the parent, chat
      // interactors from different plus calls share it.
      this.chatInteractorProvider =
          ChatInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider,
              DaggerAppComponent.this.provideRxBusProvider);
      // One presenter per chat subcomponent.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              ChatModule_ProvidesPresenterFactory.create(chatModule, chatInteractorProvider));
    }

    @Override
    public ChatActivity inject(ChatActivity activity) {
      return injectChatActivity(activity);
    }

    /**
     * Base settings, then the presenter through injectMPresenter, then the repository field. All
     * settings-typed fields get the same cached instance.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      ChatActivity_MembersInjector.injectMPresenter(instance, providesPresenterProvider.get());
      ChatActivity_MembersInjector.injectRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Training media list scope.
   */
  private final class TrainingMediaListSubComponentImpl implements TrainingMediaListSubComponent {
    private final TrainingMediaListModule trainingMediaListModule;

    private TrainingMediaListInteractor_Factory trainingMediaListInteractorProvider;

    private Provider<TrainingMediaListContract.Presenter> providesPresenterProvider;

    /**
     * The module must be non-null.
     */
    private TrainingMediaListSubComponentImpl(TrainingMediaListModule trainingMediaListModuleParam) {
      this.trainingMediaListModule = Preconditions.checkNotNull(trainingMediaListModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four standard inputs.
      this.trainingMediaListInteractorProvider =
          TrainingMediaListInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // Cached presenter.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              TrainingMediaListModule_ProvidesPresenterFactory.create(
                  trainingMediaListModule, trainingMediaListInteractorProvider));
    }

    @Override
    public TrainingMediaListActivity inject(TrainingMediaListActivity activity) {
      return injectTrainingMediaListActivity(activity);
    }

    /**
     * Base settings, then the presenter.
     */
    private TrainingMediaListActivity injectTrainingMediaListActivity(
        TrainingMediaListActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      TrainingMediaListActivity_MembersInjector.injectPresenter(
          instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Health compliant list scope.
   */
  private final class HealthCompliantListSubComponentImpl
      implements HealthCompliantListSubComponent {
    private final HealthCompliantListModule healthCompliantListModule;

    private HealthCompliantListInteractor_Factory healthCompliantListInteractorProvider;

    private Provider<HealthCompliantListContract.Presenter> providesPresenterProvider;

    /**
     * Null module check, then initialize.
     */
    private HealthCompliantListSubComponentImpl(
        HealthCompliantListModule healthCompliantListModuleParam) {
      this.healthCompliantListModule = Preconditions.checkNotNull(healthCompliantListModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings.
      this.healthCompliantListInteractorProvider =
          HealthCompliantListInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // One presenter per subcomponent.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              HealthCompliantListModule_ProvidesPresenterFactory.create(
                  healthCompliantListModule, healthCompliantListInteractorProvider));
    }

    @Override
    public HealthCompliantListActivity inject(HealthCompliantListActivity activity) {
      return injectHealthCompliantListActivity(activity);
    }

    /**
     * Base settings, then the presenter.
     */
    private HealthCompliantListActivity injectHealthCompliantListActivity(
        HealthCompliantListActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      HealthCompliantListActivity_MembersInjector.injectPresenter(
          instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Scope for adding a health compliant entry.
   */
  private final class HealthCompliantAddSubComponentImpl implements HealthCompliantAddSubComponent {
    private final HealthCompliantAddModule healthCompliantAddModule;

    private HealthCompliantAddInteractor_Factory healthCompliantAddInteractorProvider;

    private Provider<HealthCompliantAddContract.Presenter> providesPresenterProvider;

    /**
     * Rejects a null module before setup.
     */
    private HealthCompliantAddSubComponentImpl(
        HealthCompliantAddModule healthCompliantAddModuleParam) {
      this.healthCompliantAddModule = Preconditions.checkNotNull(healthCompliantAddModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Same four inputs as the list screen's interactor, but a separate interactor type.
      this.healthCompliantAddInteractorProvider =
          HealthCompliantAddInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // The presenter is cached for this subcomponent only, not shared with the list screen.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              HealthCompliantAddModule_ProvidesPresenterFactory.create(
                  healthCompliantAddModule, healthCompliantAddInteractorProvider));
    }

    @Override
    public HealthCompliantAddActivity inject(HealthCompliantAddActivity activity) {
      return injectHealthCompliantAddActivity(activity);
    }

    /**
     * Base settings, then the presenter.
     */
    private HealthCompliantAddActivity injectHealthCompliantAddActivity(
        HealthCompliantAddActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      HealthCompliantAddActivity_MembersInjector.injectPresenter(
          instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Video player scope.
   */
  private final class VideoPlayerSubComponentImpl implements VideoPlayerSubComponent {
    private final VideoPlayerModule videoPlayerModule;

    private VideoPlayerInteractor_Factory videoPlayerInteractorProvider;

    private Provider<VideoPlayerContract.Presenter> providesPresenterProvider;

    /**
     * The module must not be null.
     */
    private VideoPlayerSubComponentImpl(VideoPlayerModule videoPlayerModuleParam) {
      this.videoPlayerModule = Preconditions.checkNotNull(videoPlayerModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four standard inputs.
      this.videoPlayerInteractorProvider =
          VideoPlayerInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // Cached presenter.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              VideoPlayerModule_ProvidesPresenterFactory.create(
                  videoPlayerModule, videoPlayerInteractorProvider));
    }

    @Override
    public VideoPlayerActivity inject(VideoPlayerActivity activity) {
      return injectVideoPlayerActivity(activity);
    }

    /**
     * Base settings, then the presenter.
     */
    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      VideoPlayerActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * PDF viewer scope.
   */
  private final class PdfViewerSubComponentImpl implements PdfViewerSubComponent {
    private final PdfViewerModule pdfViewerModule;

    private PdfViewerInteractor_Factory pdfViewerInteractorProvider;

    private Provider<PdfViewerContract.Presenter> providesPresenterProvider;

    /**
     * Null check on the module, then initialize.
     */
    private PdfViewerSubComponentImpl(PdfViewerModule pdfViewerModuleParam) {
      this.pdfViewerModule = Preconditions.checkNotNull(pdfViewerModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings.
      this.pdfViewerInteractorProvider =
          PdfViewerInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // One cached presenter.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              PdfViewerModule_ProvidesPresenterFactory.create(
                  pdfViewerModule, pdfViewerInteractorProvider));
    }

    @Override
    public PdfViewerActivity inject(PdfViewerActivity activity) {
      return injectPdfViewerActivity(activity);
    }

    /**
     * Unlike most screens here, the repository field is set before the presenter. The two are
     * independent cached values, so the order does not change what is injected.
     */
    private PdfViewerActivity injectPdfViewerActivity(PdfViewerActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      PdfViewerActivity_MembersInjector.injectRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      PdfViewerActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Phone-call schedule list scope with a five-input interactor.
   */
  private final class PhoneCallScheduleListSubComponentImpl
      implements PhoneCallScheduleListSubComponent {
    private final PhoneCallScheduleListModule phoneCallScheduleListModule;

    private PhoneCallScheduleListInteractor_Factory phoneCallScheduleListInteractorProvider;

    private Provider<PhoneCallScheduleListContract.Presenter> providesPresenterProvider;

    /**
     * Rejects a null module.
     */
    private PhoneCallScheduleListSubComponentImpl(
        PhoneCallScheduleListModule phoneCallScheduleListModuleParam) {
      this.phoneCallScheduleListModule = Preconditions.checkNotNull(phoneCallScheduleListModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The network util comes last, after settings.
      this.phoneCallScheduleListInteractorProvider =
          PhoneCallScheduleListInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider,
              DaggerAppComponent.this.provideNetworkUtilProvider);
      // Cached presenter for this subcomponent.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              PhoneCallScheduleListModule_ProvidesPresenterFactory.create(
                  phoneCallScheduleListModule, phoneCallScheduleListInteractorProvider));
    }

    @Override
    public PhoneCallScheduleListActivity inject(PhoneCallScheduleListActivity activity) {
      return injectPhoneCallScheduleListActivity(activity);
    }

    /**
     * Base settings, then the presenter.
     */
    private PhoneCallScheduleListActivity injectPhoneCallScheduleListActivity(
        PhoneCallScheduleListActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      PhoneCallScheduleListActivity_MembersInjector.injectPresenter(
          instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Diary reminder scope.
   */
  private final class DiaryReminderSubComponentImpl implements DiaryReminderSubComponent {
    private final DiaryReminderModule diaryReminderModule;

    private DiaryReminderInteractor_Factory diaryReminderInteractorProvider;

    private Provider<DiaryReminderContract.Presenter> providesPresenterProvider;

    /**
     * The module must not be null.
     */
    private DiaryReminderSubComponentImpl(DiaryReminderModule diaryReminderModuleParam) {
      this.diaryReminderModule = Preconditions.checkNotNull(diaryReminderModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four standard inputs.
      this.diaryReminderInteractorProvider =
          DiaryReminderInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // One presenter per subcomponent.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              DiaryReminderModule_ProvidesPresenterFactory.create(
                  diaryReminderModule, diaryReminderInteractorProvider));
    }

    @Override
    public DiaryReminderActivity inject(DiaryReminderActivity activity) {
      return injectDiaryReminderActivity(activity);
    }

    /**
     * Base settings, then the presenter.
     */
    private DiaryReminderActivity injectDiaryReminderActivity(DiaryReminderActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      DiaryReminderActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Calendar event fragment scope with a three-input interactor.
   */
  private final class PhoneCallCalendarEventSubComponentImpl
      implements PhoneCallCalendarEventSubComponent {
    private final PhoneCallCalendarEventModule phoneCallCalendarEventModule;

    private PhoneCallCalendarEventInteractor_Factory phoneCallCalendarEventInteractorProvider;

    private Provider<PhoneCallCalendarEventContract.Presenter> providesPresenterProvider;

    /**
     * Null module check before initialize.
     */
    private PhoneCallCalendarEventSubComponentImpl(
        PhoneCallCalendarEventModule phoneCallCalendarEventModuleParam) {
      this.phoneCallCalendarEventModule = Preconditions.checkNotNull(phoneCallCalendarEventModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API and subscription only; no settings.
      this.phoneCallCalendarEventInteractorProvider =
          PhoneCallCalendarEventInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider);
      // Cached presenter.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              PhoneCallCalendarEventModule_ProvidesPresenterFactory.create(
                  phoneCallCalendarEventModule, phoneCallCalendarEventInteractorProvider));
    }

    @Override
    public PhoneCallCalendarEventFragment inject(PhoneCallCalendarEventFragment fragment) {
      return injectPhoneCallCalendarEventFragment(fragment);
    }

    /**
     * A fragment target, so there is no base activity injection and only the presenter is set.
     */
    private PhoneCallCalendarEventFragment injectPhoneCallCalendarEventFragment(
        PhoneCallCalendarEventFragment instance) {
      PhoneCallCalendarEventFragment_MembersInjector.injectPresenter(
          instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Date-picking fragment scope. Its presenter field uses the raw Provider type.
   */
  private final class CallScheduleDateSubComponentImpl implements CallScheduleDateSubComponent {
    private final CallScheduleDateModule callScheduleDateModule;

    private CallScheduleDateInteractor_Factory callScheduleDateInteractorProvider;

    /**
     * Raw Provider: get() is Object at compile time, and the unchecked suppression covers
     * initialize.
     */
    private Provider providesPresenterProvider;

    /**
     * Rejects a null module.
     */
    private CallScheduleDateSubComponentImpl(CallScheduleDateModule callScheduleDateModuleParam) {
      this.callScheduleDateModule = Preconditions.checkNotNull(callScheduleDateModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The network util comes before settings, which is the reverse of the time fragment's order.
      // The Provider type arguments differ, so swapping them would not compile against the factory
      // signature.
      this.callScheduleDateInteractorProvider =
          CallScheduleDateInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideNetworkUtilProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // DoubleCheck caches the presenter despite the raw field type.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              CallScheduleDateModule_ProvidesPresenterFactory.create(
                  callScheduleDateModule, callScheduleDateInteractorProvider));
    }

    @Override
    public CallScheduleDateFragment inject(CallScheduleDateFragment fragment) {
      return injectCallScheduleDateFragment(fragment);
    }

    /**
     * Presenter only, fetched from the raw provider.
     */
    private CallScheduleDateFragment injectCallScheduleDateFragment(
        CallScheduleDateFragment instance) {
      CallScheduleDateFragment_MembersInjector.injectPresenter(
          instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Time-picking fragment scope, also using a raw Provider for its presenter.
   */
  private final class CallScheduleTimeSubComponentImpl implements CallScheduleTimeSubComponent {
    private final CallScheduleTimeModule callScheduleTimeModule;

    private CallScheduleTimeInteractor_Factory callScheduleTimeInteractorProvider;

    /**
     * Raw Provider field; get() is statically Object.
     */
    private Provider providesPresenterProvider;

    /**
     * The module must be non-null.
     */
    private CallScheduleTimeSubComponentImpl(CallScheduleTimeModule callScheduleTimeModuleParam) {
      this.callScheduleTimeModule = Preconditions.checkNotNull(callScheduleTimeModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Settings before network util, matching the phone-call list interactor's order.
      this.callScheduleTimeInteractorProvider =
          CallScheduleTimeInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider,
              DaggerAppComponent.this.provideNetworkUtilProvider);
      // Cached presenter per subcomponent.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              CallScheduleTimeModule_ProvidesPresenterFactory.create(
                  callScheduleTimeModule, callScheduleTimeInteractorProvider));
    }

    @Override
    public CallScheduleTimeFragment inject(CallScheduleTimeFragment fragment) {
      return injectCallScheduleTimeFragment(fragment);
    }

    /**
     * Presenter only for the fragment.
     */
    private CallScheduleTimeFragment injectCallScheduleTimeFragment(
        CallScheduleTimeFragment instance) {
      CallScheduleTimeFragment_MembersInjector.injectPresenter(
          instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Document sign choice scope whose interactor takes the assets repository.
   */
  private final class DocumentChoiceSubComponentImpl implements DocumentChoiceSubComponent {
    private final DocumentSignChoiceModule documentSignChoiceModule;

    private DocumentSignChoiceInteractor_Factory documentSignChoiceInteractorProvider;

    private Provider<DocumentSignChoiceContract.Presenter> providesPresenterProvider;

    /**
     * A null module is rejected.
     */
    private DocumentChoiceSubComponentImpl(DocumentSignChoiceModule documentSignChoiceModuleParam) {
      this.documentSignChoiceModule = Preconditions.checkNotNull(documentSignChoiceModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Five inputs, with assets after settings, as in the document sign interactor.
      this.documentSignChoiceInteractorProvider =
          DocumentSignChoiceInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider,
              DaggerAppComponent.this.provideAssetsRepositoryProvider);
      // One cached presenter.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              DocumentSignChoiceModule_ProvidesPresenterFactory.create(
                  documentSignChoiceModule, documentSignChoiceInteractorProvider));
    }

    @Override
    public DocumentSignChoicesActivity inject(DocumentSignChoicesActivity activity) {
      return injectDocumentSignChoicesActivity(activity);
    }

    /**
     * Base settings, then the class's own settings field, then the presenter. Both settings fields
     * receive the same cached repository.
     */
    private DocumentSignChoicesActivity injectDocumentSignChoicesActivity(
        DocumentSignChoicesActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      DocumentSignChoicesActivity_MembersInjector.injectMISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      DocumentSignChoicesActivity_MembersInjector.injectPresenter(
          instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Installed-app check scope with a four-input interactor.
   */
  private final class AnglesAppCheckSubComponentImpl implements AnglesAppCheckSubComponent {
    private final AnglesAppCheckModule anglesAppCheckModule;

    private AnglesAppCheckInteractor_Factory anglesAppCheckInteractorProvider;

    private Provider<AnglesAppCheckContract.Presenter> providesPresenterProvider;

    /**
     * Null module check before initialize.
     */
    private AnglesAppCheckSubComponentImpl(AnglesAppCheckModule anglesAppCheckModuleParam) {
      this.anglesAppCheckModule = Preconditions.checkNotNull(anglesAppCheckModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings.
      this.anglesAppCheckInteractorProvider =
          AnglesAppCheckInteractor_Factory.create(
              DaggerAppComponent.this.provideLoggerProvider,
              DaggerAppComponent.this.provideClaimItApiProvider,
              DaggerAppComponent.this.provideInteractorSubscriptionProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // The presenter is cached after the first get().
      this.providesPresenterProvider =
          DoubleCheck.provider(
              AnglesAppCheckModule_ProvidesPresenterFactory.create(
                  anglesAppCheckModule, anglesAppCheckInteractorProvider));
    }

    @Override
    public AnglesAppCheckActivity inject(AnglesAppCheckActivity activity) {
      return injectAnglesAppCheckActivity(activity);
    }

    /**
     * Base settings, then the presenter. Returns the argument.
     */
    private AnglesAppCheckActivity injectAnglesAppCheckActivity(AnglesAppCheckActivity instance) {
      BaseActivity_MembersInjector.injectISettingsRepository(
          instance, DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
      AnglesAppCheckActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }
}
