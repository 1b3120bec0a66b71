package com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate;

import dagger.Subcomponent;

//Subcomponent extends the parent component
//Annotation makes class subcomponent
@Subcomponent(modules = {CallScheduleDateModule.class})
public interface CallScheduleDateSubComponent {
    // Fills the fragment's @Inject members and returns that same fragment.
    CallScheduleDateFragment inject(CallScheduleDateFragment dateFragment);
}
