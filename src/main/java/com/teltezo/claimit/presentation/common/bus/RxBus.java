package com.teltezo.claimit.presentation.common.bus;

/**
 * App-wide bus handed to the chat interactor. No event is sent or received through it yet.
 */
public class RxBus {
}
