/*
 * Stand-in for the Google Mobile Ads request, which is not served here: it only carries the
 * request agent that its Builder is given.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private final String requestAgent;

    private AdRequest(String requestAgent) {
        this.requestAgent = requestAgent;
    }

    /**
     * The real Builder also sets keywords, content URLs and extras.
     */
    public static class Builder {
        private String requestAgent;

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(requestAgent);
        }
    }
}
