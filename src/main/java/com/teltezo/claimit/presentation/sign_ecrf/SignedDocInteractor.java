/*
 * Backs the signed-document contract with five asynchronous jobs and one synchronous lookup:
 * listing local files, opening a password-protected PDF, downloading a file, fetching the document
 * list from the API and reporting a mailed document. Each asynchronous method wraps its work in an
 * RxJava Observable that runs on a background scheduler and delivers its result to the listener on
 * the Android main thread. The settings repository supplies the participant ID, token and PIN that
 * these calls need, and the API client comes from the base interactor.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.response.DocumentContainer;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignedDocInteractor extends BaseInteractor implements SignedDocContract.Interactor{
  /**
   * Source of the participant ID, the stored token and the participant PIN; it is read on each
   * call, never cached here.
   */
  private final ISettingsRepository repository;

  @Inject
  public SignedDocInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    super(logger, api, subscriptionBag);
    this.repository = repository;
  }

  @Override
  public void getSignedDocs(String dirPath, Listener<List<File>> listener) {
    // Runs on a fresh thread; when the path is missing or not a directory, listFiles returns null
    // and the listener gets an empty list.
    Observable.just(dirPath)
      .subscribeOn(Schedulers.newThread())
      .map(new Function<String, List<File>>() {
        @Override
        public List<File> apply(@NonNull String dirPath) throws Exception {
          File directory = new File(dirPath);
          List<File> files = new ArrayList<>();
          File[] list = directory.listFiles();
          if (list != null) {
            // Oldest files first
            Arrays.sort(list, new Comparator<File>() {
              @Override
              public int compare(File o1, File o2) {
                // Ascending by modification time, so a file stamped 100 comes before one stamped
                // 200; subdirectories are sorted too but are dropped by the loop below.
                return Long.compare(o1.lastModified(), o2.lastModified());
              }
            });
            for (File f : list) {
              if (!f.isDirectory()) {
                files.add(f);
              }
            }
          }
          return files;
        }
      })
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(listener);
  }

  @Override
  public void decryptPDF(String input, final String output, Listener<String> listener) {
    Observable.just(input)
      .subscribeOn(Schedulers.io())
      .map(new Function<String, String>() {
        @Override
        public String apply(@NonNull String inputPath) throws Exception {
          // The document is protected with the participant ID
          byte[] password = repository.getParticipantIDNoFormat().getBytes();
          PdfReader reader = null;
          FileOutputStream out = null;
          try {
            reader = new PdfReader(inputPath, password);
            out = new FileOutputStream(output);
            // Closing the stamper at once writes the document read from input to output; no
            // encryption is set on the stamper, so the copy is written without the password.
            PdfStamper stamper = new PdfStamper(reader, out);
            stamper.close();
          } catch (DocumentException | IOException e) {
            e.printStackTrace();
            // Rethrowing makes the Observable fail, so the listener's onError fires and the output
            // path is never emitted.
            throw e;
          } finally {
            // The output stream is closed before the reader, and a failure while closing it is
            // ignored so the reader still gets closed.
            if (out != null) {
              try {
                out.close();
              } catch (IOException ignored) {
              }
            }
            if (reader != null) {
              reader.close();
            }
          }
          // The output path is passed on only when the PDF was opened and written.
          return output;
        }
      })
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(listener);
  }

  @Override
  public String getParticipantID() {
    // The same unformatted ID that decryptPDF uses as the password.
    return repository.getParticipantIDNoFormat();
  }

  @Override
  public void downloadFile(String fileUrl, String filePath, Listener<Boolean> listener) {
    Observable.just(fileUrl)
      .subscribeOn(Schedulers.io())
      .map(new Function<String, Boolean>() {
        @Override
        public Boolean apply(@NonNull String fileUrl) throws Exception {
          try {
            // Any exception becomes false rather than an error, so the listener always gets onNext
            // with a success flag.
            Utils.downloadPDF(fileUrl);
          } catch (Exception e) {
            e.printStackTrace();
            return false;
          }
          return true;
        }
      })
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(listener);
  }

  @Override
  public void getSignedDocsTasks(Listener<List<DocumentContainer>> listener) {
    // Without a token, no request is made and the listener gets an empty list synchronously on the
    // caller's thread.
    Token token = repository.getToken();
    if (token != null) {
      String subjectId = repository.getParticipatePin();
      Map<String, String> params = new HashMap<>();
      params.put("access_token", token.getAccessToken());
      params.put("trial_id", token.getTrialID());
      params.put("subject_id", subjectId);
      claimITApi.getIcfFile(params)
        .subscribeOn(Schedulers.io())
        .map(new Function<String, List<DocumentContainer>>() {
          @Override
          public List<DocumentContainer> apply(@NonNull String result) throws Exception {
            List<DocumentContainer> documents = new ArrayList<>();
            try {
              JSONObject responseObject = new JSONObject(result);
              // A missing or false status yields an empty list; a missing data_documents array
              // throws a JSONException that is caught, also giving an empty list, but a Gson parse
              // failure is not caught and reaches onError.
              if (responseObject.optBoolean("status")) {
                JSONArray documentsArray = responseObject.getJSONArray("data_documents");
                Gson gson = new Gson();
                documents = gson.fromJson(documentsArray.toString(), new TypeToken<List<DocumentContainer>>(){}.getType());
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
            return documents;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(listener);
    } else {
      listener.onNext(new ArrayList<DocumentContainer>());
    }
  }

  @Override
  public void onDocumentMailSent(String fileType, Listener<String> listener) {
    // Needs a stored token; without one the listener gets an error at once on the caller's thread.
    Token token = repository.getToken();
    if (token == null) {
      listener.onError(new IllegalStateException("No stored token"));
      return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", token.getAccessToken());
    params.put("email", token.getEmail());
    params.put("file_name", fileType);
    // The raw response string is passed to the listener unchanged.
    claimITApi.onDocumentMailSent(params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(listener);
  }

}
