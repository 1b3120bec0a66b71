// Stand-in for Fetch2's NetworkType (not served by the registry). The request takes no account of
// it: a download is tried on whatever network there is.
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL
}
