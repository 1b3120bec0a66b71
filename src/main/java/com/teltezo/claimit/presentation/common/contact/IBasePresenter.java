package com.teltezo.claimit.presentation.common.contact;

/**
 * Marker for every screen's Presenter contract.
 */
public interface IBasePresenter {
}
