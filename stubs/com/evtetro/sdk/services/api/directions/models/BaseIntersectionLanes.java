// Stand-in for the directions SDK's value base of IntersectionLanes (the vendor SDK is not available): holds the
// fields, and its builder makes the first commit's IntersectionLanesValue.
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

abstract class BaseIntersectionLanes extends IntersectionLanes {

    private final Boolean valid;
    private final List<String> indications;

    BaseIntersectionLanes(Boolean valid, List<String> indications) {
        this.valid = valid;
        this.indications = indications;
    }

    @Override
    public Boolean valid() {
        return valid;
    }

    @Override
    public List<String> indications() {
        return indications;
    }

    static final class BuilderImpl extends Builder {
        private Boolean valid;
        private List<String> indications;

        BuilderImpl() {
        }

        @Override
        public Builder valid(Boolean valid) {
            this.valid = valid;
            return this;
        }

        @Override
        public Builder indications(List<String> indications) {
            this.indications = indications;
            return this;
        }

        @Override
        public IntersectionLanes build() {
            return new IntersectionLanesValue(valid, indications);
        }
    }
}
