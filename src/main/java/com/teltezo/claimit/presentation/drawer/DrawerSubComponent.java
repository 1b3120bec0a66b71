/*
 * Dagger subcomponent using DrawerModule to inject a DrawerView's fields.
 */
package com.teltezo.claimit.presentation.drawer;

import dagger.Subcomponent;

@Subcomponent(modules = {DrawerModule.class})
public interface DrawerSubComponent {
    DrawerView inject(DrawerView view);
}
