/*
 * Dagger subcomponent that injects a ProfileView using ProfileModule.
 */
package com.teltezo.claimit.presentation.profile;

import dagger.Subcomponent;

@Subcomponent(modules = {ProfileModule.class})
public interface ProfileSubComponent {
    ProfileView inject(ProfileView view);
}
