// Stand-in for the version-check library's VersionParams (com.allenliu.versionchecklib.core): the
// update URL and the service class, built with the Builder calls this app makes.
package com.allenliu.versionchecklib.core;

public class VersionParams {

    private final String requestUrl;
    private final Class<? extends AVersionService> service;

    private VersionParams(Builder b) {
        this.requestUrl = b.requestUrl;
        this.service = b.service;
    }

    public static class Builder {
        private String requestUrl;
        private Class<? extends AVersionService> service;

        public Builder setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public Builder setService(Class<? extends AVersionService> service) {
            this.service = service;
            return this;
        }

        public VersionParams build() {
            return new VersionParams(this);
        }
    }
}
