/*
 * Connects the PDF viewer screen to its interactor. onCreate reads the stored task, sets the title
 * and hands the task's URL to the view. This begins the chain in which the view asks for
 * permission, downloads the file and then calls getReadingProgress. Saved progress is passed to
 * the view; errors from either call appear as snackbar messages. updateReadingProgress shows
 * something only when the server reports a failure.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.request.ProgressModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PdfViewerPresenterImpl implements PdfViewerContract.Presenter {
    private final PdfViewerContract.View view;
    private final PdfViewerContract.Interactor interactor;
    /**
     * Kept only between reading the task details and passing them to the view.
     */
    private String pdfURL;

    public PdfViewerPresenterImpl(PdfViewerContract.View view, PdfViewerContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long id) {
        // The lookup is synchronous, so it happens on the caller's thread before any view update.
        TaskTable taskTable = interactor.getTaskFromTaskTable(id);
        String data = taskTable.getTaskDetails();
        try {
            JSONObject jsonObject = new JSONObject(data);
            view.setToolBarTitle(Utils.getStringKeyValue(App.getAppContext(), taskTable.getTaskTitle()));
            // Without a "url" key, pdfURL keeps its previous value, which is null on the first
            // call.
            if (jsonObject.has("url")) {
                pdfURL = jsonObject.optString("url");
            }
            view.setPDFView(pdfURL);
        } catch (JSONException e) {
            e.printStackTrace();
            view.showError(e.getMessage());
        }
    }

    @Override
    public void requirePermission(String urlString) {
        view.requirePermission(urlString);
    }

    @Override
    public void getReadingProgress(long id) {
        interactor.getReadProgress(id, new Listener<ProgressModel>() {
            @Override
            public void onNext(ProgressModel progressModel) {
                // The super calls keep the base Listener's own handling before the view is
                // updated.
                super.onNext(progressModel);
                view.setReadProgress(progressModel);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.showError(t.getMessage());
            }
        });
    }

    @Override
    public void updateReadingProgress(long id, ProgressModel progressModel) {
        interactor.updateReadProgress(id, progressModel, new Listener<String>() {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A successful response changes nothing on screen. A failure shows only the
                    // first entry of "errors", and an empty list shows nothing.
                    if (!jsonObject.getBoolean("status")) {
                        JSONArray errorsArray = jsonObject.getJSONArray("errors");
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<ErrorObj>>() {
                        }.getType();
                        List<ErrorObj> errorObjList = gson.fromJson(errorsArray.toString(), type);
                        if (!errorObjList.isEmpty())
                            view.showError(errorObjList.get(0).getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.showError(t.getMessage());
            }
        });
    }
}
