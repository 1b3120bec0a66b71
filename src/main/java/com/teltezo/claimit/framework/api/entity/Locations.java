package com.teltezo.claimit.framework.api.entity;

/**
 * A trial location listed in the login token. The app stores the list but reads no member.
 */
public class Locations {
}
