/*
 * Immutable pairing of a Status with an optional message that describes how a load is going.
 * SUCCESS and RUNNING are shared instances with a null message, reached through the static getters
 * or the Companion factory, while each call to failed builds a new FAILED instance that carries
 * the given message. Equality compares status and message, so two failures with the same text are
 * equal, and the shared SUCCESS equals any other SUCCESS whose message is null.
 */
package com.nornerio.fw.mvvm;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.Objects;

public final class NetworkState {
    private final String message;
    private final Status status;

    public static final class NetworkStateFactory {

        private NetworkStateFactory() {
        }

        public NetworkStateFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final NetworkState failed(String msg) {
            return new NetworkState(Status.FAILED, msg, null);
        }

        public final NetworkState success() {
            return getSuccess();
        }

        public final NetworkState running() {
            return getRunning();
        }
    }

    public static final NetworkStateFactory Companion = new NetworkStateFactory(null);
    private static final NetworkState SUCCESS = new NetworkState(Status.SUCCESS, null, 2, null);
    private static final NetworkState RUNNING = new NetworkState(Status.RUNNING, null, 2, null);

    private NetworkState(Status status, String str) {
        this.status = status;
        this.message = str;
    }

    /**
     * Defaulting constructor: bit 2 of i marks the message as omitted, so with i = 2 the message
     * becomes null whatever str holds; the marker argument is ignored.
     */
    NetworkState(Status status, String str, int i, DefaultConstructorMarker marker) {
        this(status, (i & 2) != 0 ? null : str);
    }

    public NetworkState(Status status, String str, DefaultConstructorMarker marker) {
        this(status, str);
    }

    public static final NetworkState getSuccess() {
        return SUCCESS;
    }

    public static final NetworkState getRunning() {
        return RUNNING;
    }

    public final Status getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof NetworkState) && Objects.equals(this.status, ((NetworkState) other).status) && Objects.equals(this.message, ((NetworkState) other).message);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.status) * 31 + Objects.hashCode(this.message);
    }

    @Override
    public String toString() {
        return "NetworkState(status=" + this.status + ", msg=" + this.message + ")";
    }
}
