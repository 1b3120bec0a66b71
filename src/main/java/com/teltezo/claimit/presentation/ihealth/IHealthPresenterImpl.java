package com.teltezo.claimit.presentation.ihealth;

/**
 * Loads the task and hands it to the view, which opens its auth URL.
 */
public class IHealthPresenterImpl implements IHealthContract.Presenter {

    private final IHealthContract.View view;
    private final IHealthContract.Interactor interactor;

    public IHealthPresenterImpl(IHealthContract.View view, IHealthContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long id) {
        view.setupData(interactor.getStageTask(id));
    }
}
