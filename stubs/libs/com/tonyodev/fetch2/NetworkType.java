// Stand-in for Fetch2's NetworkType (not served by the registry). Kept on the request only: a
// download is tried on whatever network there is.
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL
}
