package com.teltezo.claimit.presentation.common.contact;

/**
 * Marker for every screen's View contract.
 */
public interface IBaseView {
}
