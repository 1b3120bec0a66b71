// Stand-in for Fetch2's FetchConfiguration (not served by the registry): how many downloads run at
// once. Retry on network gain is kept but not acted on; a failed download is retried by retry(id).
package com.tonyodev.fetch2;

import android.content.Context;

public class FetchConfiguration {

    final Context context;
    final int concurrentLimit;
    final boolean retryOnNetworkGain;

    private FetchConfiguration(Builder builder) {
        context = builder.context;
        concurrentLimit = builder.concurrentLimit;
        retryOnNetworkGain = builder.retryOnNetworkGain;
    }

    public static class Builder {

        private final Context context;
        private int concurrentLimit = 1;
        private boolean retryOnNetworkGain;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder enableRetryOnNetworkGain(boolean enabled) {
            retryOnNetworkGain = enabled;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
