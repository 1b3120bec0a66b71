// Stand-in for Fetch2's FetchObserver (not served by the registry): told of each change of a
// download, on the main thread.
package com.tonyodev.fetch2core;

public interface FetchObserver<T> {

    void onChanged(T data, Reason reason);
}
