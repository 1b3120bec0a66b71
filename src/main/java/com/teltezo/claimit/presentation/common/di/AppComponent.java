/*
 * Declares the root Dagger graph for the app: Dagger builds an implementation of this interface
 * from AppModule and ClaimItApiModule, and that one object serves two roles. Each plus method
 * takes a feature's module and returns a child component that sees every binding of this graph as
 * well as those of the module passed in. Each inject method fills the @Inject members of an object
 * that already exists. Bindings marked @Singleton are cached per instance of this component, so
 * they act application-wide only while one instance is built and kept, and every child component
 * and injected object is obtained from that instance.
 */
package com.teltezo.claimit.presentation.common.di;

import com.teltezo.claimit.MyFirebaseMessagingService;
import com.teltezo.claimit.framework.api.ClaimItApiInteractor;
import com.teltezo.claimit.framework.api.ClaimItApiModule;
import com.teltezo.claimit.framework.api.StageLogService;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.TokenRequest;
import com.teltezo.claimit.framework.api.whoapi.RestWhoApiClient;
import com.teltezo.claimit.framework.notifications.TimeZoneListener;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.DiaryReminderModule;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.DiaryReminderSubComponent;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordModule;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordSubComponent;
import com.teltezo.claimit.presentation.chatbot.ChatModule;
import com.teltezo.claimit.presentation.chatbot.ChatSubComponent;
import com.teltezo.claimit.presentation.common.di.modules.AppModule;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.consent.ConsentSignModule;
import com.teltezo.claimit.presentation.consent.ConsentSignSubComponent;
import com.teltezo.claimit.presentation.dashboard.DashboardModule;
import com.teltezo.claimit.presentation.dashboard.DashboardSubComponent;
import com.teltezo.claimit.presentation.dashboard.EIcDocumentMessageActivity;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageModule;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageSubComponent;
import com.teltezo.claimit.presentation.documentsign.DocumentSignModule;
import com.teltezo.claimit.presentation.documentsign.DocumentSubComponent;
import com.teltezo.claimit.presentation.documentsign.documentsignchoices.DocumentChoiceSubComponent;
import com.teltezo.claimit.presentation.documentsign.documentsignchoices.DocumentSignChoiceModule;
import com.teltezo.claimit.presentation.drawer.DrawerModule;
import com.teltezo.claimit.presentation.drawer.DrawerSubComponent;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListModule;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListSubComponent;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddModule;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddSubComponent;
import com.teltezo.claimit.presentation.help.HelpModule;
import com.teltezo.claimit.presentation.help.HelpSubComponent;
import com.teltezo.claimit.presentation.ihealth.IHealthModule;
import com.teltezo.claimit.presentation.ihealth.IHealthSubComponent;
import com.teltezo.claimit.presentation.installedapplication.AnglesAppCheckModule;
import com.teltezo.claimit.presentation.installedapplication.AnglesAppCheckSubComponent;
import com.teltezo.claimit.presentation.login.LoginModule;
import com.teltezo.claimit.presentation.login.LoginSubComponent;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeModule;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeSubComponent;
import com.teltezo.claimit.presentation.main.MainModule;
import com.teltezo.claimit.presentation.main.MainSubComponent;
import com.teltezo.claimit.presentation.medication.MedicationModule;
import com.teltezo.claimit.presentation.medication.MedicationSubComponent;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesModule;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesSubComponent;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListModule;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListSubComponent;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListModule;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListSubComponent;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListModule;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListSubComponent;
import com.teltezo.claimit.presentation.password_reset.PasswordResetModule;
import com.teltezo.claimit.presentation.password_reset.PasswordResetSubComponent;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerModule;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerSubComponent;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListModule;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListSubComponent;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventModule;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventSubComponent;
import com.teltezo.claimit.presentation.phoneschedule.phonescheduletime.CallScheduleTimeModule;
import com.teltezo.claimit.presentation.phoneschedule.phonescheduletime.CallScheduleTimeSubComponent;
import com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate.CallScheduleDateModule;
import com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate.CallScheduleDateSubComponent;
import com.teltezo.claimit.presentation.profile.ProfileModule;
import com.teltezo.claimit.presentation.profile.ProfileSubComponent;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireModule;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireSubComponent;
import com.teltezo.claimit.presentation.settings.SettingsModule;
import com.teltezo.claimit.presentation.settings.SettingsSubComponent;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocModule;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocSubComponent;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentModule;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentSubComponent;
import com.teltezo.claimit.presentation.tasks.TasksModule;
import com.teltezo.claimit.presentation.tasks.TasksSubComponent;
import com.teltezo.claimit.presentation.timeline.TimelineModule;
import com.teltezo.claimit.presentation.timeline.TimelineSubComponent;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerModule;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerSubComponent;
import com.teltezo.claimit.presentation.visitscheduling.VisitSchedulingModule;
import com.teltezo.claimit.presentation.visitscheduling.VisitSchedulingSubComponent;
import com.teltezo.claimit.presentation.week.WeekModule;
import com.teltezo.claimit.presentation.week.WeekSubComponent;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Central dagger's component
 * Root dependency component
 */
@Singleton
@Component(modules = {
        AppModule.class,
        ClaimItApiModule.class})
public interface AppComponent {
    // sub components for different feature modules

