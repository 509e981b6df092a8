/*
 * Holds an error's code and message as immutable fields. It compares, hashes and prints itself by
 * those two fields alone. toBuilder copies both fields into a mutable builder, so a caller can
 * change one of them and build a new error without touching this one.
 */
package com.evtetro.sdk.services.api.directions.models;

abstract class AbstractDirectionsError extends DirectionsError {
    private final String errorCode;
    private final String errorMessage;

    AbstractDirectionsError(String code, String message) {
        errorCode = code;
        errorMessage = message;
    }

    /**
     * Equality accepts any DirectionsError, not only this class, and reads the other side through
     * code() and message(). A null field matches only a null field, so two errors whose fields are
     * both null are equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this)
            return true;
        if (!(object instanceof DirectionsError))
            return false;
        DirectionsError directionsError = (DirectionsError) object;
        return (this.errorCode == null ? directionsError.code() == null : this.errorCode.equals(directionsError.code()))
                && (this.errorMessage == null ? directionsError.message() == null : this.errorMessage.equals(directionsError.message()));
    }

    /**
     * A null field contributes 0. For example, with a null code and a null message the result is
     * (0 ^ 0xF4243) * 1000003 ^ 0. Equal code and message always give equal hashes, which keeps
     * this consistent with equals.
     */
    @Override
    public final int hashCode() {
        int i;
        int j = 0;
        if (this.errorCode == null) {
            i = 0;
        } else {
            i = this.errorCode.hashCode();
        }
        i = (i ^ 0xF4243) * 1000003;
        if (this.errorMessage != null)
            j = this.errorMessage.hashCode();
        return i ^ j;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DirectionsError{code=").append(this.errorCode);
        stringBuilder.append(", message=");
        return stringBuilder.append(this.errorMessage).append("}").toString();
    }

    @Override
    public final String code() {
        return this.errorCode;
    }

    @Override
    public final String message() {
        return this.errorMessage;
    }

    @Override
    public final Builder toBuilder() {
        return new DirectionsErrorBuilder(this);
    }

    /**
     * Mutable builder; either field may stay null, and build() passes it through unchanged.
     */
    static final class DirectionsErrorBuilder extends Builder {
        private String code;

        private String message;

        DirectionsErrorBuilder() {
        }

        /**
         * Seeds the builder from an existing error, so unset setters keep that error's values.
         */
        DirectionsErrorBuilder(DirectionsError error) {
            this.code = error.code();
            this.message = error.message();
        }

        @Override
        public final DirectionsError build() {
            // Each call makes a new DirectionsErrorImpl from the current field values; later
            // setter calls do not affect errors already built.
            return new DirectionsErrorImpl(this.code, this.message);
        }

        @Override
        public final Builder code(String code) {
            this.code = code;
            return this;
        }

        @Override
        public final Builder message(String message) {
            this.message = message;
            return this;
        }
    }
}
