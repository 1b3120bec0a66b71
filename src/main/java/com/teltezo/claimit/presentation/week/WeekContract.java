package com.teltezo.claimit.presentation.week;

import android.content.Context;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.Date;
import java.util.List;

/**
 * Contract of the week strip: the view holds the day cells, the presenter builds them and the
 * interactor reads the stored stage.
 */
public interface WeekContract {

    interface View extends IBaseView {

        void removeDays();

        Context getCurrentContext();

        void addDayView(WeekDay weekDay);

        /**
         * Tells the week strip's listener that this day was tapped.
         */
        void dateChanged(Date date);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Rebuilds the week, marking the days that fall inside the given stage days.
         */
        void getDaysOfTheWeek(List<Date> dates);

        void getDaysOfTheWeek();
    }

    interface Interactor extends IBaseInteractor {

        CurrentTaskModel getStageDetails();

        boolean isTrialEnd();
    }
}
