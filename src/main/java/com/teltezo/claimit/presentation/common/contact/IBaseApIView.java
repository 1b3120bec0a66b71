package com.teltezo.claimit.presentation.common.contact;

/**
 * A view that shows the standard API error messages.
 */
public interface IBaseApIView extends IBaseView {
    void showErrorSomethingWentWrong();

    void showErrorCheckNetwork();

    void showErrorUnauthorized();

    void showAPIError(Throwable throwable);
}