    DrawerSubComponent plus(DrawerModule drawerModule);

    // Every factory here shares the name plus, so Java tells them apart only by the module type. A
    // second plus taking a module type already listed would not compile, so each feature module
    // class can back just one of these methods.
    ChatSubComponent plus(ChatModule chatModule);

    ConsentSignSubComponent plus(ConsentSignModule consentSignModule);

    PdfViewerSubComponent plus(PdfViewerModule pdfViewerModule);

    ChangePasswordSubComponent plus(ChangePasswordModule changePasswordModule);

    // Each call builds a new child component, so any binding scoped inside it lives only as long
    // as the caller keeps that instance. Calling plus twice with the same module gives two
    // separate sets of such objects.
    DashboardSubComponent plus(DashboardModule dashboardModule);

    DiaryReminderSubComponent plus(DiaryReminderModule diaryReminderModule);

    SignedDocSubComponent plus(SignedDocModule signedDocModule);

    MedicationSubComponent plus(MedicationModule medicationModule);

    AllergiesSubComponent plus(AllergiesModule allergiesModule);

    AllergiesListSubComponent plus(AllergiesListModule allergiesListModule);

    MainSubComponent plus(MainModule mainModule);

    HelpSubComponent plus(HelpModule helpModule);

    ProfileSubComponent plus(ProfileModule profileModule);

    TimelineSubComponent plus(TimelineModule timelineModule);

    LoginSubComponent plus(LoginModule loginModule);

    // The parameter name differs from its type, but only the module type selects this overload,
    // and the name has no effect on the graph.
    AnglesAppCheckSubComponent plus(AnglesAppCheckModule applicationsListModule);

    // Return and module names do not share one stem here and on the next line. The pairing of
    // DocumentSignModule with DocumentSubComponent, and of DocumentSignChoiceModule with
    // DocumentChoiceSubComponent, is fixed only by these signatures.
    DocumentSubComponent plus(DocumentSignModule documentSignModule);

    DocumentChoiceSubComponent plus(DocumentSignChoiceModule documentSignChoiceModule);

    HealthCompliantListSubComponent plus(HealthCompliantListModule healthCompliantListModule);

    HealthCompliantAddSubComponent plus(HealthCompliantAddModule healthCompliantAddModule);

    MedicationListSubComponent plus(MedicationListModule medicationListModule);

    TasksSubComponent plus(TasksModule tasksModule);

    WeekSubComponent plus(WeekModule weekModule);

    QuestionnaireSubComponent plus(QuestionnaireModule questionnaireModule);

    SettingsSubComponent plus(SettingsModule settingsModule);

    IHealthSubComponent plus(IHealthModule iHealthModule);

    LoginPassCodeSubComponent plus(LoginPassCodeModule loginPassCodeModule);

    VisitSchedulingSubComponent plus(VisitSchedulingModule visitSchedulingModule);

    PasswordResetSubComponent plus(PasswordResetModule passwordResetModule);

    PendingDocumentSubComponent plus(PendingDocumentModule pendingDocumentModule);

    DisplayMessageSubComponent plus(DisplayMessageModule displayMessageModule);

    TrainingMediaListSubComponent plus(TrainingMediaListModule trainingMediaListModule);

    VideoPlayerSubComponent plus(VideoPlayerModule videoPlayerModule);

    // The four phone-schedule factories below are independent. Each returns its own child of this
    // component, not a child of another, so none of them sees bindings declared only in a
    // sibling's module.
    PhoneCallScheduleListSubComponent plus(PhoneCallScheduleListModule phoneCallScheduleListModule);

    PhoneCallCalendarEventSubComponent plus(PhoneCallCalendarEventModule phoneCallCalendarEventModule);

    CallScheduleTimeSubComponent plus(CallScheduleTimeModule callScheduleTimeModule);

    CallScheduleDateSubComponent plus(CallScheduleDateModule callScheduleDateModule);

    // This is members injection: Dagger sets the @Inject fields and calls the @Inject methods of
    // the given object, then returns that same object, so the caller may chain on the result. The
    // fields stay unset until this runs.
    App inject(App app);

    // This uses the same returning form as for App, on an interactor instance that is handed in
    // already built, so its members are supplied only by this call.
    ClaimItApiInteractor inject(ClaimItApiInteractor claimItApi);

    // The void form injects exactly as above but returns nothing. Injection follows the declared
    // parameter type, so @Inject members declared only in a subclass of TokenRequest would be left
    // unset by this call.
    void inject(TokenRequest tokenRequest);

    // Like the other void methods, this only fills members of an instance that already exists. The
    // object must be created first and must call this before it reads any injected field.
    void inject(MyFirebaseMessagingService firebaseMessagingService);

    void inject(StageLogService stageLogService);

    // Each parameter type may appear in only one inject method, since these overloads differ only
    // by that type, just as the plus methods differ by module.
    void inject(SyncAPIService syncAPIService);

    void inject(TimeZoneListener timeZoneListener);

    void inject(RestWhoApiClient restWhoApiClient);

    void inject(NetworkUtil networkUtil);

    // Adding a new type that needs field injection means adding one more inject method here with
    // that exact type. A method taking a supertype would not see the new type's own @Inject
    // members.
    void inject(EIcDocumentMessageActivity eIcDocumentMessageActivity);
}
