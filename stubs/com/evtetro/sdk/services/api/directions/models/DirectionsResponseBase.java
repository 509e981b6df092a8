// Stand-in for the directions SDK's value base of DirectionsResponse (the vendor SDK is not
// available): holds the fields; its builder makes the first commit's DirectionsResponseImpl.
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

abstract class DirectionsResponseBase extends DirectionsResponse {

    private final String code;
    private final String message;
    private final List<DirectionsWaypoint> waypoints;
    private final List<DirectionsRoute> routes;
    private final String uuid;
    private final String sessionId;

    DirectionsResponseBase(String code, String message, List<DirectionsWaypoint> waypoints, List<DirectionsRoute> routes, String uuid, String sessionId) {
        this.code = code;
        this.message = message;
        this.waypoints = waypoints;
        this.routes = routes;
        this.uuid = uuid;
        this.sessionId = sessionId;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public List<DirectionsWaypoint> waypoints() {
        return waypoints;
    }

    @Override
    public List<DirectionsRoute> routes() {
        return routes;
    }

    @Override
    public String uuid() {
        return uuid;
    }

    @Override
    public String sessionId() {
        return sessionId;
    }

    static final class BuilderImpl extends Builder {
        private String code;
        private String message;
        private List<DirectionsWaypoint> waypoints;
        private List<DirectionsRoute> routes;
        private String uuid;
        private String sessionId;

        @Override
        public Builder code(String code) {
            this.code = code;
            return this;
        }

        @Override
        public Builder message(String message) {
            this.message = message;
            return this;
        }

        @Override
        public Builder waypoints(List<DirectionsWaypoint> waypoints) {
            this.waypoints = waypoints;
            return this;
        }

        @Override
        public Builder routes(List<DirectionsRoute> routes) {
            this.routes = routes;
            return this;
        }

        @Override
        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        @Override
        public Builder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        @Override
        public DirectionsResponse build() {
            return new DirectionsResponseImpl(code, message, waypoints, routes, uuid, sessionId);
        }
    }
}
