/*
 * Single-method callback, onSessionLogout, for code reacting to a session logout.
 */
package com.teltezo.claimit.domain.abstraction;

public interface LogoutListener {
    void onSessionLogout();
}
