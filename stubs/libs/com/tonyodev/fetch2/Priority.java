// Stand-in for Fetch2's Priority (not served by the registry). Downloads run in the order they are
// queued, so the request takes no account of it.
package com.tonyodev.fetch2;

public enum Priority {
    NORMAL, HIGH
}
