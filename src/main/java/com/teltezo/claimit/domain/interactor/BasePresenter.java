/*
 * Turns any failure into one of three error displays on an IBaseApIView.
 */
package com.teltezo.claimit.domain.interactor;

import com.teltezo.claimit.framework.api.BaseError;
import com.teltezo.claimit.framework.api.ClaimItErrorHandler;
import com.teltezo.claimit.presentation.common.contact.IBaseApIView;

/**
 * Shared error handling for presenters whose view shows the standard API errors.
 */
public class BasePresenter {

    /**
     * TIMEOUT and UNKNOWN share the generic message, and every API error, whatever its HTTP code,
     * shows unauthorized. The view must be non-null.
     */
    protected void handelError(Throwable error, IBaseApIView view) {
        BaseError be = ClaimItErrorHandler.handleThrowable(error);
        switch (be.getType()) {
            case TIMEOUT:
            case UNKNOWN:
                view.showErrorSomethingWentWrong();
                break;
            case NETWORK:
                view.showErrorCheckNetwork();
                break;
            case API:
                view.showErrorUnauthorized();
                break;
        }
    }
}
