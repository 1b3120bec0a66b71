// Stand-in for RxPermissions' headless fragment (not served by the registry): asks for permissions
// and emits the ones the user refused once the answer comes back.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    private PublishSubject<List<String>> pending;

    /**
     * A call while a request is pending shares that request's answer and asks for nothing new;
     * RxPermissions keeps one subject per permission instead.
     */
    Observable<List<String>> request(String[] permissions) {
        if (pending == null) {
            pending = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
        }
        return pending.take(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending == null) return;
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        PublishSubject<List<String>> subject = pending;
        pending = null;
        subject.onNext(refused);
        subject.onComplete();
    }
}
