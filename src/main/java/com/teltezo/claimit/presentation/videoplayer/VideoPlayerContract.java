package com.teltezo.claimit.presentation.videoplayer;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

public interface VideoPlayerContract {

    interface View extends IBaseView {
        void setToolBarTitle(String title);
        void playVideo(String url);
    }

    interface Presenter extends IBasePresenter {
        /**
         * id is the task's primary id; 0 (the drawer's training video) plays the token's training
         * video URL.
         */
        void onCreate(long id);
    }

    interface Interactor extends IBaseInteractor {
        TaskTable getTaskFromTaskTable(long id);
        String getTrainingVideoUrl();
    }
}
