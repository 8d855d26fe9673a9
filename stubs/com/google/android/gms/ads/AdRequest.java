// Stand-in for the ad SDK's ad request: carries nothing, since no ad is ever fetched here.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
