/*
 * Turns chat screen actions into interactor calls and routes each reply to the view. Each network
 * action shows the progress indicator and hides it in both onNext and onError. A response whose
 * status flag is false shows its error list instead of data. Attachments go through stages: the
 * stream is copied to a temp file on an IO thread, its size is checked on the main thread, and it
 * is uploaded through the same postMsg path as text. The temp file is removed after a reply or
 * failure. A successful message load then triggers a clear-notification call.
 */
package com.teltezo.claimit.presentation.chatbot;

import com.teltezo.claimit.domain.interactor.BasePresenter;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.Message;
import com.teltezo.claimit.framework.api.entity.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.io.FileUtils;

/*chat presenter for performing operation*/
public class ChatPresenterImpl extends BasePresenter implements ChatContract.Presenter {

    /**
     * Both collaborators are set once in the constructor and never replaced.
     */
    private final ChatContract.View mView;

    private final ChatContract.Interactor mInteractor;

    /*constructor for initializing view and ineractor*/
    public ChatPresenterImpl(ChatContract.View mView, ChatContract.Interactor mInteractor) {
        this.mView = mView;
        this.mInteractor = mInteractor;
    }

    /*loading prior messages, then clearing their notification*/
    @Override
    public void onCreate(final int currentType, String taskId) {
        mView.showProgress();
        mInteractor.getHelpMessages(currentType, taskId, new Listener<Response<List<Message>>>() {
            @Override
            public void onNext(Response<List<Message>> listResponse) {
                super.onNext(listResponse);
                mView.hideProgress();
                if (listResponse.isStatus()) {
                    // A load keeps the text in the message box; only a sent message clears it.
                    mView.setDataAfterDelete(listResponse.getData());
                    // Notifications are cleared only after a successful load, so a failed or
                    // rejected load leaves them in place.
                    clearNotification(currentType);
                } else {
                    mView.showError(listResponse.getErrors());
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.hideProgress();
                handelError(error, mView);
            }
        });
    }

    /*clear notification when chat it and sc chat are opened*/
    private void clearNotification(int currentType) {
        // The clear result is not shown. Both callbacks only hide the progress indicator, and a
        // failure is not reported to the user.
        mInteractor.clearNotification(currentType, new Listener<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.hideProgress();
            }
        });
    }


    @Override
    public void onSend(int currentType, String message, File file, String taskId) {
        mView.showProgress();
        // This is the text path; the empty fileType is only read by postMsg when a file is
        // non-null.
        mInteractor.postMsg(String.valueOf(currentType), message, file, taskId, "",new Listener<Response<List<Message>>>() {
            @Override
            public void onNext(Response<List<Message>> listResponse) {
                super.onNext(listResponse);
                mView.hideProgress();
                if (listResponse.isStatus()) {
                    mView.setData(listResponse.getData());
                } else {
                    mView.showError(listResponse.getErrors());
                }

            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.hideProgress();
                handelError(error, mView);
            }
        });
    }

    /*converting attachement to file then uploading*/
    @Override
    public void onAttachment(int currentType, String message, InputStream file, String taskId,String fileType) {
        // just wraps the stream so the copy inside map runs on the IO scheduler. The size check
        // and the upload start back on the main thread.
        Observable.just(file).subscribeOn(Schedulers.io())
                .map(inputStream -> {
                    // The name uses the current time in milliseconds and always ends in .jpg
                    // whatever the real type. The uploaded extension comes from fileType instead.
                    String str = FileUtils.getTempDirectoryPath() + File.separator + "Image_" + System.currentTimeMillis() + ".jpg";
                    File file1 = new File(str);
                    try {
                        FileUtils.copyInputStreamToFile(inputStream, file1);
                    } catch (IOException e) {
                        // A partial copy is deleted before the IOException is rethrown, which
                        // routes it to onError and shows its message.
                        file1.delete();
                        throw e;
                    }
                    return file1;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<File>() {
                    @Override
                    public void onNext(File file) {
                        long fileSizeReturn = file.length();
                        // Integer division means the quotient exceeds 100 only at 101 * 5808100 =
                        // 586,618,100 bytes or more. Example: a 500,000,000 byte file gives 86 and
                        // is uploaded.
                        if ((fileSizeReturn / 5808100) > 100)
                        {
                            mView.showSizeErrorMsg();
                            // The rejected temp file is removed from disk straight away.
                            file.delete();
                        } else {
                            uploadImage(currentType, message, file, taskId,fileType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failure while copying the stream reaches here; upload errors are
                        // handled in uploadImage.
                        mView.showErrorMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*making a request for uploading image*/
    private void uploadImage(int currentType, String message, File file, String taskId,String fileType) {
        // Progress starts only after the file has been copied and passed the size check.
        mView.showProgress();
        mInteractor.postMsg(String.valueOf(currentType), message, file, taskId,fileType, new Listener<Response<List<Message>>>() {
            @Override
            public void onNext(Response<List<Message>> listResponse) {
                super.onNext(listResponse);
                mView.hideProgress();
                // The temp file is deleted once the server replies, and also on onError.
                file.delete();
                if (listResponse.isStatus()) {
                    mView.setData(listResponse.getData());
                } else {
                    mView.showError(listResponse.getErrors());
                }

            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.hideProgress();
                file.delete();
                handelError(error, mView);
            }
        });
    }

    /*ask permission before adding an attachment*/
    @Override
    public void onAddAttachment() {
        mView.requestPermissions();
    }

    /*fetching title for task*/
    @Override
    public void fetchTitle(long taskTemplateId) {
        // Waits for the interactor's blocking database read, then hands the title to the view.
        mView.setTaskTitle(mInteractor.getTaskTitle(taskTemplateId));
    }

    /*showing preview for an attachment*/
    @Override
    public void showPreview(String attachmentURL) {
        mView.showPreviewScreen(attachmentURL);
    }

    @Override
    public void getAttachmentDownload(String attachmentURL) {
        mView.attachmentDownload(attachmentURL);
    }

    /*deleting particular msg*/
    @Override
    public void onDeleteMessage(String messageType, String deleteID) {
        // messageType is forwarded as the coordinator type of the delete request.
        mView.showProgress();
        mInteractor.deleteMessage(messageType, deleteID, new Listener<Response<List<Message>>>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.hideProgress();
                handelError(error, mView);
            }

            @Override
            public void onNext(Response<List<Message>> listResponse) {
                super.onNext(listResponse);
                mView.hideProgress();
                // A successful delete refreshes the list through setDataAfterDelete, the same view
                // method used after the initial load.
                if (listResponse.isStatus())
                    mView.setDataAfterDelete(listResponse.getData());
                else
                    mView.showError(listResponse.getErrors());
            }
        });
    }

    /*fetching screening id*/
    @Override
    public int fetchScreeningID() {
        // Synchronous: it reads the stored token's screening id without making a request.
        return mInteractor.getScreeningID();
    }
}
