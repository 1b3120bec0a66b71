// Stand-in for Fetch2's Func (not served by the registry): a callback with one result.
package com.tonyodev.fetch2core;

public interface Func<R> {

    void call(R result);
}
